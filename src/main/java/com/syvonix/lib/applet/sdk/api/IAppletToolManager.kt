/*
 * Tool interface for writing console log lines with a level and tag, and for reporting custom
 * applet events as JSON.
 */
package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import org.json.JSONException
import org.json.JSONObject

/**
 * 小程序工具管理类
 */
interface IAppletToolManager {

    /**
     * Severity chosen for each console log entry.
     */
    enum class LogLevel {
        LOG, WARN, ERROR, INFO
    }

    /**
     * The callback defaults to null, so callers may omit it.
     */
    fun addConsoleLog(
        message: String,
        level: LogLevel,
        tag: String,
        callback: FinSimpleCallback<String>? = null
    )

    /**
     * 上报小程序自定义事件
     *
     * @param eventId 事件Id
     * @param data 事件信息
     *
     * @return 是否上报成功
     */
    @Throws(JSONException::class)
    fun reportEvent(appletId: String, eventId: String, data: JSONObject): Boolean
}
