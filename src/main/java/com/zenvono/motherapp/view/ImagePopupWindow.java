package com.zenvono.motherapp.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenvono.motherapp.R;

/**
 * A bottom sheet of choices: take a photo (R.id.paizhao) or pick one from the album
 * (R.id.xiangce). A tap on a choice goes to the given listener; cancel and a tap outside close it.
 */
public class ImagePopupWindow extends PopupWindow {

    public ImagePopupWindow(Activity activity, View.OnClickListener listener) {
        this(activity, listener, R.layout.popup_image);
    }

    /**
     * Every direct child of the layout is a choice, except R.id.popup_cancel.
     */
    protected ImagePopupWindow(Activity activity, View.OnClickListener listener, int layoutId) {
        super(LayoutInflater.from(activity).inflate(layoutId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ViewGroup choices = (ViewGroup) getContentView();
        for (int i = 0; i < choices.getChildCount(); i++) {
            choices.getChildAt(i).setOnClickListener(listener);
        }
        choices.findViewById(R.id.popup_cancel).setOnClickListener(v -> dismiss());
        // A background lets a tap outside the window close it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
