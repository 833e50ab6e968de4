package com.zenvono.motherapp.utils;

/**
 * Receives the date picked in a date dialog as {year, month 1-12, day}.
 */
public interface DateAfterListener {
    void onSelected(int[] date);
}
