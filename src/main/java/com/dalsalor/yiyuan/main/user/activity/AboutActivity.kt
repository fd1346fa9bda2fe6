/*
 * Shows the about screen: the app version label, links to the agreement, privacy and exemption
 * pages, and a filing-number label whose text and link come from InitViewModel. It also asks
 * UpdateViewModel for version info once on create. If the remote version is newer than the local
 * one, the result is kept in checkVerData. The update button reads that field later to choose
 * between an "already latest" toast and an UpdateApkDialog.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Checkable
import androidx.activity.viewModels
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.databinding.ActivityAboutBinding
import com.dalsalor.yiyuan.dialog.FoobarDialog
import com.dalsalor.yiyuan.dialog.UpdateApkDialog
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel
import com.dalsalor.yiyuan.main.home.viewmodel.UpdateViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UpdateManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.extension.CollectionUtils
import z1.UrlConstants
import com.dalsalor.yiyuan.utils.extension.StringExt.toast

class AboutActivity : BaseActivity() {

    private val binding: ActivityAboutBinding by lazy {
        ActivityAboutBinding.inflate(
            layoutInflater
        )
    }
    val vh by viewModels<UpdateViewModel>()
    private val initViewModel by viewModels<InitViewModel>()
    /**
     * Tap counter for rightIcon. It is never reset, so every tap from the seventh on opens
     * FoobarDialog again.
     */
    var i: Int = 0
    /**
     * Stays null unless the observer found a newer remote version. The update click treats null as
     * "already up to date".
     */
    var checkVerData: CheckVerData? = null

    companion object {
        fun start(act: Activity) {
            act.startActivity(Intent(act, AboutActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.versionText.text = "版本：v${BTApp.version}"
        binding.serviceAgreementText.setOnClickListener {
            WebActivity.jump(this, "https://app.example/protocol/services")
        }
        binding.privacyText.setOnClickListener {
            WebActivity.jump(this, UrlConstants.privacyPolicy)
        }
        binding.exemptText.setOnClickListener {
            WebActivity.jump(this, "https://app.example/protocol/exemption")
        }
        binding.rightIcon.setOnClickListener {
            i++
            if (i > 6) {
                FoobarDialog(this).show()
            }
        }

        // Emissions that are null, or successful with null data, are ignored. A failed result
        // shows its message.
        vh.updateResult.observe(this) {
            if (null == it) {
                return@observe
            }
            if (it.isSuccess) {
                val data = it.data
                    ?: return@observe
                try {
                    // Removes every "v" and dot and then parses, so "v1.2.3" compares as 123. A
                    // name that does not parse throws, the exception is swallowed, and
                    // checkVerData keeps its previous value.
                    val remoteV1 = data.versionName.replace("v", "").replace(".", "").toInt()
                    val localV1 = BTApp.version.replace("v", "").replace(".", "").toInt()
                    // Either a higher versionCode or a higher stripped name marks the remote
                    // version as newer.
                    if (data.versionCode > BTApp.versionCode || remoteV1 > localV1) {
                        checkVerData = data
                    }
                } catch (ignored: Exception) {
                }
            } else {
                CollectionUtils.showMessage(it.message)
            }
        }
        // Runs after the observer is attached so the result is received. Clicking update before it
        // arrives finds checkVerData null.
        vh.aboutCheck()

        val updateView = binding.updateNewText
        updateView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 800 ms
            if (currentTimeMillis - updateView.getLastClickTime() > 800L || updateView is Checkable) {
                // The click time is stored before the network check, so taps that fail for lack of
                // network are also debounced.
                updateView.setLastClickTime(currentTimeMillis)
                if (!AppSessionHelper.isNetworkConnected(this)) {
                    toast("请检查网络状态")
                    return@setOnClickListener
                }
                if (checkVerData == null) {
                    AnalyticsEvents.trackCheckVersionClick(true)
                    toast("已是最新版本")
                    return@setOnClickListener
                }
                checkVerData?.let {
                    // A value above 0 means an APK for this version is already downloaded. In that
                    // case the cached data for that code, with the remote must flag, is shown
                    // instead of the fresh data.
                    val downloadedVersionCode =
                        UpdateManager.instance.getDownloadedVersionCode(it, false)
                    val downloaded = downloadedVersionCode > 0
                    val data = if (downloaded) {
                        UpdateManager.instance.getCachedVerData(downloadedVersionCode, it.must)
                    } else {
                        it
                    }
                    val myDialog = UpdateApkDialog(this, data, downloaded)
                    myDialog.show()
                    // The downloaded flag given to the dialog is also what gets reported.
                    AnalyticsEvents.trackCheckVersionClick(downloaded)
                }
            }
        }
    }

    override fun initViewProperty() {
        // The click does nothing until recordInfo holds a non-empty regQueryUrl. Otherwise the URL
        // is handed to any app that handles ACTION_VIEW.
        binding.recordText.setOnClickListener {
            val info = initViewModel.recordInfo.value
            val regQueryUrl = info?.regQueryUrl
            if (regQueryUrl.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(regQueryUrl)
            startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // An empty regName clears the label. Any other value is shown after the filing-number
        // prefix.
        initViewModel.recordInfo.observe(this){
            if (it?.regName?.isEmpty() == true){
                binding.recordText.text = ""
            }else{
                binding.recordText.text = "APP备案号：${it?.regName}"
            }
        }
        // Triggers the load whose result reaches the observer above.
        initViewModel.loadRecordInfo()
    }
}
