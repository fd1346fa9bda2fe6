package com.dalsalor.yiyuan.main.login.presenter

import android.app.Activity
import android.annotation.SuppressLint

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.login.LoginBean
import com.dalsalor.yiyuan.main.login.activity.BindGameAccountActivity
import com.dalsalor.yiyuan.main.login.activity.PhoneLoginActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

import app.util3.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers

/**
 * 本机手机号一键登录：向运营商取本机号码的登录 token，再用 token 登录。
 * Whenever one-click sign-in cannot be used or fails, the SDK page is closed and phone-code login
 * opens with the same sdkJump flag, in place of the screen that started it.
 */
object LoginHandle {

    /**
     * 取号成功的返回码，其余返回码（授权页已拉起等）只是过程通知
     */
    private const val CODE_TOKEN_SUCCESS = "600000"

    private const val LOGIN_TIMEOUT = 5000

    fun startOneKeyLogin(activity: Activity, sdkJump: Boolean): PhoneNumberAuthHelper {
        val authHelper = PhoneNumberAuthHelper.getInstance(activity, null)
        authHelper.setAuthListener(object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                val result = runCatching { JSONObject(ret) }.getOrNull() ?: return
                if (result.optString("code") == CODE_TOKEN_SUCCESS) {
                    loginWithToken(activity, authHelper, result.optString("token"), sdkJump)
                }
            }

            override fun onTokenFailed(ret: String) {
                fallbackToPhoneLogin(activity, authHelper, sdkJump)
            }
        })
        authHelper.getLoginToken(activity, LOGIN_TIMEOUT)
        return authHelper
    }

    /**
     * 一键登录（API user/applogin/onekey/new），成功后保存登录信息并拉取用户信息
     */
    @SuppressLint("CheckResult")
    private fun loginWithToken(activity: Activity, authHelper: PhoneNumberAuthHelper, token: String, sdkJump: Boolean) {
        val postParams: MutableMap<String, Any> = HashMap()
        postParams["token"] = token
        BTApp.getInstances().httpServer
            .loginByOneKey(BasePresenter.setPostParams_encode(postParams))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model -> onOneKeyLoginResult(activity, authHelper, model, sdkJump) },
                { fallbackToPhoneLogin(activity, authHelper, sdkJump) })
    }

    @SuppressLint("CheckResult")
    private fun onOneKeyLoginResult(activity: Activity, authHelper: PhoneNumberAuthHelper, model: LoginBean, sdkJump: Boolean) {
        when (model.code) {
            0 -> {
                GGSMD.reportLoginAccountClick(GGSMD.LoginMehodEnum.PHONE, "登录")
                AppSessionHelper.onLogin(activity, model.data)
                BTApp.getInstances().httpServer
                    .getMemberInfo(BasePresenter.buildPostBody(HashMap()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ userModel ->
                        if (userModel.code == 0 && userModel.data != null) {
                            AppSessionHelper.onUserLogin(activity, userModel.data)
                            ToastUtil.showMessageOnApp("登录成功")
                        } else {
                            ToastUtil.showMessageOnApp(userModel.message)
                        }
                        authHelper.quitLoginPage()
                        activity.finish()
                    }, {
                        ToastUtil.showMessageOnApp("发生错误")
                        authHelper.quitLoginPage()
                        activity.finish()
                    })
            }
            // 手机号下有多个游戏账号，先选择要绑定的账号
            1005 -> {
                authHelper.quitLoginPage()
                BindGameAccountActivity.start(activity, model.data)
                activity.finish()
            }
            else -> {
                ToastUtil.showMessageOnApp(model.message)
                fallbackToPhoneLogin(activity, authHelper, sdkJump)
            }
        }
    }

    private fun fallbackToPhoneLogin(activity: Activity, authHelper: PhoneNumberAuthHelper, sdkJump: Boolean) {
        // A second answer after the screen has gone (the timeout fallback, or a late reply) opens
        // nothing more.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        authHelper.quitLoginPage()
        PhoneLoginActivity.jump(activity, sdkJump)
        activity.finish()
    }
}
