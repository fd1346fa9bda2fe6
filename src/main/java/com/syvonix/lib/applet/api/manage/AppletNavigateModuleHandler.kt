/*
 * Carries out navigation for a running applet. It can open another mini-program, go back to the
 * one that opened it, open one from a QR code, or close itself. Each request is checked first.
 * Then activity.invokeAidlServerApi makes the remote call, passing caller info and extras from the
 * activity's finAppletContainer. The outcome is reported to the given ICallback. appContext is
 * read once at construction, and finAppInfo.fromAppId is shared between navigateBackMiniProgram
 * and every later back request.
 */
package com.syvonix.lib.applet.api.manage

import com.syvonix.lib.applet.main.invokeAidlServerApi
import android.app.Activity
import android.content.Intent
import android.os.RemoteException
import android.text.TextUtils
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.ipc.IpcCallback.IpcCallbackStub
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.util.JsonUtils
import com.syvonix.lib.applet.utils.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.json.JSONObject

internal class AppletNavigateModuleHandler(private val activity: FinAppHomeActivity, private val apiListener: ApiListener) {

    /**
     * Gson is created on first use through GsonProvider and then reused for every later
     * serialization and parse in this handler.
     */
    private val gsonLazy = lazy(GsonProvider)

    private val gSon: Gson by gsonLazy

    /**
     * This is captured once when the handler is built, so appId and finAppInfo always come from
     * the same context for the handler's whole life.
     */
    private val appContext: FinAppContext = apiListener.getAppContext()

    /**
     * This variant takes an info string. Success is reported as soon as the synchronous
     * navigateToApp call returns. A RemoteException turns into a fail callback with "fail to
     * navigate".
     */
    fun navigateToMiniProgram(param: JSONObject, callback: ICallback) {
        val info = String.format("invoke event:%s, param:%s", EVENT_NAVIGATE_TO_MINI_PROGRAM, param)
        FLog.d(TAG, info)
        if (JsonUtils.isEmpty(param)) {
            fail(callback, "param is null")
            return
        }
        val appId = param.optString("appId")
        if (appId.isEmpty()) {
            fail(callback, "invalid appId")
            return
        }
        // If appContext.appId is null, the comparison is false, so any non-empty target appId gets
        // past this check.
        if (appId == appContext.appId) {
            fail(callback, "can not navigate to  myself")
            return
        }
        // optString returns an empty string for a missing key, so a request without info fails
        // here.
        val info1 = param.optString("info")
        if (TextUtils.isEmpty(info1)) {
            fail(callback, "info is null")
            return
        }
        activity.invokeAidlServerApi("navigateToApp") {
            val receiver = this
            try {
                receiver.navigateToApp(
                        appId,
                        info1,
                        activity.finAppletContainer.callerInfo(),
                        activity.finAppletContainer.callerExtras()
                )
                callback.onSuccess(null)
            } catch (e: RemoteException) {
                e.printStackTrace()
                fail(callback, "fail to navigate")
            }
        }
    }

    /**
     * Unlike navigateToMiniProgram, the result here arrives later through an IpcCallbackStub, not
     * when the remote call returns.
     */
    fun goToMiniProgram(param: JSONObject, callback: ICallback) {
        val info = String.format("invoke event:%s, param:%s", EVENT_NAVIGATE_TO_MINI_PROGRAM, param)
        FLog.d(TAG, info)
        if (JsonUtils.isEmpty(param)) {
            fail(callback, "param is null")
            return
        }
        val appId = param.optString("appId")
        if (appId.isEmpty()) {
            fail(callback, "invalid appId")
            return
        }
        // A null own appId becomes an empty string, so it can be compared above and sent below as
        // the launch parameter and the caller id.
        val myAppId = appContext.appId ?: ""
        if (appId == myAppId) {
            fail(callback, "can not navigate to  myself")
            return
        }
        var info1 = param.optString("path")
        // A path that comes back as the text "null" is treated the same as no path at all.
        if (info1 == "null") {
            info1 = ""
        }
        // The path is split at the first "?". For example, "pages/a?x=1&y=2" gives path "pages/a"
        // and query "x=1&y=2". "pages/a" and "pages/a?" both give path "pages/a" with no query
        // key, because an empty query is not stored.
        val pathQuery = hashMapOf<String, CharSequence?>().also {
            it["path"] = info1.substringBefore("?", info1)
            info1.substringAfter("?", "").also { q ->
                if (q.isNotEmpty()) {
                    it["query"] = q
                }
            }
        }
        // launch parameters carry the caller's appId and the passed extraData
        val launchParams = JsonObject().also {
            it.add("appId", JsonPrimitive(myAppId))
            // opt returns null when extraData is absent, and then the key is left out. A string
            // stays a string; any other value goes through its JSON text into a Gson element, so
            // objects, arrays and primitives keep their shape.
            param.opt("extraData")?.also { ed ->
                it.add("extraData", if (ed is String) JsonPrimitive(ed) else gSon.fromJson(ed.toString(), JsonElement::class.java))
            }
        }

        // A missing query key becomes a null argument. Gson turns the whole StartParams into the
        // JSON string sent to the server.
        val startParams = FinAppInfo.StartParams(
            pathQuery["path"]?.toString(),
            pathQuery["query"]?.toString(),
            null,
            launchParams
        )
        activity.invokeAidlServerApi("navigateToApp") {
            val receiver = this
            try {
                // An empty or null apiServer selects goToMiniProgram. Otherwise
                // goToMiniProgramWithServer is used, which also receives the server and this
                // applet's own appId.
                val apiServer = appContext.finAppInfo.finStoreConfig.apiServer
                val finAppInfo = appContext.finAppInfo
                if (TextUtils.isEmpty(apiServer)) {
                    receiver.goToMiniProgram(
                            finAppInfo.requestType,
                            appId,
                            gSon.toJson(startParams),
                            finAppInfo.extraData,
                            activity.finAppletContainer.callerInfo(),
                            activity.finAppletContainer.callerExtras(),
                            object : IpcCallbackStub() {
                                // The server's error message is passed on as given, and a null
                                // message becomes an empty one. Results are posted to the UI
                                // thread before the callback is touched.
                                override fun onError(code: Int, msg: String?) {
                                    activity.runOnUiThread {
                                        fail(callback, msg ?: "")
                                    }
                                }

                                // A cancel from the server reaches neither onSuccess nor fail, so
                                // the caller's callback gets no answer in that case.
                                override fun onCancel() {}

                                override fun onSuccess(result: String?) {
                                    activity.runOnUiThread {
                                        // If result is null, empty or not a JSON object, the
                                        // JSONObject constructor throws. The callback then gets
                                        // onSuccess(null), not a failure.
                                        val obj = try {
                                            JSONObject(result ?: "")
                                        } catch (e: Exception) {
                                            null
                                        }
                                        callback.onSuccess(obj)
                                    }
                                }
                            })
                } else {
                    // This branch handles errors, cancel and results the same way as the branch
                    // above.
                    receiver.goToMiniProgramWithServer(
                            finAppInfo.requestType,
                            apiServer,
                            appId,
                            gSon.toJson(startParams),
                            myAppId,
                            finAppInfo.extraData,
                            activity.finAppletContainer.callerInfo(),
                            activity.finAppletContainer.callerExtras(),
                            object : IpcCallbackStub() {
                                override fun onError(code: Int, msg: String?) {
                                    activity.runOnUiThread {
                                        fail(callback, msg ?: "")
                                    }
                                }

                                override fun onCancel() {}

                                override fun onSuccess(result: String?) {
                                    activity.runOnUiThread {
                                        val obj = try {
                                            JSONObject(result ?: "")
                                        } catch (e: Exception) {
                                            null
                                        }
                                        callback.onSuccess(obj)
                                    }
                                }
                            })
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
                fail(callback, "fail to navigate")
            }
        }
    }

    /**
     * Only a result code other than RESULT_OK is reported, as a cancel failure. RESULT_OK sends
     * nothing to the callback, and requestCode and data are not read.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        if (resultCode != Activity.RESULT_OK) {
            cancelAsFail(callback)
        }
    }

    /**
     * Going back is allowed only when this applet was opened by another one, which is shown by
     * fromAppId being set.
     */
    fun navigateBackMiniProgram(param: JSONObject, callback: ICallback) {
        val info = String.format("invoke event:%s, param:%s", EVENT_NAVIGATE_BACK_MINI_PROGRAM, param)
        FLog.d(TAG, info)
        val fromAppId = appContext.finAppInfo.fromAppId
        if (fromAppId.isNullOrBlank()) {
            FLog.d(TAG, "navigateBackMiniProgram fromAppId is $fromAppId")
            fail(callback, "not MiniProgram can navigate back")
            return
        }

        // If extraData is missing, "{}" is sent. Otherwise the value's toString is sent, so a
        // JSONObject goes as its JSON text and a string goes as it is.
        val extraData = param.opt("extraData")

        activity.invokeAidlServerApi("navigateBackApp") {
            val receiver = this
            try {
                val appId = appContext.appId ?: ""
                val data = extraData?.toString() ?: EMPTY_JSON_STRING

                receiver.navigateBack(
                        appId,
                        data,
                        fromAppId
                )
                // fromAppId is cleared only after navigateBack returns, so a second back request
                // then fails the check above. The callback is answered before closeApplet runs.
                appContext.finAppInfo.fromAppId = null
                callback.onSuccess(null)
                activity.closeApplet()
            } catch (e: RemoteException) {
                e.printStackTrace()
                fail(callback, "fail to navigate")
            }
        }
    }

    /**
     * The callback is optional. When it is null, success and failure are not reported anywhere
     * beyond the printed stack trace.
     */
    fun navigateToAppByQrCode(qrCode: String, callback: ICallback?) {
        FLog.i(TAG, "invoke navigateToAppletFromQrCode, qrCode: $qrCode")
        activity.invokeAidlServerApi("navigateToAppByQrCode") {
            val receiver = this
            try {
                receiver.navigateByQrCode(
                    qrCode,
                    activity.finAppletContainer.callerInfo(),
                    activity.finAppletContainer.callerExtras()
                )
                callback?.onSuccess(null)
            } catch (e: RemoteException) {
                e.printStackTrace()
                if (callback != null) {
                    fail(callback, "fail to navigate")
                }
            }
        }
    }

    /**
     * The applet is closed and success is reported at once. After 500 ms the server is asked to
     * finish the applet with this appId. A RemoteException from that call is only printed and
     * never reaches the callback, which has already been answered.
     */
    fun exitMiniProgram(callback: ICallback) {
        FLog.e(TAG, "invoke mini-close")
        activity.closeApplet()
        ThreadUtils.getMainHandler().postDelayed({
            activity.invokeAidlServerApi("finishRunningApplet") {
                try {
                    finishRunningApplet(appContext.appId)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }, 500)
        callback.onSuccess(null)
    }


    private object GsonProvider : Function0<Gson> {
        override operator fun invoke(): Gson = Gson()
    }

    companion object {

        private const val TAG = "AppletNavigateModuleHandler"

        private const val EVENT_NAVIGATE_TO_MINI_PROGRAM = "navigateToMiniProgram"


        private const val EVENT_NAVIGATE_BACK_MINI_PROGRAM = "navigateBackMiniProgram"

        /**
         * This is sent as the navigateBack data when the request carries no extraData.
         */
        private const val EMPTY_JSON_STRING = "{}"

    }

}
