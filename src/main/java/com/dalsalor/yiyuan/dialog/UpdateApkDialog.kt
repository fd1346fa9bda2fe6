/*
 * Shows a fixed-width update prompt for the version in CheckVerData, which neither back press nor
 * an outside touch can cancel, and moves its button through three states: ready to update,
 * downloading with a percentage, and ready to install. A click installs at once when the package
 * is already complete; otherwise it resets progress to 0 and starts a download. That download's
 * listener throttles progress redraws, installs and caches the version on success, and falls back
 * to the idle state on failure. Closing reports the event, passes false to the callback and stores
 * the close time.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.download.ProgressListener
import app.util3.ToastUtil
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.databinding.DialogUpdateApkBinding
import com.dalsalor.yiyuan.manager.UpdateManager
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.extension.DimensionExt

class UpdateApkDialog(
    private val activity: Activity,
    private val versionData: CheckVerData,
    downloadCompleteInWifi: Boolean = false, // 默认是未下载完成
    private val callBack: ((isUpdate: Boolean) -> Unit)? = null
) :
    BaseFullScreenDialog<DialogUpdateApkBinding>(activity) {

    companion object {
        /**
         * 进度间隔
         */
        const val PROGRESS_INTERVAL = 500
    }

    /**
     * 是否需要下载
     */
    private val needDownload = downloadCompleteInWifi.not()

    /**
     * 上次处理进度时间
     */
    private var lastProgressTime = 0L

    /**
     * 下载进度
     */
    private var downloadProgress = -1
    //是否下载完成
    private var isDownloadComplete = downloadCompleteInWifi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With both turned off, ivClose is the only control in this class that dismisses the
        // dialog and reports to callBack.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        AnalyticsEvents.reportVersionPopupView(versionData)

        setDialogSize()
        bindVersionInfo()
        setClickListeners()
    }

    private fun setDialogSize() {
        window?.let {
            val params = it.attributes
            // The dialog width leaves 80dp in total beside it; for example, a 1080px-wide screen
            // at 3x density gives 1080 - 240 = 840px.
            params.width = DimensionUtils.getScreenWidth(activity) - DimensionExt.instance.dpToPx(80)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
    }

    private fun bindVersionInfo() {
        binding.apply {
            tvVersion.text = "版本：" + versionData.versionName
            tvDesc.text = versionData.desc
            tvDesc.movementMethod = ScrollingMovementMethod.getInstance()


            // The downloaded tip follows the isWifiStatus flag of the version data, not the
            // downloadCompleteInWifi constructor argument.
            tvDownloadedTips.visibility = if (versionData.isWifiStatus) View.VISIBLE else View.GONE
            // 根据下载状态初始化按钮状态
            updateButtonState()
            // 关闭按钮
            ivClose.visibility = if (versionData.must == 1) View.GONE else View.VISIBLE
        }
    }

    private fun setClickListeners() {
        binding.apply {
            progressButton.setOnClickListener { onUpdateClick(it) }
            ivClose.setOnClickListener { onCloseClick(it) }
        }
    }

    override fun createBinding(): DialogUpdateApkBinding {
        return DialogUpdateApkBinding.inflate(layoutInflater)
    }

    fun onUpdateClick(view: View) {
        when {
            // 已下载完成，直接安装
            isDownloadComplete -> {
                callBack?.invoke(true)
                UpdateManager.instance.installApkFromUrl(versionData.url)
                AnalyticsEvents.reportVersionUpdateInstallClick(versionData)
            }
            // 未下载或下载失败，开始下载
            needDownload -> {
                // Moving progress off -1 before the redraw switches the button to the disabled
                // downloading state at 0% while the download starts.
                downloadProgress = 0
                updateButtonState()
                AnalyticsEvents.reportUpdateButtonClick(versionData)
                startDownload(versionData)
            }
        }
    }

    fun onCloseClick(view: View) {
        AnalyticsEvents.reportVersionPopupCloseClick(versionData)
        callBack?.invoke(false)
        // Stores the close time in milliseconds under the "updatetime" key.
        MmkvPrefs.putLongWithContext(BTApp.getContext(), "updatetime", System.currentTimeMillis())
        dismiss()
    }

    /**
     * Picks the label, progress and enabled state with completion checked first. Complete shows
     * "安装" at 100 and enabled, progress -1 shows "立即更新" at 100 and enabled, and any other value,
     * e.g. 42, shows "下载中 42%" at 42 and disabled.
     */
    private fun updateButtonState() {
        binding.apply {
            when {
                isDownloadComplete -> {
                    tvButton.text = "安装"
                    progressButton.setProgress(100)
                    progressButton.setEnabled(true)
                }

                downloadProgress == -1 -> {
                    tvButton.text = "立即更新"
                    progressButton.setProgress(100)
                    progressButton.setEnabled(true)
                }

                else -> {
                    tvButton.text = "下载中 $downloadProgress%"
                    progressButton.setProgress(downloadProgress)
                    progressButton.setEnabled(false)
                }
            }
        }
    }

    private fun startDownload(checkVerData: CheckVerData) {
        val progressListener = object : ProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgress(progress: Int) {
                // 进度回调
                if (System.currentTimeMillis() - lastProgressTime < PROGRESS_INTERVAL) {
                    // 进度更新间隔太短
                    return
                }
                lastProgressTime = System.currentTimeMillis()

                downloadProgress = progress
                isDownloadComplete = false
                updateButtonState()
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(responseObj: Any) {
                // 下载成功
                isDownloadComplete = true
                downloadProgress = 100
                updateButtonState()
                // 安装
                UpdateManager.instance.installApkFromUrl(checkVerData.url)

                // 缓存升级信息
                UpdateManager.instance.saveCachedUpdateInfo(checkVerData)
                
                AnalyticsEvents.reportVersionUpdateDownloadComplete(checkVerData)
            }

            override fun onFailure(reasonObj: Any) {
                // 下载失败，回到未下载状态
                ToastUtil.show(activity, "下载失败,请重新下载")
                // Resetting to -1 re-enables the button as "立即更新" so the user can try the download
                // again.
                isDownloadComplete = false
                downloadProgress = -1
                updateButtonState()
            }

        }

        //下载apk
        UpdateManager.instance.downloadApkWithListener(checkVerData.url, progressListener)
    }

}
