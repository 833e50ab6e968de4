package com.cynolia.widget.base.callback;

/**
 * Run by WidgetManager once the app has been asked to exit and its screens are finished.
 */
public interface ExitCallback {

    void onExit();
}
