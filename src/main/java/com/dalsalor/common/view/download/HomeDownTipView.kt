/*
 * Shows a download icon whose look follows the download state, and floats a one-time hint bubble
 * under it. getDownTipType reads the state from two download managers, and updateTip swaps the
 * icon or looping animation. After a post, handleTypeChange decides whether to show or hide the
 * hint. The bubble is one lazily inflated layout that the host places and removes through
 * TipCallBack. Once the activity is resumed, it fades out after 5 s. onAttachedToWindow must
 * register the listeners before the first refresh, and onDetachedFromWindow undoes them; the
 * companion flags carry "hint already seen" across every instance.
 */
package com.dalsalor.common.view.download

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.databinding.PopDownTipBinding
import com.dalsalor.yiyuan.main.download.DownloadActivity
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver
import com.dalsalor.yiyuan.main.download.DownloadManager
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import com.dalsalor.yiyuan.utils.extension.ActivityHelper
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.ViewUtils
import com.dalsalor.yiyuan.utils.extension.awaitLifecycleState
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * The showed* fields start from the shared companion flags, so a view created after a hint was
 * persisted never shows that hint again.
 */
class HomeDownTipView(context: Context, attributeSet: AttributeSet?) :
    LottieAnimationView(context, attributeSet) {

    //是否开启深色模式
    private var darkTheme: Boolean = true
    //下载类型
    private var downTipType: DownTipType = DownTipType.NORMAL

    //下载广播监听
    private var downloadReceiver: DownloadBroadcastReceiver? = null

    //是否展示过 待安装
    private var showedFinishTip: Boolean = WaitInstallTipPersistence

    //是否展示过 继续下载
    private var showedStopTip: Boolean = PauseTipPersistence

    private var binding: PopDownTipBinding? = null

    private var resumeJob: Job? = null

    private var tipCallBack: TipCallBack? = null

    //下载tip提示类型
    enum class DownTipType(var type: Int) {
        NORMAL(0),
        DOWNLOAD(3),
        PAUSE(2),
        WAIT_INSTALL(1)
    }

    /**
     * These flags are process-wide and are only ever set to true here. Once one is true,
     * handleTypeChange no longer resets the matching showed* field.
     */
    companion object {
        //浮窗tip记录 继续下载是否展示过
        //是否持久化展示继续下载
        private var PauseTipPersistence = false
        //是否持久化展示等待安装
        private var WaitInstallTipPersistence = false
    }

    //获取下载队列中下载类型  安装类型  正常类型
    private fun getDownTipType(): DownTipType {
        //判断有没有下载中的任务
        return when {
            // A running, uncancelled task in the first manager wins over everything in
            // DownloadEntityManager, so the pause and install states are checked only when nothing is
            // downloading.
            DownloadManager.getInstance(context).taskMap.values.firstOrNull {
                !it.isCancelled && it.status == AsyncTask.Status.RUNNING
            } != null -> {
                DownTipType.DOWNLOAD
            }

            else -> {
                // Any status-7 task returns PAUSE at once, while status 2 only records
                // WAIT_INSTALL and keeps scanning. For example, statuses [2, 7] give PAUSE, [2, 0]
                // give WAIT_INSTALL, and a null or empty list gives NORMAL.
                var type = DownTipType.NORMAL
                DownloadEntityManager.getInstance(context).tasks?.forEach {
                    when (it.status) {
                        //暂停状态
                        7 -> return DownTipType.PAUSE
                        //下载完成 待安装
                        2 -> type = DownTipType.WAIT_INSTALL
                        else -> {}
                    }
                }
                type
            }
        }
    }

    /**
     * The three idle states share one static drawable. DOWNLOAD clears it so the loaded
     * composition can show, then loops the animation back and forth forever.
     */
    private fun setDownloadIcon(type: DownTipType){
        //修改下载图标
        when(type){
            DownTipType.NORMAL,DownTipType.WAIT_INSTALL,DownTipType.PAUSE ->{
                setImageDrawable(ResExpFun.getDrawableById(R.drawable.icon_download_black))
            }
            DownTipType.DOWNLOAD ->{
                setImageDrawable(null)
                setAnimation("icon_download_downing.json")
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
            else -> {}
        }
    }

    /**
     * The old type is passed before it is overwritten, because handleTypeChange needs the previous
     * state to know which hint to dismiss.
     */
    private fun HomeDownTipView.applyDownTipType(type: DownTipType) {
        handleTypeChange(downTipType, type)
        downTipType = type
    }

    /**
     * A hint appears only on entering PAUSE or WAIT_INSTALL while its flag is false. Leaving for
     * NORMAL or DOWNLOAD dismisses it and clears the flag unless it is persisted, so pausing again
     * shows it again. Going straight from PAUSE to WAIT_INSTALL replaces the bubble text through
     * showTipText instead of dismissing it.
     */
    private fun handleTypeChange(old: DownTipType?, new: DownTipType) {
        when(new) {
            DownTipType.PAUSE -> {
                if (!showedStopTip) {
                    showedStopTip = true
                    showTipText("继续下载")
                }
            }
            DownTipType.WAIT_INSTALL -> {
                if (!showedFinishTip) {
                    showedFinishTip = true
                    showTipText("待安装")
                }
            }
            DownTipType.NORMAL ,DownTipType.DOWNLOAD->{
                if (old == DownTipType.PAUSE && showedStopTip) {
                    dismissTip()
                    if (!PauseTipPersistence) showedStopTip = false
                } else if (old == DownTipType.WAIT_INSTALL && showedFinishTip) {
                    dismissTip()
                    if (!WaitInstallTipPersistence) showedFinishTip = false
                }
            }
        }
    }

    //展示下载状态tip
    private fun showTipText(text: String) {
        // Every hint reuses this single inflated root.
        if (binding == null) {
            binding = PopDownTipBinding.inflate(LayoutInflater.from(context), null, false)
        }
        binding?.tipText?.text = text
        // The root is detached before it is re-added, so showing a second hint never adds the same
        // view twice.
        binding?.root?.apply {
            clearAnimation()
            tipCallBack?.onTipRemove(this)
            ViewUtils.removeFromParent(this)
        }

        // The bubble sits just below the icon and is centred on it. For example, an icon at x 300
        // that is 48 wide, with a bubble 120 wide, gives xOffset 24 − 60 = −36 and marginStart
        // 264.
        val location = IntArray(2)
        getLocationOnScreen(location)
        binding?.root?.apply {
            //获取view的真实宽度
            measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            //让tip居中展示
            val xOffset = this@HomeDownTipView.width / 2 - measuredWidth / 2
            //设置margin
            val downLp =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            downLp.topMargin = location[1] + this@HomeDownTipView.height
            downLp.marginStart = location[0] + xOffset
            // The host, not this view, inserts the bubble using these margins.
            tipCallBack?.onTipAdd(this, downLp)

            //如果当前是在后台 先不开始倒计时
            observeResume()
        }
    }

    //展示时如果已在后台  需要等待前台展示后
    private fun observeResume() {

        // Only one resume-waiting job exists at a time. cleanup nulls it, so a later show can
        // start a new one.
        val activity = ActivityHelper.findAppCompatActivity(context)
        if (resumeJob == null && activity != null) {
            resumeJob = ActivityHelper.findLifecycleScope(activity)?.launch {
                activity.lifecycle.awaitLifecycleState(Lifecycle.State.RESUMED) {
                    if (binding?.root?.parent != null) {
                        dismissTip(startLaunch = true, delayTime = 5000)
                    }
                }
            }
        }
        // When the activity is already resumed, the 5 s countdown is scheduled at once instead of
        // waiting for the job.
        if(activity?.lifecycle?.currentState == Lifecycle.State.RESUMED){
            dismissTip(startLaunch = true, delayTime = 5000)
        }
        
    }

    /**
     * @param startLaunch 是否记录tip已被展示
     * @param delayTime 延时多长时间开始执行移除任务
     */
    fun dismissTip(startLaunch: Boolean = false, delayTime: Long = 0) {
        // With startLaunch, the text identifies which hint was on screen. The matching companion
        // flag is then made permanent, so later views skip that hint.
        if (binding != null) {
            scheduleDismiss(delayTime)
            if (startLaunch) {
                when (binding!!.tipText.text.toString()) {
                    "继续下载" -> {
                        if (showedStopTip) {
                            PauseTipPersistence = true
                        }
                    }
                    "待安装" -> {
                        if (showedFinishTip) {
                            WaitInstallTipPersistence = true
                        }
                    }
                }
            }
        }
    }

    /**
     * 重新判断下载状态
     */
    fun refreshTip() {
        updateTip()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initListeners()
        refreshTip()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cleanup()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Edit mode forces NORMAL so the layout preview never touches the download managers.
     */
    private fun updateTip() {
        val type = if (isInEditMode) {
            DownTipType.NORMAL
        } else {
            getDownTipType()
        }
        // The early return keeps an unchanged state from restarting the animation or re-triggering
        // hints. The comparison uses downTipType, which only changes when the posted block runs.
        if (type == downTipType) {
            return
        }
        //修改下载图标
        setDownloadIcon(type)
        // Posting defers the hint logic to a later pass of the view's message queue, after the
        // icon has been swapped.
        post {
            applyDownTipType(type)
        }
        // The stroke colour can only be overridden once the composition has loaded.
        addLottieOnCompositionLoadedListener {
            applyIconTint()
        }
    }

    /**
     * The theme colour is applied only while the host reports itself available. It targets the
     * stroke of one named layer path in the animation.
     */
    private fun HomeDownTipView.applyIconTint() {
        if (!canShowTip()) return
        //根据主题修改描边颜色
        addValueCallback(KeyPath("形状", "形状", "描边 1"), LottieProperty.STROKE_COLOR) {
            if (darkTheme) Color.BLACK else Color.WHITE
        }
    }

    /**
     * dismissTip with no delay removes the bubble through the callback right away, before the
     * receiver and the resume job are released.
     */
    private fun cleanup() {
        dismissTip()
        downloadReceiver?.unregisterReceiver()
        resumeJob?.cancel()
        resumeJob = null
    }

    /**
     * 设置tip展示回调
     */
    fun setShowTipCallBack(tipCallBack : TipCallBack){
        this.tipCallBack = tipCallBack
    }

    /**
     * The host owns the bubble's placement and removal. isAvailable gates both theme changes and
     * icon tinting.
     */
    interface TipCallBack {
        fun isAvailable():Boolean
        fun onTipAdd(view: View, lp: ViewGroup.MarginLayoutParams)
        fun onTipRemove(view: View)
        fun onClick()
    }

    //浮窗淡出效果
    private fun fadeOutView(view: View) {
        // The fade lasts 500 ms. Removal happens only when it ends, so the bubble stays attached
        // and visible while fading.
        view.clearAnimation()
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 500
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // 在动画结束后从父布局中移除view
                tipCallBack?.onTipRemove(view)
                view.invalidate()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

        view.startAnimation(alphaAnimation)
    }

    /**
     * Clicking notifies the host first, then opens the download screen.
     */
    private fun initListeners() {
        //对小圆点点击打开下载
        setOnClickListener {
            tipCallBack?.onClick()
            DownloadActivity.jump(context)
        }

        //监听下载状态改变
        downloadReceiver = object : DownloadBroadcastReceiver(context) {
            // Both download and deletion broadcasts re-derive the state. Repeated events are cheap
            // because updateTip returns early when nothing changed.
            override fun onReceiveDownloader(downloadEntity: DownloadEntity?) {
                updateTip()
            }

            override fun onReceiveDeleteTask(downloadId: Int, url: String?) {
                updateTip()
            }

        }.also { it.registerReceiver() }

        //监听页面跳转事件
        context?.let { ActivityHelper.findAppCompatActivity(it) }?.let {appCompatActivity ->
            NavigatorHelper.getInstance().recomTopResult.observe(appCompatActivity, Observer {
                // On a navigation result the bubble goes immediately, and its hint is marked as
                // permanently seen.
                dismissTip(startLaunch = true)
            })
        }
        // This registration is paired with the unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this)
    }

    /**
     * darkTheme is stored here, so a later applyIconTint call uses the same colour as the static
     * tint set below.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "top_tab_theme_style")
    private fun topTabThemeStyle(darkTheme: Boolean) {
        if (!canShowTip()) return
        this@HomeDownTipView.darkTheme = darkTheme
        imageTintList = ColorStateList.valueOf(if (darkTheme) Color.BLACK else Color.WHITE)
    }

    private fun canShowTip(): Boolean {
        return tipCallBack?.isAvailable() == true
    }


    /**
     * The binding is copied to a local so the coroutine keeps the same root. A delay of zero or
     * less removes the bubble synchronously. A positive delay waits in the lifecycle scope of the
     * bubble's context, then fades it. If no scope is found, nothing is scheduled.
     */
    private fun scheduleDismiss(delayTime: Long) {
        val binding = binding
        if (binding != null) {
            if (delayTime <= 0) {
                tipCallBack?.onTipRemove(binding.root)
            } else {
                val context = binding.root.context
                if (context != null) {
                    ActivityHelper.findLifecycleScope(context)?.launch {
                        delay(delayTime)
                        if (isActive) { fadeOutView(binding.root) }
                    }
                }
            }
        }
    }

}
