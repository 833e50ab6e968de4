package com.zenvono.motherapp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.nim.uikit.evaluate.ChoiceItemLayoutFieldKit;

/**
 * The app's name for the kit's checkable row: pink when checked, grey when not.
 */
public class ChoiceItemLayout extends ChoiceItemLayoutFieldKit {

    public ChoiceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
