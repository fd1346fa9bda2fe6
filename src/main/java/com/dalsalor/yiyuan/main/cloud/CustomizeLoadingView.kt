/*
 * Loading view for a cloud play start that loops a Lottie animation and reports progress only as
 * text through a listener. BaseStartLoadingView calls the notify overrides: start loops the
 * animation, stop pauses it, end cancels it, and progress is turned into a percentage string for
 * the listener.
 */
package com.dalsalor.yiyuan.main.cloud

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.norteria.kapaiougdt00.R
import com.zallevan.client.widget.BaseStartLoadingView

/**
 * 云试玩启动时的加载页：游戏图标、加载动画与进度文字。进度文字交给 setListener 设置的监听显示。
 */
class CustomizeLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseStartLoadingView(context, attrs, defStyleAttr) {

    fun interface LoadingTextListener {
        fun onLoadingText(message: String)
    }

    /**
     * Until setListener is called, progress updates are dropped.
     */
    private var listener: LoadingTextListener? = null

    fun setListener(listener: LoadingTextListener) {
        this.listener = listener
    }

    override fun getLayoutResId(): Int = R.layout.layout_customize_loading

    /**
     * Runs from the base constructor, before this class's fields exist, so views are looked up
     * when needed instead of being kept here.
     */
    override fun findViews(view: View) {
    }

    /**
     * Looked up on every call; null when the layout has no such view, and each caller then does
     * nothing.
     */
    private fun loadingAnimation(): LottieAnimationView? = findViewById(R.id.lav_loading)

    override fun notifyStartLoading() {
        loadingAnimation()?.apply {
            // -1 repeats the animation indefinitely until it is paused or cancelled.
            repeatCount = -1
            playAnimation()
        }
    }

    override fun notifyStopLoading() {
        loadingAnimation()?.pauseAnimation()
    }

    override fun notifyEndLoading() {
        loadingAnimation()?.cancelAnimation()
    }

    override fun notifyLoadingProgress(percent: Float, progress: Int) {
        // Only the integer progress is shown, e.g. 42 becomes "42%".
        listener?.onLoadingText("$progress%")
    }
}
