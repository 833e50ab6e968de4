package com.zenvono.motherapp.utils;

/**
 * The same callback as DateAfterListener, under the name DateLaterDialog's callers use.
 */
public interface DateLaterListener extends DateAfterListener {
}
