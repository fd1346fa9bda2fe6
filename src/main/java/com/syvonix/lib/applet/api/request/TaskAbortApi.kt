/*
 * Routes a "taskAbort" event to whichever task API owns the task, chosen by the "type" parameter.
 * Only "request", "downloadFile" and "uploadFile" match; any other type does nothing, and a null
 * API reference skips the call.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * 取消任务
 */
class TaskAbortApi(
    context: Context,
    private val requestTaskApi: RequestApi?,
    private val downloadTaskApi: DownloadFileApi?,
    private val uploadTaskApi: UploadFileApi?
) : BaseApi(context) {

    override fun apis(): Array<String> {
        return arrayOf("taskAbort")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback?) {
        // A missing "type" key falls back to "request".
        val type = param.optString("type", "request")
        // A missing key yields an empty string, which the check below turns into an early return.
        val taskId = param.optString("taskId")
        if (taskId.isNullOrEmpty() || type == null) {
            return
        }
        when (type) {
            "request" -> {
                requestTaskApi?.cancel(taskId)
            }
            "downloadFile" -> {
                downloadTaskApi?.cancelTask(taskId)
            }
            "uploadFile" -> {
                uploadTaskApi?.cancel(taskId)
            }
        }
    }

}
