/*
 * Starts a game subpackage download for a module name and reports its progress and result to both
 * the API caller and the web view. The create handler checks the name, replies with a task id,
 * then calls loadSubPackage, which hands a FinCallback to the applet session's package loader.
 * That callback's events are posted to the UI thread, where they drive the WebViewBridge progress,
 * loaded and state-change events. A small state object shared with the callback keeps progress
 * silent until the loader's result has been copied into it after the loader call returns.
 */
package com.syvonix.lib.applet.api.game

import apihandler.ApiHandler
import apihandler.EventHandler
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.WebViewBridge
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.subpackage.AppletPackageManager.GameSubpackageTaskInfo as SubpackageLoadState
import java.io.File
import org.json.JSONObject

class LoadSubPackageModule(activity: FinAppHomeActivity) :
    BaseGameModule(activity) {

    companion object {
        private const val TAG = "GameModule"
    }

    /**
     * Registers the single API name this module serves, which matches the only key in handlers.
     */
    override fun apis(): Array<String> =
        arrayOf("createLoadSubPackageTask")

    private val handlers = mapOf<String, ApiHandler>(
        "createLoadSubPackageTask" to object : EventHandler {
            override fun invoke(event: String, data: JSONObject, callback: ICallback) {
                // getString from org.json throws when the key is absent, so the empty check below
                // only catches an empty string.
                val moduleName = data.getString("moduleName")
                if (moduleName.isNullOrEmpty()) {
                    callback.onFail(apiFail(event, "moduleName is empty"))
                    return
                }
                // Success is sent before loading starts, with the module name's hash code as the
                // task id. A later load error still reaches this same callback through onFail,
                // after the success reply.
                callback.onSuccess(apiOk(event).put("loadTaskId", moduleName.hashCode()))
                loadSubPackage(moduleName, event, callback)
            }
        }
    )

    private fun loadSubPackage(moduleName: String, event: String, callback: ICallback) {
        // Holds the loader result's from and local zip size. The progress handler reads task.from, which
        // stays 0 until set after getGameSubpackage returns. While it is 0, progress is not
        // forwarded.
        val task = SubpackageLoadState(0, 0)
        val result = activity.finAppletContainer.appletSession.packageLoader().getGameSubpackage(
            moduleName,
            object : FinCallback<File> {
                override fun onSuccess(t: File?) {
                    FLog.d(TAG, "loadSubpackage onSuccess")
                    activity.runOnUiThread {
                        WebViewBridge.get(activity)
                            .onSubpackageProgress(moduleName, 100, t!!.length().toInt(), t.length().toInt())
                        WebViewBridge.get(activity).apply {
                            onSubpackageLoaded(t)
                            onSubpackageStateChange(moduleName, "success")
                        }
                    }
                }

                override fun onProgress(status: Int, info: String?) {
                    FLog.d(TAG, "onProgress status=$status info=$info")
                    activity.runOnUiThread {
                        // Statuses 103 and 104 are never forwarded as progress, whatever the value
                        // of task.from.
                        val removedCode = status in arrayOf(103, 104)
                        if (task.from == 2 && !removedCode) {
                            val jsonObject: JSONObject
                            try {
                                jsonObject = JSONObject(info)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                return@runOnUiThread
                            }
                            val totalLength = jsonObject.getInt("totalLen")
                            val writtenLength = jsonObject.getInt("writtenLen")
                            // The product is computed as a Long so writtenLen times 100 cannot
                            // overflow an Int. For example, writtenLen 500 and totalLen 2000 give
                            // 500 * 100 / 2000 = 25. A totalLen of 0 or less reports 0 instead of
                            // dividing by zero.
                            val percent = if (totalLength > 0) (writtenLength.toLong() * 100 / totalLength).toInt() else 0
                            WebViewBridge.get(activity)
                                .onSubpackageProgress(
                                    moduleName,
                                    percent,
                                    writtenLength,
                                    totalLength
                                )
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    FLog.d(TAG, "loadSubpackage onError($errorCode, $errorMessage)")
                    activity.runOnUiThread {
                        WebViewBridge.get(activity)
                            .onSubpackageStateChange(moduleName, "fail")
                        // A null error message is sent as an empty string, after the web view has
                        // been told the load failed.
                        callback.onFail(apiFail(event, errorMessage ?: ""))
                    }
                }
            }
        )
        // These fields are set only after getGameSubpackage returns. Progress lambdas already
        // queued on the UI thread read task.from when they run, not when they were posted.
        task.from = result.from
        task.localZipSize = result.localZipSize
    }

    /**
     * The base module looks up the handler for each incoming event name in this map.
     */
    override fun getHandlers(): Map<String, ApiHandler> = handlers

}
