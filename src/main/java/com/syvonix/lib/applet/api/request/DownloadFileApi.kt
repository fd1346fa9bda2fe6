/*
 * Exposes the single "downloadFile" bridge event and forwards it to a DownloadModuleHandler that
 * is built once per instance, while any other event fails through the callback. Single tasks are
 * cancelled through cancelTask, and onDestroy cancels every task. A null context throws when the
 * instance is constructed.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * 文件下载
 */
class DownloadFileApi(context: Context?, apiListener: ApiListener) : BaseApi(context) {
    /**
     * The handler receives apiListener and owns all running downloads, so both cancel paths go
     * through it.
     */
    private val downloader = DownloadModuleHandler(context!!, apiListener)

    override fun apis(): Array<String> {
        return arrayOf("downloadFile")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "downloadFile" -> downloadFile(event, param, callback)
            else -> callback.onFail()
        }
    }

    override fun onDestroy() {
        downloader.cancelAll()
    }

    fun downloadFile(subscribeHandler: String, param: JSONObject, callback: ICallback) {
        downloader.downloadFile(subscribeHandler, param, callback)
    }

    fun cancelTask(taskId: String) {
        downloader.cancelTask(taskId)
    }

}
