/*
 * Stores boolean settings in the private preferences file motherapp_config; apply writes to disk
 * in the background and returns at once.
 */
package com.zenvono.motherapp.utils;

import android.content.Context;

public class PreferenceUtil {

    private static final String NAME = "motherapp_config";

    public static void putBoolean2(Context context, String key, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
