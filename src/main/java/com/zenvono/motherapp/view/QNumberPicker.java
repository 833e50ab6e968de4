package com.zenvono.motherapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A NumberPicker whose values can only be chosen by scrolling, not typed.
 */
public class QNumberPicker extends NumberPicker {

    public QNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
