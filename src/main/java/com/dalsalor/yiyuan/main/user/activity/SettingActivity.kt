/*
 * Settings screen whose layout binding reports taps as an integer item type. `onItemClick` maps
 * types 0 to 8 to other screens, system app settings, web pages or logout, and sends analytics
 * events for most of them. Logout goes through a confirmation dialog, then `viewModel.loginout`,
 * and the result comes back via `logoutResult` to `handleLogoutResult`. `binding.checked` mirrors
 * whether `UserManager` holds user data: it is set once at creation and again on each user-data
 * change.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActivitySettingBinding
import com.dalsalor.yiyuan.dialog.LoginOutDialog
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.main.home.viewmodel.SettingViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.AppPackageUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import app.util3.ToastUtil
import z1.UrlConstants

class SettingActivity : BaseActivity() {
    /**
     * Assigned in `onCreate` before any other use. Reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: ActivitySettingBinding
    val viewModel: SettingViewModel by viewModels()

    override fun initData() {

    }

    override fun initViewProperty() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Must come after the binding is inflated, because it registers the click callback on
        // `binding`.
        initView()

        binding.checked = UserManager.getInstance().userData != null

        viewModel.logoutResult.observe(this, this::handleLogoutResult)

        // The emitted value is ignored. The flag is reread from the `UserManager` singleton each
        // time.
        UserManager.getInstance().userDataLiveData.observe(this) { userData: UserData? ->
            binding.checked = UserManager.getInstance().userData != null
        }
    }

    fun initView() {
        binding.setOnItemClickListener { itemType: Int ->
            this.onItemClick(itemType) }
    }

    fun onItemClick(itemType: Int) {
        // Item types outside 0 to 8 do nothing.
        when (itemType) {
            0 -> {
                AccountSafeActivity.start(this)
                AnalyticsEvents.reportPersonalSecurityClick()
            }

            1 -> {
                AppPackageUtils.openAppSettings(this)
                AnalyticsEvents.reportPermissionSettingClick()
            }

            2 ->  {
                val intent = Intent(this@SettingActivity, SettingNotifyServerActivity::class.java)
                startActivity(intent)
                AnalyticsEvents.trackRawEvent("personal_set_push_button_click_count", "个人中心-设置-服务通知-点击数")
            }

            3 -> {
                WebActivity.jump(this, UrlConstants.PROTOCOL_URL)
            }

            4 -> {
                WebActivity.jump(this, "https://portal.example/protocol/third/party")
            }

            5 -> {
                ComplaintsReportActivity.start(this)
                AnalyticsEvents.trackPersonalReportClick()
            }

            6 -> {
                // The feedback page opens only for a logged-in user, but the click event below is
                // recorded either way.
                if(AppSessionHelper.checkLoginOrJump(this)){
                    WebActivity.jump(this, "https://portal.example/suggested/feedback")
                }
                AnalyticsEvents.trackRawEvent("personal_feedback_button_click_count", "个人中心-建议反馈-点击数")
            }

            7 -> {
                AboutActivity.start(this)
            }

            8 -> {
                AnalyticsEvents.trackRawEvent("personal_account_logout_button_click_count", "个人中心-账号信息-退出登录-点击数")
                // Logout runs only after the user confirms in this dialog; cancelling does
                // nothing.
                val okDialog = LoginOutDialog(this, object : OKDialog.OkDialogListener {
                    override fun onOk() {
                        AnalyticsEvents.trackRawEvent("personal_account_logout_confirm_button_click_count", "个人中心-账号信息-退出登录-确认退出-点击数")
                        // The outcome returns asynchronously through `logoutResult`, observed in
                        // `onCreate`.
                        viewModel.loginout()
                    }

                    override fun onCancel() {

                    }
                })
                okDialog.show()
            }
        }
    }

    /**
     * On success it clears the session, shows a toast and finishes the screen after a delay of 500
     * via `TaskUtils`. On failure it shows the server's message and the screen stays open.
     */
    fun handleLogoutResult(model: BaseDataModel<Any>) {
        if(model.isSuccess) {
            AppSessionHelper.logout(this)
            ToastUtil.show(this, "登出成功")

            TaskUtils.postDelayed2(Runnable { this.finishSelf() }, 500)
        } else {
            showToast(model.message)
        }
    }

    private fun finishSelf() {
        this.finish()
    }

    companion object {
        /**
         * Unlike `RechargedListActivity.start`, this opens the screen without a login check.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, SettingActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
