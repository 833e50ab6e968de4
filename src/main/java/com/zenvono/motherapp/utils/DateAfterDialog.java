package com.zenvono.motherapp.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Picks a date no later than today, such as a birthday. The picker opens on the given
 * {year, month 1-12, day}, or on today when the year is 0.
 */
public class DateAfterDialog {

    public void show(Activity activity, int[] date, final DateAfterListener listener) {
        Calendar today = Calendar.getInstance();
        boolean given = date[0] > 0;
        DatePickerDialog dialog = new DatePickerDialog(activity,
                (view, year, month, day) -> listener.onSelected(new int[]{year, month + 1, day}),
                given ? date[0] : today.get(Calendar.YEAR),
                given ? date[1] - 1 : today.get(Calendar.MONTH),
                given ? date[2] : today.get(Calendar.DAY_OF_MONTH));
        limit(dialog.getDatePicker(), today.getTimeInMillis());
        dialog.show();
    }

    protected void limit(DatePicker picker, long today) {
        picker.setMaxDate(today);
    }
}
