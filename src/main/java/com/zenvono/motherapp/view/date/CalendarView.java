package com.zenvono.motherapp.view.date;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A month calendar on which a day can be tapped.
 */
public class CalendarView extends android.widget.CalendarView {

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
