/*
 * Receives callbacks from the WeChat open SDK. handleIntent passes the launching or re-delivered
 * intent to onReq for messages opened from WeChat, or to onResp for results. onReq stores the
 * message's extInfo in preferences and opens SplashActivity, optionally with a deep link carrying
 * an H5 path. onResp posts a result flag on the event bus, and both callbacks end by finishing the
 * activity.
 */
package com.norteria.yiyuan.wxapi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.splash.SplashActivity
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import prefs.PrefKeys
import org.json.JSONException
import org.json.JSONObject
import org.simple.eventbus.EventBus
import event.AppContextHolder

class WXEntryActivity: Activity(), IWXAPIEventHandler {

    /**
     * Created in onCreate, and onNewIntent depends on that having already run.
     */
    var api: IWXAPI?=null
    /**
     * Keys looked up in extInfo. The parse helpers first check for them by plain substring before
     * parsing JSON.
     */
    val openH5Key = "weixinJumpToH5"
    val wxChannelKey = "wxChannelKey"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "",false)
        api!!.handleIntent(intent, this)
    }

    @Instrumented
    override fun onNewIntent(intent: Intent?) {
        VdsAgent.onNewIntent(this, intent)
        super.onNewIntent(intent)
        AppLogUtil.logDebug("WXEntryActivity", "onNewIntent")
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {

        // Other request types skip straight to the finish() at the end.
        if (baseReq.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX){
            try {

                // A failed cast here, or a JSONException from the parse helpers, is caught below,
                // which skips navigation.
                val appId = (baseReq as ShowMessageFromWX.Req).message.mediaObject as WXAppExtendObject

                if (!TextUtils.isEmpty(appId.extInfo)){
                    // This is a substring test only: extInfo that contains the key text is parsed
                    // as JSON, and anything else is stored raw.
                    if (appId.extInfo.contains(openH5Key)){
                        val channelValue = parseWxChannelValue(appId.extInfo)
                        val h5Value = parseOpenH5Value(appId.extInfo)
                        if (!TextUtils.isEmpty(channelValue)){
                            MmkvPrefs.putStringWithContext(BTApp.getContext(), PrefKeys.wxAppIdKey,appId.extInfo)
                        }

                        if (!TextUtils.isEmpty(h5Value)){
                            val intent = Intent(this,SplashActivity::class.java)
                            intent.data = Uri.parse("yiyuan://norteria/web?path="+h5Value)
                            startActivity(intent)
                            finish()
                            return
                        }

                    }else{
                        MmkvPrefs.putStringWithContext(BTApp.getContext(), PrefKeys.wxAppIdKey,appId.extInfo)
                    }
                }else{
                    // Reached only when extInfo is empty, and that empty value is still passed to
                    // storage.
                    MmkvPrefs.putStringWithContext(BTApp.getContext(), PrefKeys.wxAppIdKey,appId.extInfo)
                }
                // Reached when extInfo lacks the H5 key, or when it has that key with an empty
                // value.
                val jumpIntent = Intent(this,SplashActivity::class.java)
                startActivity(jumpIntent)
                finish()

            }catch (e: Exception){
                e.printStackTrace()
            }
        }


        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        val type = baseResp.type
        val errCode = baseResp.errCode
        val code = "onResp_${type}_${errCode}"
        AppLogUtil.logDebug("WXEntryActivity", code)
        // Only responses of type 5 post an event. errCode 0 counts as success and any other code
        // as failure, and both go out under the tag "wx_pay_state".
        if (type == 5){
            val isSuccess = errCode == 0
            if (isSuccess){
                //event bus通知
                EventBus.getDefault().post(AppContextHolder(true), "wx_pay_state")
            }else{
                //event bus通知
                EventBus.getDefault().post(AppContextHolder(false), "wx_pay_state")

            }
        }
        finish()
    }

    /**
     * Returns "" when the key text is absent or its value is missing. Throws JSONException when
     * info contains the key text but is not a JSON object.
     */
    @Throws(JSONException::class)
    fun parseOpenH5Value(info: String): String{
        if (info.contains(openH5Key)){
            val jsonObject = JSONObject(info)
            return jsonObject.optString(openH5Key)
        }
        return ""
    }

    /**
     * Follows the same rules as parseOpenH5Value, applied to the channel key.
     */
    @Throws(JSONException::class)
    fun parseWxChannelValue(info: String): String{
        if (info.contains(wxChannelKey)){
            val jsonObject = JSONObject(info)
            return jsonObject.optString(wxChannelKey)
        }
        return ""
    }

}
