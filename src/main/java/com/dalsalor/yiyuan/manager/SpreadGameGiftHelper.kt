/*
 * Gathers the tracking, navigation and tip-hint logic for a promoted single-game gift dialog. Each
 * method takes that dialog's SingleSpreadGameBean and reports an event through GGSMD; most dialog
 * events carry launchDialogType, which is derived from InitDataManager. showTipAnimation sets the
 * tipShowing flag, and callers read it through isTipShowing. onCloseClick marks the main pop view
 * as shown in MMKV, and posts the resume_main_pop_view event only the first time.
 */
package com.dalsalor.yiyuan.manager

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.widget.ImageView
import prefs.PrefKeys
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.MmkvPrefs
import org.simple.eventbus.EventBus

object SpreadGameGiftHelper {
    val instance: SpreadGameGiftHelper
        @JvmName("instanceRef") get() = this

    /**
     * The custom getter builds a new TrackData on every access.
     */
    private val trackData: TrackData
        get() = TrackData.create().withDefaults()

    /**
     * The result is 2 when the init model reports a launch-act dialog type, and 0 otherwise,
     * including when the init model is null.
     */
    private val launchDialogType: Int
        get() {
            val initModel = InitDataManager.initModel
            if (initModel != null && initModel.hasLaunchActDialogType()) {
                return 2
            }
            return 0
        }

    var currentGiftBean: SingleSpreadGameBean? = null

    /**
     * True while the shake hint is on screen; the dialogs hold back their automatic download
     * click meanwhile.
     */
    private var tipShowing = false

    fun isTipShowing(): Boolean = tipShowing

    fun onCloseClick(giftBean: SingleSpreadGameBean) {
        GGSMD.trackHomeDetailsCloseClick(
            giftBean.gameId,
            giftBean.gameName,
            giftBean.packageType,
            launchDialogType
        )
        // Once the flag is stored, later closes skip both the write and the event.
        if (!isPopViewShown) {
            MmkvPrefs.putBoolean(PrefKeys.popViewShownKey, true)
            EventBus.getDefault().post("", "resume_main_pop_view")
        }
    }

    private val isPopViewShown: Boolean
        get() {
            return MmkvPrefs.getBoolean(PrefKeys.popViewShownKey, false)
        }

    fun reportGiftAction(actionBtnRawText: String?, giftBean: SingleSpreadGameBean) {
        // Reports only for the raw "install" or "open" labels; any other text, including null,
        // reports nothing.
        if ("安装" == actionBtnRawText || "打开" == actionBtnRawText) {
            GGSMD.homeDetailsStartGameClick(
                giftBean.gameId,
                giftBean.gameName,
                giftBean.packageType,
                launchDialogType
            )
        }
    }

    fun showTipAnimation(context: Context, ivTip: ImageView, giftBean: SingleSpreadGameBean) {
        val first = MmkvPrefs.getBooleanWithContextDefault(
            context,
            PrefKeys.firstLaunchGameDialogKey,
            false
        )
        // tipShowing mirrors the preference, so it stays false and the hint stays hidden when the
        // preference is unset.
        tipShowing = first
        if (first) {
            ivTip.visibility = View.VISIBLE
            // The view rocks between -5° and 5° around its center, 80 ms per swing, with the
            // direction reversing each time. A repeatCount of 4 gives five swings of about 400 ms
            // in all, beginning 2 s after the call.
            val animation: Animation =
                RotateAnimation(-5f, 5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = 80
            animation.repeatMode = Animation.REVERSE
            animation.interpolator = AccelerateInterpolator()
            animation.repeatCount = 4
            val animationSet = AnimationSet(false)
            animationSet.addAnimation(animation)
            ivTip.postDelayed({ ivTip.startAnimation(animationSet) }, 2000)
        } else {
            // An existing download task's package type takes priority over the one in the bean.
            val downloadEntity =
                DownloadEntityManager.getInstance(context).findByGameId(giftBean.gameId)
            val packageType = downloadEntity?.packageType
                ?: giftBean.packageType
            GGSMD.trackHomeDetailsSecondOpenView(
                giftBean.gameId,
                giftBean.gameName,
                packageType,
                launchDialogType
            )
            ivTip.visibility = View.GONE
        }
    }

    fun jumpToGameDetail(context: Context, giftBean: SingleSpreadGameBean) {
        val initModel = InitDataManager.initModel
        // subType falls back to 0 when init data is not loaded.
        val subType = initModel?.postSubType ?: 0
        // Reads the property once, which creates a fresh TrackData for this jump.
        val trackData = trackData
        GameInfoActivity.jump(
            context,
            giftBean.gameId,
            GrowingData.createSingleGameData(
                giftBean.gameId.toString(),
                giftBean.gameName ?: "",
                subType
            ),
            trackData
        )
        GGSMD.trackHomeSingleGameDetailClick(
            giftBean.gameId,
            giftBean.gameName ?: "",
            giftBean.packageType
        )
    }

    fun setDownloadText(downBtn: DownloadButton) {
        // Resets the button to state 0 with the label "download".
        downBtn.setStateAndText(0, "下载")
    }

    fun reportOutstock(giftBean: SingleSpreadGameBean, clickType: Int, position: Int) {
        // The result of showTip() is forwarded together with the caller's click type and position.
        GGSMD.reportHomeGameDetailOutstock(
            giftBean.gameId,
            giftBean.gameName ?: "",
            giftBean.showTip(),
            clickType,
            position
        )
    }
}
