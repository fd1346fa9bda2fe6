/*
 * Backs the account deletion screen: the observable fields hold the text and state the layout
 * binds to, and updateAccountInfo fills hintText based on whether the session has a bound phone.
 * accountLogout and getSmsCode turn the Rx network calls into suspend functions that resume with
 * the response, or with null on any error. Each request is stored in subscriptionMap under a fixed
 * key, and that key is used to dispose the previous pending call before a new one starts.
 */
package com.dalsalor.yiyuan.main.user.logout.viewmodel

import androidx.databinding.ObservableField
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.logout.LogoutResultBean
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.RxUtils
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import io.reactivex.android.schedulers.AndroidSchedulers

class LogoutViewModel : BaseViewModel() {

    /**
     * 获取验证码的button文本
     */
    val codeButtonText = ObservableField("获取验证码")

    /**
     * 手机号模式 or 账号模式
     */
    val phoneMode = ObservableField(AppSessionHelper.isBindPhone())

    /**
     * 验证码 文本
     */
    val hintText = ObservableField("")

    /**
     * button 是否可点击
     */
    val buttonEnabled = ObservableField(true)

    /**
     * 注销成功文案
     */
    val logoutSuccessText = ObservableField("注销成功")

    /**
     * 账号信息文案
     */
    val accountInfoText = ObservableField("")

    /**
     * 验证文本（验证码/密码）
     */
    val codeInput = ObservableField("")

    /**
     * 刷新 界面文案
     */
    fun updateAccountInfo() {
        // Phone-bound users see the SMS hint followed by their phone state, while other users see
        // the current username.
        if (AppSessionHelper.isBindPhone()) {
            hintText.set(BTApp.getContext().getString(R.string.string_sms_hint)+AppSessionHelper.getUserData().showPhoneState())
        } else {
            hintText.set(BTApp.getContext().getString(R.string.string_current_user)+AppSessionHelper.getUsername())
        }
    }

    /**
     * 帐号注销
     */
    suspend fun accountLogout(content: String): BaseDataModel<LogoutResultBean>? {
        return suspendCancellableCoroutine { continuation ->
            val map = HashMap<String, Any>()
            // The phone binding picks both the mode and the field name. For example, a phone-bound
            // user entering "1234" sends type=2, code=1234, and any other user sends type=1 with
            // the input as the password.
            map["type"] = if (AppSessionHelper.isBindPhone()) 2 else 1
            if (AppSessionHelper.isBindPhone()) {
                map["code"] = content
            } else {
                map["password"] = content
            }
            // 取消上一次未完成的请求
            RxUtils.disposeQuietly(subscriptionMap["user/accountlogoff"])
            // The response is delivered on the main thread, and errors resume with null, so
            // callers must check for null instead of catching.
            val subscribe = BTApp.getInstances().httpServer.logoffAccount(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ baseModel: BaseDataModel<LogoutResultBean> ->
                    continuation.resume(baseModel)
                }, { throwable: Throwable ->
                    continuation.resume(null)
                })
            // This is stored under the same key disposed above, so the next call can cancel this
            // request if it is still pending.
            subscriptionMap["user/accountlogoff"] = subscribe
        }
    }

    /**
     * 验证码
     */
    suspend fun getSmsCode(): BaseResult? {
        // Type 9 is sent with the session's mobile number.
        return suspendCancellableCoroutine { continuation ->
            val map = mapOf("type" to 9, "mobile" to AppSessionHelper.getMobile())
            // 取消上一次未完成的请求
            RxUtils.disposeQuietly(subscriptionMap["sms/applogin/getcode"])
            val subscribe = BTApp.getInstances().httpServer.getLoginSmsCode(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ baseModel: BaseResult ->
                    continuation.resume(baseModel)
                }, { throwable: Throwable ->
                    continuation.resume(null)
                })
            subscriptionMap["sms/applogin/getcode"] = subscribe
        }
    }
}
