package com.zenvono.motherapp.utils;

import android.widget.DatePicker;

/**
 * Picks a date no earlier than today, such as an expected date of birth.
 */
public class DateLaterDialog extends DateAfterDialog {

    @Override
    protected void limit(DatePicker picker, long today) {
        picker.setMinDate(today);
    }
}
