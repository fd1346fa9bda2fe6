/*
 * Manages a floating promotional icon and a bottom web dialog on the game info screen, with every
 * stored value keyed by game id. Popup and icon URLs are cached in MmkvPrefs. When a successful
 * drainage response arrives, the observer writes those URLs and a show flag, then displays the
 * icon through showFloatLogic. The configFloatView observer decides whether the icon may appear
 * and records its answer in drainageEnabled, which dispatchDismissDrainageEvent reads later. init
 * registers the observer that receives the result of refreshDrainage.
 */
package com.dalsalor.yiyuan.main.game.help

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import anim.SpringInterpolator
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.other.PointViewBean
import com.dalsalor.yiyuan.databinding.ActivityGameInfo2Binding
import com.dalsalor.yiyuan.dialog.GameInfoDrainageWebDialog
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.StringUtils
import app.util3.AppConfig as StorageKeys
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

/**
 * 游戏详情页引流助手
 * 负责引流悬浮图标的显示、动画、点击事件以及引流网页弹窗
 */
class DrainageHelper(
    private val activity: GameInfoActivity,
    private val mBinding: ActivityGameInfo2Binding,
    private val gameDetailInfoVM: GameDetailInfoVM,
    private val gameInfoVM: GameInfoVM,
    private val mGameId: Int,
    private val mGameName: String
) {
    /**
     * Cached popup URL, read from prefs during init and again on each icon click; empty means
     * nothing is stored for this game.
     */
    private var downloadUrl = ""
    /**
     * Last configFloatView result, true only when it emitted exactly true; it decides whether
     * dispatchDismissDrainageEvent shows the icon.
     */
    private var drainageEnabled = false
    /**
     * Held so showDialogAtAnchor can skip while a dialog is showing and dismissWebDialog can close
     * it.
     */
    private var webDialog: GameInfoDrainageWebDialog? = null

    fun init() {
        downloadUrl = loadDownloadUrl()
        
        mBinding.drainageGame.containerLayout.setOnClickListener {
            // Read again because observerDrainageConfig may have stored a new URL after init ran.
            downloadUrl = loadDownloadUrl()
            if (StringUtils.isNotEmpty(downloadUrl)) {
                EventBus.getDefault().post(downloadUrl, "game_info_down_click")
            }
            // Tracked even when no URL is posted.
            AnalyticsEvents.trackDetailsCowechatBallClick(mGameId, mGameName)
        }
        
        mBinding.drainageGame.closeFloatView.setOnClickListener {
            // Only hides the view; the stored flag stays true, so a later configFloatView emission
            // or dispatchDismissDrainageEvent can show it again.
            mBinding.drainageGame.containerLayout.visibility = View.GONE
            AnalyticsEvents.reportCowechatBallCloseClick(mGameId, mGameName)
        }
        
        gameDetailInfoVM.configFloatView.observe(activity) {
            drainageEnabled = it == true
            // In this file the flag becomes true only after a successful drainage response, so by
            // default the icon stays hidden for games never fetched.
            val showFlag = MmkvPrefs.getBooleanWithDefault(StorageKeys.gameInfoBottomClickKey + "_" + mGameId, false)
            // downloadUrl here is the value read at init or the last click, not a fresh prefs
            // read.
            if (it == true && StringUtils.isNotEmpty(downloadUrl) && showFlag) {
                showFloatLogic(1)
            } else {
                mBinding.drainageGame.containerLayout.visibility = View.GONE
            }
        }

        // Collect states are requested only when a URL was already cached in prefs at init.
        if (StringUtils.isNotEmpty(downloadUrl)) {
            gameDetailInfoVM.requestCollectStates(mGameId)
        }
        observerDrainageConfig()
    }

    private fun observerDrainageConfig() {
        gameInfoVM.getDrainageLiveData().observe(activity) {
            if (it != null && it.isSuccess && it.data != null) {
                val url = it.data?.popupUrl ?: ""
                val iconUrl = it.data?.iconUrl ?: ""
                // Absent fields are stored as empty strings, replacing any earlier value for this
                // game.
                MmkvPrefs.putString(StorageKeys.gameInfoDrainageViewUrlKey + "_" + mGameId, url)
                MmkvPrefs.putString(StorageKeys.gameInfoDrainageViewIconUrlKey + "_" + mGameId, iconUrl)
                MmkvPrefs.putBoolean(StorageKeys.gameInfoBottomClickKey + "_" + mGameId, true)
                // When the icon is already visible, prefs are refreshed but no event is posted and
                // the icon is not shown again.
                if (mBinding.drainageGame.containerLayout.visibility == View.VISIBLE) {
                    return@observe
                }
                if (StringUtils.isNotEmpty(url)) {
                    // Uses the same event tag as the icon click listener.
                    EventBus.getDefault().post(url, "game_info_down_click")
                    showFloatLogic(1)
                }
            }
        }
    }

    /**
     * 显示引流悬浮图标，status 为 0 时播放出现动画
     */
    private fun showFloatLogic(status: Int) {
        // Read from prefs, so the icon appears only once a non-empty icon URL was stored; an empty
        // one leaves visibility unchanged.
        val iconUrl = loadIconUrl()
        if (StringUtils.isNotEmpty(iconUrl)) {
            Glide.with(activity).load(iconUrl).into(mBinding.drainageGame.newFishIcon)
            mBinding.drainageGame.containerLayout.visibility = View.VISIBLE
            if (status == 0) {
                playFloatAnimation()
            }
            // The view event is reported on the IO dispatcher, 200 ms later when the game name is
            // not blank.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                if (StringUtils.isNotBlank(mGameName)) {
                    delay(200)
                }
                AnalyticsEvents.trackDetailsCowechatBallView(mGameId, mGameName)
            }
        }
    }

    private fun playFloatAnimation() {
        // The 800 ms fade runs first; the 1000 ms spring scale from 0.7 to 1 starts from the
        // fade's end callback, about 1.8 s in total.
        val view: View = mBinding.drainageGame.containerLayout
        val startAnimatorSet = AnimatorSet()
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        startAnimatorSet.playTogether(animator)
        startAnimatorSet.duration = 800
        startAnimatorSet.start()
        val scaleAnimatorSet = AnimatorSet()
        scaleAnimatorSet.playTogether(
            ObjectAnimator.ofFloat(mBinding.drainageGame.containerLayout, View.SCALE_X.name, 0.7f, 1f),
            ObjectAnimator.ofFloat(mBinding.drainageGame.containerLayout, View.SCALE_Y.name, 0.7f, 1f)
        )
        scaleAnimatorSet.duration = 1000
        scaleAnimatorSet.interpolator = SpringInterpolator(0.4f)
        startAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                scaleAnimatorSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Key is suffixed with "_" and the game id to match the writes in observerDrainageConfig, e.g.
     * game 42 reads key + "_42".
     */
    private fun loadIconUrl(): String {
        return MmkvPrefs.getStringWithContextDefault(activity, StorageKeys.gameInfoDrainageViewIconUrlKey + "_" + mGameId, "")
    }

    private fun loadDownloadUrl(): String {
        return MmkvPrefs.getStringWithContextDefault(activity, StorageKeys.gameInfoDrainageViewUrlKey + "_" + mGameId, "")
    }

    fun refreshDrainage() {
        // The result arrives through getDrainageLiveData and is handled by observerDrainageConfig.
        gameInfoVM.getDrainageWebUrl(mGameId)
    }

    fun showDialogAtAnchor(anchorView: View, jumpUrl: String) {
        // Posted so the anchor has been laid out and its height is measured.
        anchorView.post {
            // Dialog height is the anchor height minus 6 dp, e.g. a 400 px anchor at density 3
            // gives 382 px.
            val heightPx = anchorView.height - DimensionUtils.intDpToPxWithContext(6, activity)
            // A call made while a dialog is showing is ignored; webDialog is replaced only when a
            // new dialog is built.
            if (webDialog?.isShowing == true) {
                return@post
            }
            if (StringUtils.isNotEmpty(jumpUrl)) {
                webDialog = GameInfoDrainageWebDialog(activity, jumpUrl, mGameId, heightPx, mGameName).apply {
                    val window = this.window
                    window?.let {
                        val lp = it.attributes
                        // Offsets the dialog 60 dp, combined with the bottom gravity set next.
                        lp.y = DimensionUtils.dpToPx(activity, 60)
                        it.setGravity(Gravity.BOTTOM)
                    }
                    show()
                }
            }
        }
    }

    fun dismissWebDialog() {
        if (webDialog?.isShowing == true) {
            webDialog?.dismiss()
        }
    }

    /**
     * status is forwarded to showFloatLogic, where 0 plays the entrance animation.
     */
    fun dispatchDismissDrainageEvent(status: Int) {
        if (drainageEnabled) {
            showFloatLogic(status)
        }
        // The point sits 23 dp left of the right edge and 60 dp above the bottom, e.g. 1080x2340
        // at density 3 gives (1011, 2160).
        val screenHeight = DimensionUtils.getScreenHeight(activity).minus(DimensionUtils.dpToPx(activity, 60))
        val screenWidth = DimensionUtils.getScreenWidth(activity).minus(DimensionUtils.dpToPx(activity, 23))
        // Posted whether or not drainageEnabled is true.
        ClassifyEvent.instance.dismissDrainageEvent.postValue(PointViewBean(screenWidth.toFloat(), screenHeight.toFloat(), status))
    }
}
