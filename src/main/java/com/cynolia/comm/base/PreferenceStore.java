package com.cynolia.comm.base;

/**
 * Removal of stored values; the values live in the same preferences as SpUtil's.
 */
public class PreferenceStore {

    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    public void remove(String key) {
        SpUtil.getInstance().preferences().edit().remove(key).apply();
    }
}
