/*
 * Holds the single ProgressDialog in a field so that show and dismiss, called from anywhere, act
 * on the same one.
 */
package com.cynolia.widget.base.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared progress dialog: show replaces the one on screen, dismiss closes it.
 */
public class LoadingDialog {

    private static final LoadingDialog INSTANCE = new LoadingDialog();

    private ProgressDialog dialog;

    public static LoadingDialog getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String message) {
        dismiss();
        // Indeterminate and not cancelable, so back or an outside touch does not close it; dismiss
        // does.
        dialog = ProgressDialog.show(context, null, message, true, false);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so a second dismiss does nothing.
        dialog = null;
    }
}
