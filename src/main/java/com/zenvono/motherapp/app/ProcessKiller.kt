/*
 * Exit handler that kills this app's own process, then calls System.exit(0).
 */
package com.zenvono.motherapp.app

import android.os.Process
import com.cynolia.widget.base.callback.ExitCallback

internal object ProcessKiller : ExitCallback {
    override fun onExit() {
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
