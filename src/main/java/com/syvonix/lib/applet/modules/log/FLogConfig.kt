/*
 * Mutable log settings that FLog.init fills from FinAppConfig and passes to its writer.
 */
package com.syvonix.lib.applet.modules.log

import com.syvonix.xlog.XLogLevel

/**
 * @description: 日志配置
 */
class FLogConfig {
    var appId: String? = null

    var logPath: String? = null

    var logMaxAliveSec: Long = 0

    var fLogLevel = XLogLevel.LEVEL_NONE

}
