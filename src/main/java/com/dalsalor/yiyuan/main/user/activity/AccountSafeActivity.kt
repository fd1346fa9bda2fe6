/*
 * Account-security screen that can only be reached through a login check. It binds the current
 * UserData into the layout and keeps it bound through a LiveData observer. A single position
 * callback routes taps 0 to 3 to the phone-change, password, ID-verification and
 * account-cancellation flows. The screen closes itself when a "login_out" event arrives on the
 * event bus.
 */
package com.dalsalor.yiyuan.main.user.activity

import app.callback3.PositionClickCallback
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.userinfo.CheckType
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActivityAccountSafeBinding
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 账号安全
 */
class AccountSafeActivity : BaseActivity() {

    lateinit var binding: ActivityAccountSafeBinding

    companion object {

        fun start(activity: Activity) {
            // Only opens the screen when checkLoginOrJump returns true.
            if (!AppSessionHelper.checkLoginOrJump(activity)) {
                return
            }
            val intent = Intent(activity, AccountSafeActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSafeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun initViewProperty() {

    }

    override fun initData() {

    }

    fun initView() {
        // Each user-data emission, null included, is pushed into the binding so the layout follows
        // login changes.
        UserManager.instance.getUserDataLiveData().observe(this) {
            checkLogin(it)
        }

        // Positions outside 0 to 3 do nothing.
        binding.clickHandler = PositionClickCallback {
            when (it) {
                //修改手机号
                0 -> {
                    AuthCurrentPhoneActivity.jump(this, AppSessionHelper.isBindPhone())
                }
                //修改登陆密码
                1 -> {
                    // With a bound phone, the password change first verifies the current phone.
                    // Without one, it goes straight to setting a new password.
                    if (AppSessionHelper.isBindPhone()) {
                        AuthCurrentPhoneActivity.jump(this, CheckType.pwd)
                    } else {
                        SetNewPWDActivity.jump(this, true, "")
                    }
                }
                //身份证验证
                2 -> {
                    if (AppSessionHelper.checkLoginOrJump(this)) {
                        val isUserAuth = AppSessionHelper.isUserAuthed()
                        // The analytics value is 1 when the user is verified, but VerifyIDActivity
                        // gets 2 in that case, so the two codes are mirrored.
                        AnalyticsEvents.reportIdentityVerifyPageView(if (isUserAuth) 1 else 2)
                        VerifyIDActivity.jump(this, if (isUserAuth) 2 else 1)
                    }
                }
                //注销账号
                3 -> {
                    LogoutMainActivity.start(this)
                    AnalyticsEvents.reportLogoutClick()
                }
            }

        }
    }

    /**
     * Only stores the data in the binding and checks nothing. A null value is passed through.
     */
    fun checkLogin(it: UserData?) {
        binding.userData = it
    }

    /**
     * Runs on the main thread for the "login_out" tag. The string payload is ignored and the
     * screen is finished.
     */
    @Subscriber(tag = "login_out", mode = ThreadMode.MAIN)
    private fun loginOut(sttr: String) {
        finish()
    }
}
