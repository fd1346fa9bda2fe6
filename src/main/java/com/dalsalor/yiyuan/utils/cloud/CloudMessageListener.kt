/*
 * Serves as the cloud-play SDK's SessionCallback and reacts to three kinds of input: payment
 * messages, result JSON tagged with an action, and taps on two player views. For every result,
 * handleResult first posts known error statuses to the shared cloudErrorEvent LiveData and then
 * dispatches on the action. Listed failure codes either register an exit callback or tear down the
 * SDK. Screenshot updates for the user's device are forwarded and cached. Status 100023 custom
 * messages lead to an exit dialog or a direct exit. handleView stores the Context that the
 * teardown and dialog paths need, and launchTime from launch success feeds the durations tracked
 * by the minimize dialog.
 */
package com.dalsalor.yiyuan.utils.cloud

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.callback4.ExitCallback
import app.util3.MessageUtil
import telribex.SessionCallback
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.cloud.CloudErrorBean
import com.dalsalor.yiyuan.bean.cloud.CloudErrorCodesBean
import com.dalsalor.yiyuan.dialog.CloseCloudGameDialog
import com.dalsalor.yiyuan.dialog.CloudGameBackAppDialog
import com.dalsalor.yiyuan.main.web.pay.PayWeChatActivity
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.StringUtils
import com.sq.sdk.cloudgame.ui.CloudPlayerActivity
import com.norteria.kapaiougdt00.R
import com.norteria.webgame.util.PackUtils
import screenshot.ScreenshotListener
import org.json.JSONObject

/**
 * 处理云机过程中的异常情况
 */
class CloudMessageListener(
    var userPhoneId: String,
    var deviceId: String,
    var gameId: Int,
    var cloudErrorCodesList: ArrayList<CloudErrorCodesBean>,
    var screenshotListener: ScreenshotListener?
) : SessionCallback {

    /**
     * Also read by CloudExitCallback through its listener reference.
     */
    private val logTag = "---CloudMessageListener---"

    /**
     * Written only by handleView, on every call. While it is null, debug failure codes are ignored
     * and status 100023 exits without a dialog.
     */
    private var context: Context? = null
    /**
     * Created on first use and then reused, so a second tap while the dialog is showing returns
     * without opening another.
     */
    private var backAppDialog: CloudGameBackAppDialog? = null
    private var closeCloudGameDialog: CloseCloudGameDialog? = null

    /**
     * Key of the pay URL inside the nested message JSON of handleMessage.
     */
    private val urlKey = "url"
    /**
     * Elapsed realtime of the last launch success. It is 0 before any launch and after a confirmed
     * minimize, and then the durations cover the whole time since boot.
     */
    private var launchTime: Long = 0

    /**
     * Values matched against the "action" field in handleResult. ACTION_SCREENSHOT_UPDATE also
     * relies on a "data" object carrying deviceId and path.
     */
    companion object{
        //错误异常
        const val ACTION_ON_FAILURE_CONNECT = "onFailureConnect"

        //上传本地应用
        const val ACTION_ON_UPLOAD_LOCAL_APPS = "onUploadLocalApps"

        //截图变动
        const val ACTION_SCREENSHOT_UPDATE = "onScreenshotUpdate"

        //切换云机
        const val ACTION_CHANGE_PHONE = "onChangePhone"

        /**
         * 云游Sdk系统消息
         */
        const val ACTION_ON_CLOUD_2_APP_MESSAGE = "onCloud2AppMessage"

        const val ON_LAUNCH_SUCCESS = "onLaunchSuccess"

        /**
         * 用户权限
         */
        const val ACTION_USER_PERMISSION = "onUserPermission"

    }

    // The SDK hands the payment request over as a message.
    override fun handleMessage(context: Context?, payment: String?): Boolean {
        // The payload is JSON whose "message" field is itself a JSON string carrying "url". That
        // url string is parsed a third time as pay JSON in handlePayment, and the application
        // context from BTApp is used rather than the context argument.
        payment?.let {
            try {
                val jsonObject = JSONObject(it)
                val message = jsonObject.optString("message")
                val messageObject = JSONObject(message)
                val payUrl = messageObject.optString(urlKey)

                handlePayment(BTApp.getContext(), payUrl)
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        // Reached for a null payload or a successful parse. handlePayment catches its own errors,
        // so a bad pay JSON still returns true.
        return true
    }

    override fun handleResult(code: Int, json: String?): Boolean {
        if (StringUtils.isEmpty(json)) {
            return false
        }
        AppLogUtil.logDebug(logTag, "云游返回的参数 = $json")

        try {
            val jsonObj = JSONObject(json!!)
            val action = jsonObj.optString("action")
            val message = jsonObj.optString("message")

            //先上报错误码
            reportCloudError(jsonObj)

            // Returns true only for the actions handled here. Unknown actions and
            // ACTION_USER_PERMISSION fall through to the final false.
            when (action) {
                ACTION_ON_FAILURE_CONNECT -> {
                    // Shadows the code parameter and is read as a string, so it is empty when
                    // "status" is absent.
                    val code = jsonObj.optString("status")
                    AppLogUtil.logDebug(logTag, "当前应用不存在,code = $code")
                    // Beans of type 1 feed the debug list and beans of type 0 the release list;
                    // other types are ignored. For example, a type 0 bean with ["1001"] and status
                    // "1001" takes the release branch.
                    if (cloudErrorCodesList.isNotEmpty()) {
                        val releaseErrorList = ArrayList<String>()
                        val debugErrorList = ArrayList<String>()
                        cloudErrorCodesList.forEach {
                            if (it.type == 1) {
                                debugErrorList.addAll(it.errorCodeList)
                            }

                            if (it.type == 0) {
                                releaseErrorList.addAll(it.errorCodeList)
                            }
                        }

                        // Checked first, so a code present in both lists only registers an exit
                        // callback with empty handlers for this listener's deviceId.
                        if (code.isNotEmpty() && releaseErrorList.isNotEmpty() && releaseErrorList.contains(code)) {
                            CloudSessionManager.getInstance()
                                .setCloudCallback(deviceId, object : ExitCallback {
                                    override fun exitSuccess() {
                                    }

                                    override fun onFail(message: String) {
                                    }
                                })
                        } else if (code.isNotEmpty() && debugErrorList.isNotEmpty() && debugErrorList.contains(
                                code
                            ) && context != null
                        ) {
                            // Runs only when handleView has stored a context. The SDK is destroyed
                            // before the player activity is finished.
                            CloudSessionManager.getInstance().run {
                                destroySdk(context!!)
                                finishCloudPlayerActivity()
                            }
                        }
                    }
                    // True even when no list contains the code or no error codes were supplied.
                    return true
                }

                ACTION_ON_UPLOAD_LOCAL_APPS -> {
                    AppLogUtil.logDebug(logTag, "上传本地应用")
                    return true
                }

                ACTION_SCREENSHOT_UPDATE -> {
                    // A missing "data" object returns false.
                    val data = jsonObj.optJSONObject("data")
                    data?.let {
                        val deviceId = it.optString("deviceId")
                        val path = it.optString("path")
                        AppLogUtil.logDebug(logTag, "ACTION_SCREENSHOT_UPDATE ---> $path")
                        // The local deviceId shadows the property, so the comparison is against
                        // userPhoneId. The path is cached under the game id as a string, e.g. key
                        // "42" for gameId 42.
                        if (deviceId == userPhoneId) {
                            screenshotListener?.onScreenshot(gameId, deviceId, path)
                            MmkvPrefs.putStringWithContext(BTApp.getContext(), gameId.toString(), path)
                        }
                        return true
                    }
                    return false
                }

                ACTION_CHANGE_PHONE -> {
                    AppLogUtil.logDebug(logTag, "切换云机")
                    return true
                }

                ACTION_ON_CLOUD_2_APP_MESSAGE -> {
                    dealCustomMessage(jsonObj)
                    // Returns false even though the message was processed.
                    return false
                }

                ACTION_USER_PERMISSION -> {
                }

                ON_LAUNCH_SUCCESS -> {
                    // Starts the clock that showBackAppDialog measures against.
                    GGSMD.reportCloudIdleBallView()
                    launchTime = SystemClock.elapsedRealtime()
                    AppLogUtil.logDebug(logTag, "启动云机成功")
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun handleView(context: Context?, view: View?): Boolean {
        // Stored even for views that are not handled, and a null context overwrites an earlier
        // one.
        this.context = context
        view?.apply {
            // Events from the placeholder view are consumed.
            if (id == R.id.cloud_player_space_view) {
                // 占位视图的事件直接消费
                return true
            } else if (id == R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming) {
                // Without a context the hold-streaming tap is not consumed and the method returns
                // false.
                context?.let {
                    showBackAppDialog(it, view)
                    return true
                }
            }
        }
        return false
    }

    /**
     * 处理支付逻辑
     */
    private fun handlePayment(context: Context, payJson: String) {
        try {
            val jsonObject = JSONObject(payJson)
            val payType = jsonObject.optInt("payType")
            val param = jsonObject.optString("param")
            when (payType) {
                1 -> {//支付宝
                    if (PackUtils.isZFBAvilible(context)) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(param)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    } else {
                        MessageUtil.showMessage("请先安装支付宝应用")
                    }
                }
                2 -> {//微信
                    if (PackUtils.isWeixinAvilible(context)) {
                        if (StringUtils.isNotEmpty(param) && param.contains("weixin://")) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(param)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        } else {
                            PayWeChatActivity.jump(context, param, "", true)
                        }
                    } else {
                        MessageUtil.showMessage("请先安装微信应用")//没安装
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 返回游戏时中断时长的弹框
     */
    private fun showBackAppDialog(context: Context, view: View?) {
        // With launchTime 0 this is the time since boot. The event is tracked only when
        // formatDuration returns a non-empty string.
        val msLong = SystemClock.elapsedRealtime() - launchTime
        val duration = AppUtils.formatDuration(msLong)
        if (StringUtils.isNotEmpty(duration)) {
            GGSMD.trackMinimizeClick(duration)
        }
        view?.let {
            // 显示云游菜单
            view.rootView.findViewById<View>(R.id.sq_cloudplay_ctrl_panel_float).callOnClick()
            view.rootView.findViewById<View>(R.id.sq_cloudplay_ctrl_panel_float).visibility = View.VISIBLE
        }

        // The dialog keeps the context of its first creation, and later calls reuse it.
        if (backAppDialog == null) {
            // True means confirm and false means cancel. On confirm, launchTime is reset only when
            // a duration was tracked.
            backAppDialog = CloudGameBackAppDialog(context) {
                if (it) {
                    val time = SystemClock.elapsedRealtime() - launchTime
                    val dur = AppUtils.formatDuration(time)
                    if (StringUtils.isNotEmpty(dur)) {
                        GGSMD.trackCloudBallMinimizeConfirmClick(dur)
                        launchTime = 0
                    }
                } else {
                    GGSMD.trackCloudBallMinimizeCancelClick()
                }
            }
        }

        // Stops a showing dialog from being shown again.
        if (backAppDialog!!.isShowing) {
            return
        }

        backAppDialog?.show()
    }

    /**
     * 发送云游错误事件
     */
    private fun reportCloudError(jsonObj: JSONObject) {
        try {
            val reportCode = jsonObj.optString("status")
            // Only statuses listed in CloudErrorCodes.codes are reported. postValue allows this to
            // run off the main thread.
            if (!CloudErrorCodes.codes.contains(reportCode)) {
                return
            }
            val message = jsonObj.optString("message")
            val cloudErrorEvent: MutableLiveData<CloudErrorBean> = ClassifyEvent.instance.cloudErrorEvent
            cloudErrorEvent.postValue(CloudErrorBean(gameId, reportCode, message))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理异常情况
     */
    private fun dealCustomMessage(jsonObj: JSONObject){
        // The message field is itself JSON. A non-JSON message throws and is caught below.
        val message = jsonObj.optString("message")
        try {
            val messageObj = JSONObject(message)
            // optInt gives 0 when status is missing, and only 100023 is acted on.
            val status = messageObj.optInt("status")
            val cloudDeviceId = messageObj.optString("cloudDeviceId")
            when(status){
                100023->{
                    if (context != null) {
                        // Built once, so cloudDeviceId and message stay the values captured from
                        // the first 100023 message.
                        if (closeCloudGameDialog == null) {
                            closeCloudGameDialog = CloseCloudGameDialog(context!!) {
                                // Cancel does nothing. Confirm requests the exit, and only a
                                // successful exit destroys the SDK, dismisses the dialog and
                                // closes the player.
                                if (it) {
                                    exitCloudGame(cloudDeviceId, message) {
                                        CloudSessionManager.getInstance().destroySdk(context!!)
                                        closeCloudGameDialog?.dismiss()
                                        finishCloudPlayerActivity()
                                    }
                                }
                            }
                        }

                        if (closeCloudGameDialog!!.isShowing) {
                            return
                        }

                        closeCloudGameDialog?.show()
                    } else {
                        // Without a stored context no dialog can be shown, so the exit is
                        // requested at once and a toast follows on success.
                        exitCloudGame(cloudDeviceId, message) {
                            MessageUtil.showMessage("登陆失败,请重新进入游戏~")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 退出云机
     */
    private fun exitCloudGame(cloudDeviceId: String, message: String, onExit: () -> Unit) {
        // onExit runs only from exitSuccess, so a failed exit leaves the session and any dialog as
        // they are.
        CloudSessionManager.getInstance().setCloudCallback(
            cloudDeviceId, CloudExitCallback(onExit, this@CloudMessageListener, message)
        )
    }

    /**
     * Finishes the first CloudPlayerActivity found in the list from AppUtils.getActivities(), if
     * there is one.
     */
    private fun finishCloudPlayerActivity(){
        // 关闭云游页面
        AppUtils.getActivities().find { it is CloudPlayerActivity }?.finish()
    }

    /**
     * Adapts ExitCallback to a plain lambda and logs under the listener's tag.
     */
    class CloudExitCallback(
        private val onExit: () -> Unit,
        private val listener: CloudMessageListener,
        private val exitMessage: String
    ) :
        ExitCallback {
        override fun exitSuccess() {
            onExit()
            AppLogUtil.logDebug(listener.logTag, "退出云机成功, message = $exitMessage")
        }

        /**
         * Shows the failure message as a toast and does not run onExit.
         */
        override fun onFail(message: String) {
            MessageUtil.showMessage(message)
            AppLogUtil.logDebug(listener.logTag, "退出云机成功, message = $message")
        }
    }
}
