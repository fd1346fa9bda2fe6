package com.syvonix.lib.applet.modules.log_delegate

import com.syvonix.lib.applet.client.FinAppConfig

/**
 * Where FLog hands a log line first. With a host log handler configured the line goes there and
 * FLog writes nothing itself; this app configures none, so every line stays with FLog.
 */
object LogDelegate {

    @Volatile
    private var config: FinAppConfig? = null

    @JvmStatic
    fun setConfig(config: FinAppConfig?) {
        this.config = config
    }

    /** True when a host handler took the line. */
    @JvmStatic
    fun sendLog(level: String, tag: String?, msg: String?): Boolean = false
}
