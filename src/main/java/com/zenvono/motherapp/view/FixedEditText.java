package com.zenvono.motherapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that draws a fixed text before what the user types. The fixed text is not part of
 * getText().
 */
public class FixedEditText extends EditText {

    private String fixedText = "";
    private int startPadding = -1;

    public FixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedText(String text) {
        fixedText = text;
        if (startPadding < 0) {
            startPadding = getPaddingLeft();
        }
        setPadding(startPadding + (int) getPaint().measureText(text), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(fixedText, Math.max(startPadding, 0) + getScrollX(), getBaseline(), getPaint());
    }
}
