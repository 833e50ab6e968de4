package com.netease.nim.uikit.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.netease.nim.uikit.R;

/**
 * Row layout whose background follows the checked state, pink when checked and grey when not.
 */
public class ChoiceItemLayoutFieldKit extends LinearLayout implements Checkable {

    private boolean mChecked;

    public ChoiceItemLayoutFieldKit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Change the checked state of the view
     *
     * @param checked The new checked state
     */
    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        if (checked){
         setBackgroundResource(R.drawable.shape_pink_15);
        }else{
            setBackgroundResource(R.drawable.shape_grey_15);
        }
    }

    /**
     * @return the stored checked state
     */
    @Override
    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Change the checked state of the view to the inverse of its current state
     */
    @Override
    public void toggle() {
        // Flips the stored field directly rather than using isChecked(), so repeated calls
        // alternate the background.
        setChecked(!mChecked);
    }
}
