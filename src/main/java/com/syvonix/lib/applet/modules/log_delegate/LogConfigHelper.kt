package com.syvonix.lib.applet.modules.log_delegate

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.modules.log.FLog

/** Logs, once per applet screen, which log settings of the SDK configuration are in force. */
object LogConfigHelper {

    @JvmStatic
    fun configure(config: FinAppConfig) {
        FLog.i("LogConfig", "level=${config.logLevel} dir=${config.xLogDir} maxAliveSec=${config.logMaxAliveSec}")
    }
}
