/*
 * Presents a bottom, full-width, content-height promotional dialog for one SingleSpreadGameBean
 * that back presses and outside taps cannot close. onCreate registers with EventBus, fills the
 * layout with either the download or the direct-play view, and installs an ActionListener that
 * handles action numbers 1, 3 and 4 passed to the bound clickListener. Unlike LaunchGameActDialog,
 * an installed package skips download wiring entirely, and the entity listener also drives the
 * showAltTip binding. dismiss writes launchGameDialogDismissKey as true and unregisters from
 * EventBus.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.download.DefaultDownloadStyle
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.databinding.DialogLaunchGameBinding
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackViewHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.SpreadGameGiftHelper
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.PackageUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.report.DownloadEntityFactory
import com.norteria.kapaiougdt00.R
import constants.PrefKeys
import org.simple.eventbus.EventBus

class LaunchGameDialog(context: Activity, giftBean: SingleSpreadGameBean): Dialog(context, R.style.LaunchGameDialog) {

    var bean: SingleSpreadGameBean = giftBean
        private set
    private lateinit var binding: DialogLaunchGameBinding
    val activity: Activity = context
    /**
     * setupDownload uses this value rather than bean.gameId to look up the stored download entity,
     * and it stays 0 until a caller assigns it.
     */
    var gameId = 0
    /**
     * Holds the last 7 or 1 seen by the entity listener, so trackStartDownload fires only for a
     * status 1 right after a 7.
     */
    private var lastStatus: Int = -1

    init {
        binding = DialogLaunchGameBinding.inflate(layoutInflater)
    }

    /**
     * Implemented in setupListeners and handed to the binding; action numbers not matched there do
     * nothing.
     */
    interface ActionListener {
        fun click(actionType: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)

        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        EventBus.getDefault().register(this)

        initContent()
        setupListeners()
    }

    private fun setupListeners() {
        binding.clickListener = object : ActionListener {
            override fun click(actionType: Int) {
                when(actionType) {
                    1 -> {
                        binding.gameBean?.let {
                            // Action 1 opens the bean's activityUrl in WebActivity and tracks the
                            // click, and it does nothing if binding.gameBean is null.
                            WebActivity.jump(activity, it.activityUrl, createTrackData())
                            GGSMD.trackHomeDetail648Click()
                        }
                    }
                    3 -> {
                        SpreadGameGiftHelper.instance.onCloseClick(bean)
                        dismiss()
                    }
                    4 -> {
                        SpreadGameGiftHelper.instance.jumpToGameDetail(activity, bean)
                    }
                }
            }
        }
    }

    private fun initContent() {
        binding.gameBean = bean

        val tipIcon = binding.ivTip
        SpreadGameGiftHelper.instance.showTipAnimation(
            activity, tipIcon, bean
        )
        updateViews()
        // Posted so the track info is attached after the content is set, with a stack path taken
        // at that moment.
        binding.root.post {
            val trackData = createTrackData()
            TrackViewHelper.attachTrackInfo(
                binding.root,
                trackData,
                null,
                bean.gameId,
                bean.gameName,
                bean.gameOs
            )
        }
    }

    private fun createTrackData(): TrackData {
        val trackData = TrackData.create()
        trackData.stack = TrackStackHelper.buildStackPath()
        return trackData
    }

    private fun updateViews() {
        binding.gameBean?.let {
            if (it.isH5Game) {
                binding.download.visibility = View.GONE
                binding.directPlayGame.visibility = View.VISIBLE
                bindDirectPlay(it)
            } else {
                binding.download.visibility = View.VISIBLE
                binding.directPlayGame.visibility = View.GONE
                setupDownloadButton(it)
            }
        }

        binding.gameBean?.let {
            // Reported with 0 and 0 as the last two arguments, and skipped when binding.gameBean
            // is null.
            SpreadGameGiftHelper.instance.reportOutstock(it, 0, 0)
        }
    }

    private fun setupDownloadButton(bean: SingleSpreadGameBean) {
        binding.download.setOnCustomStyle(DefaultDownloadStyle(activity))
        // An installed package only gets state 8 with the start_game text; on that path the
        // entity, its listener and bind are never set up.
        if (!TextUtils.isEmpty(bean.packageName)) {
            val isAppInstalled = PackageUtils.isAppInstalled(activity, bean.packageName)
            if (isAppInstalled) {
                binding.download.setState(8)
                binding.download.setCurrentText(activity.getString(R.string.start_game))
            } else {
                setupDownload()
            }
        } else {
            setupDownload()
        }
    }

    private fun bindDirectPlay(bean: SingleSpreadGameBean) {
        binding.directPlayGame.setGame(activity, bean, createTrackData(), "单游戏浮窗")
    }

    private fun setupDownload() {
        // Without a download url nothing is bound, and showAltTip keeps its binding default.
        if (StringUtils.isEmpty(bean.downloadUrl)) {
            return
        }
        val gameId = this.gameId

        var downloadEntity = DownloadEntityManager.getInstance(activity).findByGameId(gameId)

        // When no stored entity exists, a new one is built from the bean, and after bind it is
        // forced to state 0 with the helper's text.
        val firstOpen = if (downloadEntity == null) {
            downloadEntity = DownloadEntityFactory.instance.fromSpreadGame(bean)
            true
        } else {
            false
        }

        // showAltTip starts from the entity's stored status and is true only when that status is
        // 0.
        setupDownloadEnabled(downloadEntity!!.status)

        binding.download.addEntityListener {
            if (it.status == 0) {
                SpreadGameGiftHelper.instance.setDownloadText(binding.download)

                // Status 0 schedules a simulated tap 500 ms later unless the helper's tip is
                // showing.
                if (!SpreadGameGiftHelper.instance.isTipShowing()) {
                    binding.root.postDelayed({
                        binding.download.performClick()
                    }, 500)
                }
            } else if (it.status == 7) {
                lastStatus = 7
                GGSMD.reportHomePauseDownloadClick(
                    downloadEntity!!.gameId,
                    downloadEntity.gameName,
                    downloadEntity.packageType,
                    0
                )
            } else if (it.status == 1) {
                if (lastStatus == 7) {
                    lastStatus = 1
                    GGSMD.trackStartDownload(
                        downloadEntity!!.gameId,
                        downloadEntity.gameName,
                        downloadEntity.packageType,
                        0
                    )
                }
            } else if (it.status == 2 || it.status == 8 || it.status == 3) {
                binding.download.setStateAndText(it.status, "开始游戏")
            }

            // Runs after every branch, so showAltTip follows each status change, including
            // statuses with no other handling.
            setupDownloadEnabled(it.status)
        }
        binding.download.bind(downloadEntity, createTrackData(), 0) { _, _, action ->
            SpreadGameGiftHelper.instance.reportGiftAction(action, bean)
        }
        if (firstOpen) {
            binding.download.setState(0)
            SpreadGameGiftHelper.instance.setDownloadText(binding.download)
        }

    }

    private fun setupDownloadEnabled(status: Int) {
        binding.showAltTip = status == 0
    }

    override fun dismiss() {
        super.dismiss()
        // The flag is written on every dismissal, including the one triggered by action 3.
        MmkvPrefs.putBooleanWithContext(activity, PrefKeys.launchGameDialogDismissKey, true)

        EventBus.getDefault().unregister(this)
    }
}
