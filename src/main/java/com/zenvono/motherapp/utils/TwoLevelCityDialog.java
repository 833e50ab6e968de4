/*
 * show loads assets/area.txt once into areas, builds one NumberPicker per level in a row, fills
 * them, and shows an AlertDialog. Each wheel after the first lists the children of the names
 * selected on the wheels before it. So filling runs from level 0 upward, and a change on one wheel
 * refills only the wheels after it. levels() sets the wheel count, and ThreeLevelCityDialog raises
 * it to 3. The confirm button hands the callback one name per wheel.
 */
package com.zenvono.motherapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks a province and a city on two wheels. The names come from assets/area.txt, one province a
 * line: "province:city=district,district;city=district". The wheels open on the given names when
 * the list holds them.
 */
public class TwoLevelCityDialog {

    /**
     * Maps province to city to districts, in file order. It is kept for the dialog object's
     * lifetime, so a second show reuses it without reading the file again.
     */
    private final Map<String, Map<String, List<String>>> areas = new LinkedHashMap<>();
    private NumberPicker[] wheels;

    protected int levels() {
        return 2;
    }

    public void show(Activity activity, String[] defaults, final AreaPickCallback callback) {
        load(activity);
        LinearLayout row = new LinearLayout(activity);
        wheels = new NumberPicker[levels()];
        for (int i = 0; i < wheels.length; i++) {
            final int next = i + 1;
            wheels[i] = new NumberPicker(activity);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // next is i + 1, so turning wheel 0 refills wheels 1 and up at their first names. For
            // the last wheel, fill's loop does not run at all.
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> fill(next, null));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(0, defaults);
        new AlertDialog.Builder(activity)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String[] area = new String[wheels.length];
                    for (int i = 0; i < area.length; i++) {
                        area[i] = current(i);
                    }
                    callback.onAreaPicked(area);
                })
                .show();
    }

    private void load(Activity activity) {
        if (!areas.isEmpty()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("area.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] province = line.split(":");
                if (province.length < 2) {
                    continue;
                }
                Map<String, List<String>> cities = new LinkedHashMap<>();
                for (String city : province[1].split(";")) {
                    // Each city part must hold an '='. For the line "A:B=c,d;E=f", province A gets
                    // city B with [c, d] and city E with [f].
                    String[] parts = city.split("=");
                    cities.put(parts[0], new ArrayList<>(Arrays.asList(parts[1].split(","))));
                }
                areas.put(province[0], cities);
            }
        } catch (IOException e) {
            throw new IllegalStateException("assets/area.txt unreadable", e);
        }
    }

    /**
     * Refills the wheels from level on, each at its default name when given and listed, else at
     * its first name.
     */
    private void fill(int level, String[] defaults) {
        for (int i = level; i < wheels.length; i++) {
            String[] names = names(i);
            // Clearing the old names first keeps the picker from using the previous array, which
            // may be shorter, while its range changes.
            wheels[i].setDisplayedValues(null);
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(names.length - 1);
            wheels[i].setDisplayedValues(names);
            // indexOf gives -1 for a name not on this wheel, and Math.max turns that into 0. With
            // two defaults on three wheels, the third wheel starts at its first name.
            int index = defaults != null && i < defaults.length ? Arrays.asList(names).indexOf(defaults[i]) : 0;
            wheels[i].setValue(Math.max(index, 0));
        }
    }

    /**
     * Levels 1 and 2 read the selections of the wheels before them, so those wheels must already
     * be filled.
     */
    private String[] names(int level) {
        if (level == 0) {
            return areas.keySet().toArray(new String[0]);
        }
        Map<String, List<String>> cities = areas.get(current(0));
        if (level == 1) {
            return cities.keySet().toArray(new String[0]);
        }
        return cities.get(current(1)).toArray(new String[0]);
    }

    private String current(int level) {
        return wheels[level].getDisplayedValues()[wheels[level].getValue()];
    }
}
