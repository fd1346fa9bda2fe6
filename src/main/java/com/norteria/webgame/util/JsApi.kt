/*
 * Exposes native actions to the game page's JavaScript through a DWebView bridge: device and user
 * info, home-screen shortcut checks and requests, payment, redirects into host app pages, and
 * closing or killing the game. The companion factory builds the object and registers it with the
 * page. The host must then call setJumpAppBean and setActionCallBack, because the shortcut and
 * redirect paths read mJumpBean and actionCallBack. Page arguments are parsed by transJson.
 * Results go back to JavaScript either as return values or through webView.callHandler, using
 * handler names stored in shortCutCallMethod and realnamecall.
 */
package com.norteria.webgame.util

import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.webgame.ShareInfoInterface
import com.norteria.webgame.WebPayActivity
import com.norteria.webgame.bean.JumpToAppBean
import com.norteria.webgame.helper.ShortCutHelper
import com.norteria.webgame.helper.ShortcutCore
import com.norteria.webgame.helper.UserInfoHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import wendu.dsbridge.DWebView

/**
 *  js交互封装类ds_bridge
 */
class JsApi(var activity: AppCompatActivity, var webView: DWebView, var shareInfoInterface: ShareInfoInterface?) {
    private val TAG = "JsApi_web"

    // 重定向页面
    private var mJumpBean: JumpToAppBean? = null


    // 上报事件回调
    private var actionCallBack: ActionCallBack? = null
    /**
     * Implemented by the host. shortPinCut only forwards the page's giftStatus here and does
     * nothing else with the request.
     */
    interface ActionCallBack {
        @Throws(RemoteException::class)
        fun shortCut(giftStatus: Int)
    }

    fun setActionCallBack(action: ActionCallBack) {
        actionCallBack = action
    }

    companion object {
        fun addJavascriptObject(webView: DWebView, activity: AppCompatActivity, shareInfoInterface: ShareInfoInterface?): JsApi {
            val api = JsApi(activity, webView, shareInfoInterface)
            // The page reaches these methods under the "1Yuan" namespace; the default callback
            // name in shortCutCallMethod uses the same prefix.
            webView.addJavascriptObject(api, "1Yuan")
            return api
        }
    }

    /**
     * 桌面快捷方式是否创建成功
     */
    @JavascriptInterface
    fun hasShortCut(obj: Any?): Boolean {
        // Returns true only when getShortCutId produced a non-empty id, which needs mJumpBean to
        // be set. As a side effect, getShortCutId also pushes the shortcut status to the page.
        return !TextUtils.isEmpty(getShortCutId(obj))
    }

    @JavascriptInterface
    fun getDevice(obj: Any?): Any {
        // A missing interface or a null result becomes "", so UserInfoHelper always receives a
        // non-null string.
        var device = shareInfoInterface?.getDevice()
        if (device == null) {
            device = ""
        }
        Log.d(TAG, " getDevice device:$device ")
        val devices = UserInfoHelper.getAndSaveDevices(activity, device)
        // getAndSaveDevices must return a JSON object string, because it is parsed into a
        // JSONObject here before going back to the page.
        return JSONObject(devices)
    }

    @JavascriptInterface
    fun getUser(obj: Any?): Any {
        var user = shareInfoInterface?.getUser()
        if (user == null) {
            user = ""
        }
        Log.d(TAG, "getUser user:$user ")
        val userInfo = UserInfoHelper.getAndSaveUerInfo(activity, user)
        return JSONObject(userInfo)
    }

    /**
     * Meant to be called by the host after a shortcut is created. It sends a single argument
     * {"status":true} to whichever handler getShortCutId last stored, or to the default name if
     * that handler is empty.
     */
    fun shortCutCreateSuccessCallback() {
        if (TextUtils.isEmpty(shortCutCallMethod)) {
            shortCutCallMethod = "1Yuan.shortPinCutStatus"
        }
        val arr = arrayOfNulls<JSONObject>(1)
        val isSuccess = JSONObject()
        isSuccess.put("status", true)
        arr[0] = isSuccess
        // 第一个参数为回调方法，第二个参数为回传参数
        webView.callHandler(shortCutCallMethod, arr, null)
    }

    /**
     * Overwritten whenever the page passes a callHandler to hasShortCut, so later success
     * callbacks reach that same JavaScript function.
     */
    var shortCutCallMethod = "1Yuan.shortPinCutStatus"

    /**
     * 创建快捷方式
     */
    @JavascriptInterface
    fun shortPinCut(obj: Any?) {
        // Stays 0 when obj is null, is not JSON, or lacks the key, because optInt returns 0 for a
        // missing key. For example, {"giftStatus":1} forwards 1.
        var giftStatus = 0
        val json: JSONObject? = transJson(obj)
        json?.let {
            Log.e("---h5JsApi---", it.toString())
            giftStatus = it.optInt("giftStatus")
        }
        actionCallBack?.shortCut(giftStatus)
    }

    /**
     * 查看快捷方式是否创建成功
     */
    private fun getShortCutId(obj: Any?):String {
        var shortCutId = ""
        // runBlocking holds the calling bridge thread until the block finishes, so shortCutId is
        // assigned before the return.
        runBlocking {
            val jsonObject = JSONObject()
            // With no mJumpBean, no callback is sent and "" is returned, which makes hasShortCut
            // false.
            mJumpBean?.let {
                shortCutId = ShortCutHelper.getShortcutId(activity, it.jumpUrl, it.gameId, it.gameName, it.gameIcon, token = it.token, orientation = it.gameScreen)
                try {
                    // Status is true only when an id exists and fetchExitShortcut confirms it; an
                    // empty id short-circuits to false.
                    val isExit: Boolean = if (!TextUtils.isEmpty(shortCutId) && ShortcutCore.INSTANCE.fetchExitShortcut(activity, shortCutId)) {
                        true
                    } else {
                        false
                    }
                    jsonObject.put("status", isExit)

                    WebLogUtils.e(TAG, "getShortCutId")
                    // Lets the page pick its own callback. The name persists in shortCutCallMethod
                    // for shortCutCreateSuccessCallback.
                    transJson(obj)?.let {
                        val callHandler = it.optString("callHandler")
                        if (!TextUtils.isEmpty(callHandler)) {
                            shortCutCallMethod = callHandler
                        }
                    }
                    webView.callHandler(shortCutCallMethod, arrayOf(jsonObject), null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return shortCutId
    }

    /**
     * 返回到宿主
     */
    @JavascriptInterface
    fun backToApp(obj: Any?) {
        // Sends the task to the background instead of finishing it, so the game stays alive while
        // the host takes over.
        activity.moveTaskToBack(true)
        shareInfoInterface?.backToApp()
    }

    @JavascriptInterface
    fun openWebView(obj: Any?) {
        val json: JSONObject? = transJson(obj)
        json?.let {
            it.optString("url")
            it.optJSONObject("download_track")
        }
    }

    /**
     * 强杀游戏进程,直接关闭activity以及kill进程
     */
    @JavascriptInterface
    fun killGameProcess() {
        // Finishes the activity first unless it is already finishing. killProcess then ends the
        // whole process, so nothing after it runs.
        if (!activity.isFinishing) {
            activity.finish()
        }
        Process.killProcess(Process.myPid())
    }

    /**
     * A one-argument overload, so the page can call it the same way it calls the other bridge
     * methods.
     */
    @JavascriptInterface
    fun killGameProcess(obj: Any?) {
        killGameProcess()
    }

    /**
     * Set by redirectPage's "jumpauthid" branch and consumed by callAuthCallBack.
     */
    private var realnamecall = ""

    /**
     * Notifies the stored handler once and then clears it, so repeated calls after authentication
     * do not notify the page again.
     */
    fun callAuthCallBack() {
        if (!TextUtils.isEmpty(realnamecall)) {
            webView.callHandler(realnamecall, null, null)
            realnamecall = ""
        }
    }

    /**
     * 应用内支付
     * payType 2：微信H5支付
     */
    @JavascriptInterface
    fun h5GamePay(obj: Any?) {
        val json: JSONObject? = transJson(obj)

        json?.let {
            val url = it.optString("url")
            val payType = it.optInt("payType")
            // Only payType 2 is handled; any other value is silently ignored.
            if (payType == 2) {
                if (PackUtils.isWeixinAvilible(activity)) {
                    WebPayActivity.jump(activity, url)
                } else {
                    // Bridge methods run off the UI thread, so the toast is posted to it.
                    activity.runOnUiThread {
                        val payTextView = Toast.makeText(activity, "未安装微信！", Toast.LENGTH_LONG)
                        payTextView.show()
                        VdsAgent.showToast(payTextView)
                    }
                }
            }
        }
    }

    /**
     * 重定向页面
     */
    @JavascriptInterface
    fun redirectPage(obj: Any?) {
        val json: JSONObject? = transJson(obj)
        json?.let {
            Log.e("H5GameRedirectPage", json.toString())
            val callHandler = json.optString("callHandler")
            val name = it.optString("name")
            var params = it.optString("params")
            it.optJSONObject("download_track")
            // "login" and "jumpauthid" go straight to the host. Every other name is treated as a
            // jump into a host page, with parameters completed by getBaseJumpInfo.
            if (name == "login") {
                shareInfoInterface?.login()
            } else if (name == "jumpauthid") {
                shareInfoInterface?.auth()
                activity.moveTaskToBack(true)
                // Remembered so that callAuthCallBack can tell the page once authentication
                // returns.
                realnamecall = callHandler
            } else {
                val getParamsJson = getBaseJumpInfo(name, json, params)
                val newParams = getParamsJson.optString("params")
                // The coroutine is tied to the activity's lifecycleScope and is skipped entirely
                // when the activity is already finishing.
                if (!activity.isFinishing) {
                    activity.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            try {
                                // The comparison with true turns a missing interface or a null
                                // result into false, which triggers the fallback.
                                var respondRequest = shareInfoInterface?.jumpAppPager(getParamsJson.toString()) == true
                                Log.e("H5GameRedirectPage", "bodyString=$newParams, respondRequest = $respondRequest")
                                // Fallback: when the host did not handle the jump and params is
                                // non-empty, wait 500 ms and then open the app directly. Any
                                // exception takes the same fallback without the delay.
                                if (!TextUtils.isEmpty(newParams) && !respondRequest) {
                                    delay(500)
                                    HostAppUtils.openApp(activity, newParams)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                HostAppUtils.openApp(activity, newParams)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the "params" entry of the incoming object with an enriched JSON string and returns
     * that same mutated object. If mJumpBean is null, the entry becomes "{}".
     */
    private fun getBaseJumpInfo(name: String, jsonObject: JSONObject, params: String) :JSONObject {
        var jsonParams = JSONObject()
        if (mJumpBean != null) {
            if (TextUtils.isEmpty(params)) {
                jsonParams.put("h5JumpUrl", mJumpBean!!.jumpUrl)
                jsonParams.put("gameId", mJumpBean!!.gameId)
                jsonParams.put("gameName", mJumpBean!!.gameName)
                jsonParams.put("gameIcon", mJumpBean!!.gameIcon)
                jsonParams.put("gameScreen", mJumpBean!!.gameScreen)
                jsonParams.put("jumpName", name)
            } else {
                // Fields the page supplied are kept, and empty or zero ones are filled from
                // mJumpBean. For example, {"gameId":0,"gameName":"x"} gets the bean's gameId and
                // keeps "x". gameScreen and jumpName are always overwritten.
                jsonParams = JSONObject(params)
                val h5JumpUrl = jsonParams.optString("h5JumpUrl", "")
                val gameId = jsonParams.optInt("gameId", 0)
                val gameName = jsonParams.optString("gameName", "")
                val gameIcon = jsonParams.optString("gameIcon", "")
                if(TextUtils.isEmpty(h5JumpUrl) )
                    jsonParams.put("h5JumpUrl", mJumpBean!!.jumpUrl)
                if(gameId == 0 )
                    jsonParams.put("gameId", mJumpBean!!.gameId)
                if(TextUtils.isEmpty(gameName) )
                    jsonParams.put("gameName", mJumpBean!!.gameName)
                if(TextUtils.isEmpty(gameIcon) )
                    jsonParams.put("gameIcon", mJumpBean!!.gameIcon)
                jsonParams.put("gameScreen", mJumpBean!!.gameScreen)
                jsonParams.put("jumpName", name)
            }
        }
        jsonObject.put("params", jsonParams.toString())
        return jsonObject
    }

    fun setJumpAppBean(jumpBean: JumpToAppBean) {
        mJumpBean = jumpBean
    }

    /**
     * Returns null for a null argument or text that is not a JSON object; callers treat null as
     * "no arguments".
     */
    fun transJson(obj: Any?): JSONObject? {
        if (obj == null) return null
        var postMsg: JSONObject? = null
        val params = obj.toString()
        try {
            postMsg = JSONObject(params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return postMsg
    }

    @JavascriptInterface
    fun closeAppFloatProcess(obj: Any?) {
        // The host is told the activity's simple class name before finishAndRemoveTask also drops
        // the task from recents.
        shareInfoInterface?.finishAct(activity.javaClass.simpleName)
        activity.finishAndRemoveTask()
    }

    @JavascriptInterface
    fun closeWebView(obj: Any?) {
        // Unlike closeAppFloatProcess, this leaves the task and the host untouched.
        activity.finish()
    }

}
