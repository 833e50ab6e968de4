package com.cynolia.comm.base.utils

object ClickUtils {

    private const val MIN_INTERVAL_MS = 500L

    private var lastClickTime = 0L

    /**
     * True when the previous call was less than MIN_INTERVAL_MS ago. Every call counts as a click.
     */
    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClickTime < MIN_INTERVAL_MS
        lastClickTime = now
        return fast
    }
}
