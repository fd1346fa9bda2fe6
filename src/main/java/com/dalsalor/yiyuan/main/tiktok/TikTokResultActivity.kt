/*
 * Receives an authorization result from the ByteDance open SDK, sends it out over EventBus, then
 * finishes. onCreate sets the layout and calls handleIntent, which passes the launching intent and
 * this activity to the object returned by torredor_2.sq. The overridden onResp and onErrorIntent
 * turn the outcome into either an auth-code event or a failure event.
 */
package com.dalsalor.yiyuan.main.tiktok

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import b5.sq_2
import c5.ixdevia_2
import com.dalsalor.yiyuan.databinding.ActTiktokResultBinding
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import g5.torredor_2
import org.simple.eventbus.EventBus

class TikTokResultActivity : AppCompatActivity(), sq_2 {
    @JvmField
    val tag :String = "----TikTokResultActivity----"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActTiktokResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handleIntent()
    }

    fun handleIntent() {
        val api = torredor_2.sq(this)
        api.torredor(intent, this)
    }

    override fun onReq(req: c5.sq_2?) {
    }

    override fun onResp(resp: ixdevia_2?) {
        if (resp == null) {
            finishWithMessage("baseResp为null")
            return
        }
        when {
            // Only a response of type 2 is cast to Authorization.Response; every other type goes
            // to the generic failure branch.
            resp.type == 2 -> {
                val authResp = resp as Authorization.Response
                when (authResp.isSuccess) {
                    true -> {
                        // The auth code is the event and tiktok_result_callback is the tag. This
                        // path finishes directly, so subscribers get no failure event.
                        EventBus.getDefault().post(authResp.authCode, "tiktok_result_callback")
                        AppLogUtil.logMessage(tag, "授权登陆成功")
                        finish()
                    }
                    false -> {
                        finishWithMessage("授权失败,permission=${authResp.grantedPermissions}, code=${authResp.errorCode}")
                    }
                }
            }
            else -> {
                finishWithMessage("授权失败,code=${resp.errorCode}, code=${resp.errorMsg}")
            }
        }
    }

    override fun onErrorIntent(errorIntent: Intent?) {
        finishWithMessage("授权失败,intent出现错误 = $intent")
    }

    /**
     * Every failure path ends here. It posts the string tiktok_result_callback as the event with
     * an empty tag, logs the message, and closes the activity.
     */
    fun finishWithMessage(message: String?){
        EventBus.getDefault().post("tiktok_result_callback", "")
        AppLogUtil.logMessage(tag, message)
        finish()
    }




}
