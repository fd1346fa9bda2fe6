/*
 * Shows a full-screen promotional pop-up passed in the intent as a PopBean: a video for pop type
 * 3, or an image with an auto-close countdown for pop type 4. Tapping the media opens a topic
 * page, game detail page or web page, chosen by jump type, and records a click event. Tapping
 * close, pressing back, the video ending or failing, and the countdown finishing all go through
 * closeAd. closeAd hides the close button, cancels the shared countDownTimer and finishes through
 * the shared-element return transition built in setupTransitions.
 */
package com.dalsalor.yiyuan.main.home.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.transition.ChangeBounds
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.main.PopBean
import com.dalsalor.yiyuan.custom.dkplayer.base.VideoEnableSensorView
import com.dalsalor.yiyuan.databinding.ActFullAdvertisingBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.StringExt
import z3.ImageLoaders
import app.util3.ToastUtil

class HomeFullAdvertisingActivity : BaseActivity() {

    companion object {
        const val POP_BEAN = "pop_bean"
        const val IMG_SHOW_TIME = 5000L
        const val VIDEO_SHOW_TIME = 8000L
    }

    private var popBean: PopBean? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Countdown length in milliseconds; it stays IMG_SHOW_TIME unless startCountDown sees pop type
     * 3.
     */
    private var showDuration = IMG_SHOW_TIME

    private val binding by lazy { ActFullAdvertisingBinding.inflate(layoutInflater) }

    override fun initViewProperty() {

    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        StatusBarUtils.setStatusBarMode(this, false)

        intent.getSerializableExtra(POP_BEAN)?.let { popBean = it as PopBean }

        // The let block ends with a Unit-returning call, so it never yields null. The run branch
        // therefore runs only when popBean or its data is null, showing a toast and closing at
        // once.
        popBean?.data?.let {
            initView()
            setupClickListeners()
            setupTransitions()
        } ?: run {
            ToastUtil.showMessageOnApp("接口数据异常")
            closeAd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
    }

    private fun initView() {
        // Handle status bar spacing
        val ivCloseLayoutParams = binding.ivClose.layoutParams

        // 适配刘海屏
        if (ivCloseLayoutParams is ConstraintLayout.LayoutParams) {
            // Pushes the close button below the status bar by adding the bar height to its
            // existing top margin.
            ivCloseLayoutParams.topMargin += BTApp.getStatusBarHeight(this)
        }

        // Load image/video based on pop type
        popBean?.data?.let {
            // Pop types other than 3 and 4 load no media and start no timer, so the screen stays
            // until close or back.
            when (it.popType) {
                3 -> playVideo(it.popUrl)
                4 -> {
                    showImage(it.popUrl)
                    startCountDown()
                }
            }
        }

    }

    /**
     * 播放视频
     */
    private fun playVideo(videoUrl: String) = with(binding) {
        // Configure scale type
        videoFull.setScaleType(5)

        // Video ads have no countdown; they close only on completion, on error, or by the user.
        videoFull.playVideo(videoUrl)
        videoFull.setStateChangeListener(object : VideoEnableSensorView.StateChangeListener {

            override fun onPlayerStateChanged(playerState: Int) {}

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // -1: playback error
                    -1 -> {
                        ToastUtil.showMessageOnApp("无活动内容")
                        // The 500 ms delay lets the toast appear before the screen starts
                        // finishing.
                        TaskUtils.postDelayed({
                            closeAd()
                        }, 500)
                    }

                    // 5: playback completed
                    5 -> closeAd()
                }
            }
        })
    }

    private fun showImage(imageUrl: String) {
        // The image and video views share the screen, so the video view is hidden to leave only
        // the image.
        binding.ivFull.visibility = View.VISIBLE

        binding.videoFull.visibility = View.GONE

        ImageLoaders.loadImageOrPlaceholder(
            this@HomeFullAdvertisingActivity,
            binding.ivFull, imageUrl, null
        )
    }

    private fun setupClickListeners() {
        // The image and the video react to a tap the same way, through jumpToTarget.
        binding.ivFull.setOnClickListener { onImageClick(it) }
        binding.videoFull.setOnClickListener { onVideoClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onImageClick(v: View) {
        jumpToTarget()
    }

    private fun onVideoClick(v: View) {
        jumpToTarget()
    }

    private fun onCloseClick(v: View) {
        closeAd()

        // closeAd only starts the finish, so popBean is still set when the close event is tracked.
        AnalyticsEvents.trackHomeVoucherCloseClick(popBean)
    }

    private fun closeAd() {
        // Hiding the close button before the return transition keeps it out of the closing
        // animation.
        binding.ivClose.visibility = View.GONE
        cancelCountDown()
        // Finishes after running the shared-element return transition set in setupTransitions.
        supportFinishAfterTransition()
    }

    private fun setupTransitions() {
        // Shared element return transition
        val changeBounds: ChangeBounds =
            object : ChangeBounds() {
                // The return animator first plays the bounds change with the cover and bottom backgrounds fading
                // in over 500 ms, then fades the scene root from 1.0 to 0.6 over 300 ms, about 800
                // ms in total.
                @SuppressLint("RestrictedApi")
                override fun createAnimator(
                    sceneRoot: ViewGroup?,
                    startValues: TransitionValues?,
                    endValues: TransitionValues?
                ): Animator {

                    // Bounds change animation
                    val animatorSet = super.createAnimator(
                        sceneRoot, startValues, endValues
                    )

                    // Additional animations for other views
                    val titleAlpha =
                        ObjectAnimator.ofFloat(binding.coverBgView, View.ALPHA, 0F, 1F)
                    val contentAlpha =
                        ObjectAnimator.ofFloat(binding.bottomBgView, View.ALPHA, 0F, 1F)
                    val showBackground =
                        AnimatorSet().apply {
                            // An AnimatorSet's duration is applied to every child, so the bounds
                            // change and both fades each take 500 ms.
                            this.duration = 500
                            playTogether(animatorSet, titleAlpha, contentAlpha)
                        }

                    // Then fade the root
                    val rootAlpha = ObjectAnimator.ofFloat(
                        sceneRoot, View.ALPHA, 1.0f, 0.6f
                    )
                    rootAlpha.duration = 300
                    // playSequentially starts the root fade only after all of showBackground has
                    // ended.
                    return AnimatorSet().apply {
                        playSequentially(
                            showBackground, rootAlpha
                        )
                    }
                }
            }.apply {
                duration = 800
            }

        window.sharedElementReturnTransition = changeBounds
        // Opening uses a plain 500 ms bounds change with no extra fades.
        window.sharedElementEnterTransition = ChangeBounds().apply {
            duration = 500
        }
    }

    private fun startCountDown() {
        val popBean = popBean

        // For example, pop type 4 keeps 5000 ms and closes after 5 s, while pop type 3 would
        // switch to 8000 ms.
        if (popBean != null && popBean.data.popType == 3) {
            showDuration = VIDEO_SHOW_TIME
        }

        // onTick does nothing, so the 1000 ms interval has no visible effect; only onFinish, which
        // closes the ad, matters.
        countDownTimer =
            object : CountDownTimer(showDuration, 1000) {

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    closeAd()
                }
            }.start()
    }

    private fun jumpToTarget() {
        val trackData = createDownloadTrack()

        popBean?.data?.let { pb ->
            when (pb.jumpType) {
                1 -> GameTopicActivity.start(this, pb.jumpurl, trackData)

                // jumpurl holds a game id here; when parsing yields -1, no page is opened.
                2 -> StringExt.parseIntOrMinusOne(pb.jumpurl).takeIf { id -> id != -1 }?.let {
                    GameInfoActivity.jump(this, it, trackData)
                }

                3 -> WebActivity.jump(this, pb.jumpurl, trackData)
            }

            // The click is tracked for every jump type, including unknown types and ids that fail
            // to parse.
            AnalyticsEvents.trackHomeVoucherClick(popBean)
        }
    }

    private fun createDownloadTrack(): TrackData {
        // Both track fields get the same simple class name.
        val pageName = HomeFullAdvertisingActivity::class.java.simpleName
        val simpleName = HomeFullAdvertisingActivity::class.java.simpleName
        return TrackData.create(pageName, simpleName)
    }

    /**
     * 取消倒计时
     */
    private fun cancelCountDown() {

        countDownTimer?.cancel()
        // Clearing the reference makes later calls a no-op, since closeAd and onDestroy can both
        // cancel.
        countDownTimer = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs closeAd after the default back handling, so the countdown is also stopped.
        closeAd()
    }

}
