package com.cynolia.widget.base;

import android.app.Application;

/**
 * Reads the configuration, then sets up the modules, when the application starts.
 */
public abstract class CommonApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initConfig();
        initModules();
    }

    protected abstract void initConfig();

    protected abstract void initModules();
}
