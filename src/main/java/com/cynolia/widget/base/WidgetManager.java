/*
 * Tracks BaseActivity screens between their onCreate and onDestroy. Once init has registered a
 * receiver for ACTION_EXIT, that broadcast asks each tracked screen to finish and then runs the
 * exit callback.
 */
package com.cynolia.widget.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cynolia.comm.base.AppConfig;
import com.cynolia.widget.base.callback.ExitCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open BaseActivity screens. The broadcast "com.zenvono.exit" finishes them all and then
 * runs the exit callback.
 */
public class WidgetManager {

    public static final String ACTION_EXIT = "com.zenvono.exit";

    private static final WidgetManager INSTANCE = new WidgetManager();

    private final List<Activity> activities = new ArrayList<>();
    private ExitCallback exitCallback;

    public static WidgetManager getInstance() {
        return INSTANCE;
    }

    public void init(AppConfig config) {
        // Screens added before init are forgotten, so init belongs before the first screen is
        // created.
        activities.clear();
        config.getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                exit();
            }
        }, new IntentFilter(ACTION_EXIT));
    }

    public void setExitCallback(ExitCallback callback) {
        exitCallback = callback;
    }

    void add(Activity activity) {
        activities.add(activity);
    }

    void remove(Activity activity) {
        activities.remove(activity);
    }

    private void exit() {
        // Loops over a copy so that a screen removing itself while being finished cannot disturb
        // the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // With no callback set, the broadcast only finishes the screens.
        if (exitCallback != null) {
            exitCallback.onExit();
        }
    }
}
