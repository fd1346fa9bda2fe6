/*
 * Routes an incoming deep link for an activity after settling any SDK login it carries.
 * handleSdkLogin routes directly, logs in silently, or fetches the SDK user and asks through
 * AccountSwitchDialog whether to switch; every branch ends in deepLinkJump. deepLinkJump either
 * resolves a jumpFlag into a configured URL and re-dispatches it with the SDK parameters copied
 * across, or routes the link and then shows the SDK float. All work runs on the activity's
 * lifecycle scope.
 */
package com.dalsalor.yiyuan.main.home.helper

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.util3.DeepLinkRouter
import app.util3.MessageUtil
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.dialog.AccountSwitchDialog
import com.dalsalor.yiyuan.http.repository.UserRepository
import com.dalsalor.yiyuan.main.helper.SdkFloatHelper
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeeplinkJump(val activity : AppCompatActivity) {

    /**
     * Kept so that both the successful login and the declining branch can dismiss the dialog after
     * routing.
     */
    private var accountSwitchDialog: AccountSwitchDialog?=null

    companion object {

    }
    /**
     * lifecycleScope is tied to the activity, so coroutines launched here are cancelled when it is
     * destroyed.
     */
    private val lazyScope :LifecycleCoroutineScope  by lazy {
        activity.lifecycleScope
    }

    private fun getScope(): CoroutineScope{
        return lazyScope
    }

    /**
     * Yields an empty string instead of null or an exception, such as the one getQueryParameter
     * throws for opaque URIs, so callers only test isNotEmpty.
     */
    fun Uri.safeGetQueryParameter(key: String): String {
        return runCatching { getQueryParameter(key) }.getOrNull() ?: ""
    }

    fun deepLinkJump(uri: Uri){

        // A non-empty jumpFlag takes priority, and this link is then not routed itself.
        val jumpFlag = uri.safeGetQueryParameter("jumpFlag")
        if (jumpFlag.isNotEmpty()) {
            //跳转多层级
            handleJumpFlag(jumpFlag,uri)
            return
        }
        getScope().launch(Dispatchers.Main) {
            DeepLinkRouter.handleDeepLink(activity,uri)
            showSdkFloat(uri)
        }
    }

    private fun showAccountSwitchDialog(uri: Uri,sdkGameId:String,sdkToken:String,sdkUserId:String,user: UserData,){
        // The callback gets true when the user accepts. Accepting starts the SDK login and leaves
        // the dialog open until that login succeeds. Declining routes the link and closes the
        // dialog.
        accountSwitchDialog = AccountSwitchDialog(activity,user) {
            if (it) {
                GGSMD.reportLoginAccountClick(GGSMD.LoginMehodEnum.SDK, null)
                loginAccountBySdkInfo(uri,sdkGameId, sdkToken, sdkUserId)
            } else {
                deepLinkJump(uri)
                accountSwitchDialog?.dismiss()
            }
            GGSMD.trackSwitchAccountWindowClick(sdkGameId, it)
        }.also {
            it.show()
        }
        GGSMD.trackSwitchAccountWindowView(sdkGameId)
    }

    /**
     * 根据sdk信息登录账号
     */
    private fun loginAccountBySdkInfo(uri: Uri,
                                      sdkGameId: String,
                                      sdkToken: String,
                                      sdkUserId: String,
                                      autoLogin: Boolean = false) {
        getScope().launch(Dispatchers.Main) {
            // Read before logout so the message reflects the earlier session: with a session the
            // message is "已切换", without one it is "登录成功".
            val isSwitch = AppSessionHelper.hasLoginSession()
            AppSessionHelper.logout(activity)

            val result = withContext(Dispatchers.IO) {
                UserRepository.getUserInfoBySdk(sdkGameId, sdkUserId, sdkToken)
            }

            // Success needs a data payload and a non-failing result; autoLogin suppresses the
            // message either way.
            if (result?.data != null && !result.isFail()) {
                // 登录成功
                if (!autoLogin) {
                    val message = if (isSwitch) "已切换" else "登录成功"
                    MessageUtil.showMessage(message)
                }
                AppSessionHelper.onUserLogin(activity,result.data!!)

                // Routing follows onUserLogin so the link is handled under the new account.
                deepLinkJump(uri)
                accountSwitchDialog?.dismiss()
                return@launch
            }

            // 登录失败提示信息
            if (!autoLogin && result?.message != null) {
                MessageUtil.showMessage(result.message!!)
            }

        }
    }

     suspend fun showSdkFloat(uri: Uri){
         val sdkfrom = uri.safeGetQueryParameter("sdkfrom")
         val sdkgameid = uri.safeGetQueryParameter("sdkgameid")
         // The float needs both sdkfrom and sdkgameid.
         if (sdkfrom.isNotEmpty() && sdkgameid.isNotEmpty()) {
             val sdkFloatHelper = SdkFloatHelper()
             sdkFloatHelper.showFloat(activity, sdkgameid, 1000)
         }
    }

    fun handleSdkLogin(uri: Uri) {
        // 获取 sdk 参数
        val sdkgameid = uri.safeGetQueryParameter("sdkgameid")
        val sdkToken = uri.safeGetQueryParameter("sdktoken")
        val sdkuserid = uri.safeGetQueryParameter("sdkuserid")
        // Only the exact value "1" counts as requesting login without a prompt.
        val loginFlag = uri.safeGetQueryParameter("loginFlag") == "1"

        // 判断是否有登录且userid是否相同
        if (AppSessionHelper.hasLoginSession() && sdkuserid == AppSessionHelper.getUserId()) {
            // 直接登录，啥都不用操作
            deepLinkJump(uri)
            return
        }

        // userid token gameid 不为空才进行登录
        if (sdkgameid.isNotEmpty() && sdkToken.isNotEmpty() && sdkuserid.isNotEmpty()) {
            // If init data has not loaded, auto login counts as not allowed.
            val canAutoLoginState = InitDataManager.initModel?.let {
                // 0-允许自动登录1-不允许自动登录
                it.autoLogin == 0
            } ?: false

            // Silent login needs both the link flag and the server setting; otherwise the user is
            // asked.
            if (loginFlag && canAutoLoginState) {
                // 按照后台数据进行自动登录
                GGSMD.reportLoginAccountClick(GGSMD.LoginMehodEnum.SDK_AUTO, null)
                loginAccountBySdkInfo(uri,sdkgameid, sdkToken, sdkuserid, true)
            } else {
                handleUserAccountSwitch(uri,sdkgameid, sdkToken, sdkuserid)
            }

        } else {
            deepLinkJump(uri)
        }
    }

    /**
     * 处理用户账户切换逻辑
     */
    private fun handleUserAccountSwitch(uri: Uri,sdkGameId: String, sdkToken: String, sdkUserId: String) {
        getScope().launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                UserRepository.getUserInfoBySdk(sdkGameId, sdkUserId, sdkToken)
            }
            // The user is fetched first so the dialog can show the account. On failure, the server
            // message is shown if present and the link is routed anyway.
            if (result?.data != null && !result.isFail) {
                showAccountSwitchDialog(uri,sdkGameId, sdkToken, sdkUserId, result.data!!)
                return@launch
            }
            // 显示错误信息
            result?.message?.let { MessageUtil.showMessage(it) }
            deepLinkJump(uri)


        }
    }

    /**
     * 拉取 jumpFlag 跳转配置，命中则带上 sdk 参数再次跳转
     */
    private fun handleJumpFlag( jumpFlag:String,uri: Uri) {
        getScope().launch(Dispatchers.IO) {
            val httpServer = BTApp.getInstances().getHttpServerKt()
            // runCatching turns a request exception into the same fallback as a miss.
            val model = runCatching { httpServer.getJumpFlags(mapOf("code" to "gameDownloadAPPJumpConfig")) }.getOrNull()
            val flags = model?.data
            if (model != null && !model.isFail && !flags.isNullOrEmpty()) {
                // The first matching key wins: jumpFlag=a with entries a and b picks a's value.
                val jumpData = flags.find { it.key == jumpFlag }
                val jumpUrl = jumpData?.value
                if (!jumpUrl.isNullOrEmpty()) {
                    // The SDK parameters are carried over so the second pass can still show the
                    // float. jumpFlag is appended empty so that pass routes the target instead of
                    // looking it up again.
                    val jumpUri = Uri.parse(jumpUrl).buildUpon()
                        .appendQueryParameter("sdkfrom", uri.safeGetQueryParameter("sdkfrom"))
                        .appendQueryParameter("sdkgameid", uri.safeGetQueryParameter("sdkgameid"))
                        .appendQueryParameter("sdktoken", uri.safeGetQueryParameter("sdktoken"))
                        .appendQueryParameter("sdkuserid", uri.safeGetQueryParameter("sdkuserid"))
                        .appendQueryParameter("jumpFlag", "")
                        .build()
                    deepLinkJump(jumpUri)
                    return@launch
                }
            }
            // jumpFlag未命中
            showSdkFloat(uri)

        }
    }

}
