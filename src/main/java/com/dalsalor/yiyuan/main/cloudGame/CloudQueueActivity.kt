/*
 * Shows a cloud-game trial queue screen and keeps its position and wait time current. The first
 * values come from companion fields that start() sets before launching. While the screen is
 * resumed, a loop asks the view model for fresh data once a minute. Observed results reach
 * handleQueueUpdate, which either refreshes the texts or, once lineUpStatus is 0, finishes the
 * screen and posts a "start_cloud_game" event. A download button built from gameDetail lets the
 * user fetch the game while waiting. Back presses go through an exit dialog that unqueues on
 * confirmation.
 */
package com.dalsalor.yiyuan.main.cloudGame

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.tryPlay.TryPlayStartData
import com.dalsalor.yiyuan.databinding.ActivityCloudQueueUpBinding
import com.dalsalor.yiyuan.main.download.DownloadManager
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.norteria.kapaiougdt00.R
import app.dispatch.AppScopes
import app.kefu.ConsultHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

/**
 * 云游戏排队页面
 * 管理排队状态的显示和轮询更新
 */
class CloudQueueActivity : BaseActivity() {

    private lateinit var binding: ActivityCloudQueueUpBinding
    private val viewModel: CloudTryPlayViewModel by viewModels()

    /**
     * Holds the running poll loop. It is null whenever polling is stopped.
     */
    private var updateJob: Job? = null

    /**
     * 60000 ms is one minute between queue refreshes.
     */
    private val pollIntervalMs = 60000L

    override fun initData() {
        // Results with a null model or null data are ignored, so the texts keep their last values.
        viewModel.tryPlayStartData.observe(this) { model ->
            model?.data?.let { handleQueueUpdate(it) }
        }
    }

    override fun initViewProperty() {
        bindQueueInfo()
        bindClickListeners()
        setupDownloadButton()
        StatusBarUtils.initStatusBar(this)
    }

    /**
     * Cancelling and clearing here matters because startUpdating overwrites updateJob without
     * cancelling it. Each onResume is paired with this call in onPause, so only one loop runs at a
     * time.
     */
    private fun stopUpdating() {
        updateJob?.cancel()
        updateJob = null
    }

    override fun onBackPressed() {
        CloudGameDialogHelper.instance.showExitQueueDialog(this) {
            viewModel.unQueueTryPlayGame()
            finish()
        }
        // The event is sent right away, before the dialog is answered, while the unqueue request
        // and finish() wait for the dialog's callback.

        GGSMD.reportGameTrialQueueExitClick(
            tryPlayData?.gameId,
            tryPlayData?.gameName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, so anything super.onCreate triggers that
        // touches binding finds it set.
        binding = ActivityCloudQueueUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        GGSMD.reportGameTrialQueueView(
            tryPlayData?.gameId,
            tryPlayData?.gameName
        )
    }

    override fun onPause() {
        super.onPause()
        stopUpdating()
    }

    override fun onResume() {
        super.onResume()
        startUpdating()
    }

    private fun startUpdating() {
        // Within this class, the loop ends only through stopUpdating.
        updateJob = AppScopes.ioScope.launch {
            while (isActive) {
                // The delay comes before each request, so after a resume the first refresh arrives
                // a full minute later. Cancelling during the delay ends the loop.
                delay(pollIntervalMs)
                // When tryPlayData is null, gameId falls back to 0. userType is always 2.
                viewModel.startTryPlay(
                    gameId = tryPlayData?.gameId ?: 0,
                    userType = 2
                )
            }
        }
    }

    /**
     * Reuses the stored entity for this game if there is one, otherwise builds a new one. A null
     * gameDetail makes the !! throw, which setupDownloadButton catches.
     */
    private fun buildDownloadEntity(): DownloadEntity {
        val downloadManager = DownloadEntityManager.getInstance(this)
        val existing = downloadManager.findByGameId(gameDetail?.gameId ?: 0)
        val isInstalled =
            DownloadEntityManager.isApkInstalled(this, gameDetail!!.packageName)
        val hasPackageName = StringUtils.isNotEmpty(gameDetail!!.packageName)
        // Only a new entity can start at 3, and only if the package name is non-empty and that app
        // is installed. For example, no stored entity plus an installed package gives 3. Every
        // other case gives 0.
        val defaultStatus =
            if (existing == null && hasPackageName && isInstalled) 3 else 0
        val finalEntity = existing ?: DownloadEntity().apply {
            gameId = gameDetail?.gameId ?: 0
            url = gameDetail?.downloadUrl
            icon = gameDetail?.gameIcon
            status = defaultStatus
            gameName = gameDetail?.gameName
            gameNamePrefix = gameDetail?.gameNamePrefix
            gameNameSuffix = gameDetail?.gameNameSuffix
            packageName = gameDetail?.packageName
            md5 = gameDetail?.md5code
        }
        return finalEntity
    }

    private fun setupDownloadButton() {
        try {
            val entity = buildDownloadEntity()
            // When the entity's status is 0, this swaps the label to "等待中" if the download limit
            // is reached, and always reports the click.
            binding.downloadButton.bindDownload(entity, null, 0) {
                i: DownloadEntity?, data: Int, s: String? ->
                if (i?.status == 0) {
                    val dm = DownloadManager.getInstance(this)
                    // 如果达到最大下载数量
                    if (dm.isMaxConcurrentReached) {
                        binding.downloadButton.setCurrentText("等待中")
                    }

                    GGSMD.reportCloudTrialQueueDownloadClick(
                        tryPlayData?.gameId,
                        tryPlayData?.gameName
                    )
                }
            }
        } catch (e: Exception) {
            // A failure in building or binding only logs the trace and leaves the button unbound.
            e.printStackTrace()
        }
    }

    private fun bindClickListeners() = with(binding) {
        serviceImage.setOnClickListener {
            GGSMD.reportGameTrialServiceClick(
                tryPlayData?.gameId,
                tryPlayData?.gameName
            )
            // An empty string and 0 are passed as they stand to ConsultHelper.openConsult.
            ConsultHelper.openConsult(this@CloudQueueActivity, "", 0)
        }

        backButton.setOnClickListener { onBackPressed() }
    }

    private fun bindQueueInfo() = with(binding) {
        queueNumText.text = getString(R.string.queue_num_format, tryPlayData?.lineUpNum ?: 0)
        // Integer division, so a lineUpTime of 150 shows as 2.
        queueTimeText.text = getString(R.string.queue_time_format, (tryPlayData?.lineUpTime ?: 0) / 60)
        gameNameText.text = tryPlayData?.gameName ?: ""
    }

    private fun handleQueueUpdate(data: TryPlayStartData) {
        val status = data.lineUpStatus

        // Status 0 ends the queue. The screen finishes right away, and the event is posted 500 ms
        // later.
        if (status == 0) {
            binding.root.postDelayed({
                EventBus.getDefault().post(0, "start_cloud_game")
            }, 500)
            finish()
        } else {
            with(binding) {
                queueNumText.text = getString(R.string.queue_num_format, data.lineUpNum)
                queueTimeText.text = getString(R.string.queue_time_format, data.lineUpTime / 60)
            }
        }
    }

    companion object {

        /**
         * These static fields are shared by every instance and outlive the activity. Every method
         * here reads them rather than the intent.
         */
        var tryPlayData: TryPlayStartData? = null
        var gameDetail: GameInfoResult.DataBean? = null

        fun start(activity: Activity, data: TryPlayStartData?, gameDetail: GameInfoResult.DataBean?) {
            val intent = Intent(activity, CloudQueueActivity::class.java)
            // The fields are set before startActivity so the new instance can read them in
            // onCreate.
            tryPlayData = data
            this.gameDetail = gameDetail
            activity.startActivity(intent)
        }

    }


}
