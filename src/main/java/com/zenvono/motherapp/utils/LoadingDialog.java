package com.zenvono.motherapp.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner shown while a page loads: the same ProgressDialog the base library's LoadingDialog
 * shows, here as an instance in the given dialog theme.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
