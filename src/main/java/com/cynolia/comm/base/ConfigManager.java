package com.cynolia.comm.base;

import android.content.Context;

/**
 * Holds the AppConfig loaded at start for code that has no other way to reach it.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private AppConfig config;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(AppConfig config) {
        this.config = config;
    }

    public Context getContext() {
        return config.getContext();
    }

    public String getBaseUrl() {
        return config.getBaseUrl();
    }
}
