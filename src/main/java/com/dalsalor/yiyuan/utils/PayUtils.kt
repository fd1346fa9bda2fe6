/*
 * Routes a recharge result to the right screen. For pay type 2 with an https param and a referer
 * URL, it opens PayWeChatActivity. Otherwise the param goes to any app that can view it as a URI.
 */
package com.dalsalor.yiyuan.utils

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData
import com.dalsalor.yiyuan.main.web.pay.PayWeChatActivity
import com.tencent.bugly.crashreport.CrashReport

object PayUtils {
    val instance: PayUtils
        /**
         * The getter returns the object itself; the JvmName makes Java see it as instanceRef().
         */
        @JvmName("instanceRef") get() = this

    /**
     * 处理充值数据
     */
    fun handlePayData(activity: AppCompatActivity, data: RechargeWrapData) {
        // With no inner payload nothing opens; a missing param becomes "", which openUrl ignores.
        val payData = data.data.data ?: return
        val payType = data.payType
        val param = payData.param ?: ""
        val wxRefererUrl = payData.wxRefererUrl ?: ""
        if (payType == 2) {
            if (param.startsWith("https://") && StringUtils.isNotEmpty(wxRefererUrl)
            ) {
                PayWeChatActivity.jump(activity, param, wxRefererUrl)
            } else {
                openUrl(activity, param)
            }
        } else {
            openUrl(activity, param)
        }
    }

    /**
     * 跳转指定url,一般是跳转到其它应用
     */
    fun openUrl(activity: AppCompatActivity, url: String) {
        if (url.isEmpty()) {
            //空字符串,直接return
            return
        }
        try {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val uri = Uri.parse(url)
            intent.data = uri
            // The activity can recognise the result by request code 1011. A failure, such as no
            // app handling the URI, goes to CrashReport instead of crashing.
            activity.startActivityForResult(intent, 1011)
        } catch (t: Throwable) {
            CrashReport.postCatchedException(t)
        }
    }
}
