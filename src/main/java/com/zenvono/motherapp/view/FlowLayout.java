package com.zenvono.motherapp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the kit's FlowLayout, which wraps its children into rows.
 */
public class FlowLayout extends com.netease.nim.uikit.common.ui.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
