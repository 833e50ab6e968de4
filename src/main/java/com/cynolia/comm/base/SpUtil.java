/*
 * Stores and reads strings in the private preferences file "sp_util", looking it up through
 * ConfigManager's context on every call, so ConfigManager.init must run before any put or get.
 */
package com.cynolia.comm.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's shared preferences.
 */
public class SpUtil {

    private static final SpUtil INSTANCE = new SpUtil();

    public static SpUtil getInstance() {
        return INSTANCE;
    }

    SharedPreferences preferences() {
        return ConfigManager.getInstance().getContext().getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * Returns defaultValue when the key was never stored or has been removed.
     */
    public String get(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }
}
