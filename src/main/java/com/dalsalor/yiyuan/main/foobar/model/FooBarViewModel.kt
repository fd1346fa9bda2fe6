/*
 * A ViewModel that holds no state and sends two requests through the app's shared httpServer.
 * postCode submits an authorization code and shows a toast. The toast carries either a fixed
 * success text or the server's message. goToGameTestPager fetches a settings string list under a
 * fixed key and passes the data or error text to the caller's callback.
 */
package com.dalsalor.yiyuan.main.foobar.model

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import app.callback4.StringListCallback
import app.util3.MessageUtil
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.TaskUtils
import java.util.HashMap

class FooBarViewModel : ViewModel() {

    /**
     * 提交授权码
     */
    fun postCode(code: String) {
        val map = HashMap<String, Any>()
        map["code"] = code
        // The code is the body's only field.
        BTApp.getInstances().httpServer.bindTikTokUser(BasePresenter.buildPostBody(map))
                .subscribe({
                    if (it.isSuccess) {
                        // Both outcomes are shown through TaskUtils.runOnUiThread, so the toast is
                        // shown on the UI thread.
                        TaskUtils.instance.runOnUiThread {
                            MessageUtil.showMessageWithContext(AppSessionHelper.getAppContext(), "授权成功")
                        }
                    } else {
                        TaskUtils.instance.runOnUiThread {
                            MessageUtil.showMessageWithContext(AppSessionHelper.getAppContext(), it.message)
                        }
                    }
                }, {})
    }

    /**
     * 跳转游戏试玩
     */
    @SuppressLint("CheckResult")
    fun goToGameTestPager(listener: StringListCallback) {
        val map = HashMap<String, Any>()
        // This fixed key chooses which settings list the server returns.
        map["code"] = "suQiOnHookQaUserId"
        BTApp.getInstances().httpServer.getSettingStringList(BasePresenter.buildGetParams(map)).subscribe({
            // Here success is signalled by code 0, not by isSuccess as in postCode.
            if (it.code == 0) {
                listener.onSuccess(it.data)
            } else {
                listener.onFail(it.message)
            }
        }, {
            // For a Throwable with a null message, toString gives the text "null".
            listener.onFail(it.message.toString())
        })
    }
}
