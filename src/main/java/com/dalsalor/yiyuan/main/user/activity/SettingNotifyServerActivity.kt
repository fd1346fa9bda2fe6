/*
 * Shows and edits notification settings: two switches store boolean flags in MmkvPrefs and toast
 * the new state, one row opens the system notification settings, and another opens a web guide
 * after a login check. onCreate inflates the binding before initView, which uses it. Each onResume
 * refreshes the notification-enabled flag and requests fresh user data. The observer set up in
 * initView then shows the cached WeChat binding state.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.os.Bundle
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActivitySettingServerNotfyBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.AppPackageUtils
import com.dalsalor.yiyuan.utils.extension.StringExt

class SettingNotifyServerActivity : BaseActivity() {

    fun initView() {
        binding.setNotifyEnabled(AppPackageUtils.areNotificationsEnabled2(this))
        // Both switches show on when nothing is stored yet. This switch uses the key
        // "reserve_auto_download", and the notify switch uses "sp_personalized_recommendations".
        binding.personalizedSwitch.isChecked = MmkvPrefs.getBoolean("reserve_auto_download", true)
        binding.notifySwitch.isChecked = MmkvPrefs.getBoolean("sp_personalized_recommendations", true)
        binding.personalizedSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            MmkvPrefs.putBoolean("reserve_auto_download", isChecked)
            GGSMD.reportPushDownloadSettingClick(isChecked)
            StringExt.instance.showToast((if (isChecked) "已开启" else "已关闭") + "自动下载")
        }
        binding.notifySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            MmkvPrefs.putBoolean("sp_personalized_recommendations", isChecked)
            StringExt.instance.showToast((if (isChecked) "已开启" else "已关闭") + "个性化推荐")
        }
        // The emitted value is ignored, and each change rereads the cached user data. This is how
        // the request made in onResume reaches the screen.
        UserManager.instance.getUserDataLiveData().observe(this, { data: UserData? ->
            updateWechatState(false)
        })
        binding.bindWeChatLayout.setOnClickListener {
            AppPackageUtils.openNotificationSettings(this)
            GGSMD.trackRawEvent("personal_set_push_push_click_count", "个人中心-设置-服务通知-推送通知-点击数")
        }
        binding.notifyLayout.setOnClickListener {
            // The guide opens only when checkLoginOrJump returns true, but the click is tracked
            // either way.
            if (AppSessionHelper.checkLoginOrJump(this)) {
                WebActivity.jump(this, "https://share.app.example/wechat/web/guide")
            }
            GGSMD.trackRawEvent("personal_set_push_wechat_click_count", "个人中心-设置-服务通知-微信-点击数")
        }
    }

    /**
     * Assigned in onCreate before initView runs, so reading it earlier throws.
     */
    lateinit var binding: ActivitySettingServerNotfyBinding
    override fun initData() {
    }

    override fun initViewProperty() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingServerNotfyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Checked again on each resume, because the user may have changed permission in the system
        // settings.
        binding.setNotifyEnabled(AppPackageUtils.areNotificationsEnabled2(this))
        updateWechatState(true)
    }

    /**
     * true requests fresh user data; false shows the WeChat binding state of the cached user data.
     */
    fun updateWechatState(isOpen: Boolean) {
        if (isOpen) {
            UserManager.instance.requestUserData()
        } else {
            val data: UserData? = UserManager.instance.getUserData()
            // With no cached user, the state shows as not bound.
            binding.setPersonalizedEnabled(data?.hasBindWechat ?: false)
        }
    }
}
