/*
 * Shows short toasts from a string; show and showToast are two names for getShortToastByString
 * without its return value.
 */
package com.cynolia.comm.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. com.cynolia.comm.base.util.ToastUtils is the same class under its other name.
 */
public class ToastUtils {

    /**
     * Shows the toast at once and returns it, so a caller can cancel it early.
     */
    public static Toast getShortToastByString(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static void show(Context context, String text) {
        getShortToastByString(context, text);
    }

    public static void showToast(Context context, String text) {
        getShortToastByString(context, text);
    }
}
