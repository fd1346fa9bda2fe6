/*
 * Both helpers forward to AppLogUtil: Logger through its log call, the extension through logDebug.
 */
package logger

import com.dalsalor.yiyuan.utils.AppLogUtil

/**
 * 调试日志，统一记在 "Logger" 标签下
 */
object Logger {
    @JvmStatic
    fun log(message: String?) {
        AppLogUtil.log("Logger", message)
    }
}

/**
 * 调试日志，以调用方的类名为标签
 */
fun Any.logDebug(message: String?) {
    AppLogUtil.logDebug(javaClass.simpleName, message)
}
