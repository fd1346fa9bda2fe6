/*
 * Animates the game recommendation card into or out of the bottom navigator button whenever the
 * observed Boolean changes. Each change launches a coroutine in the fragment's view lifecycle
 * scope. That coroutine cancels the previous animation job, waits until both views have had a
 * layout pass, then plays a combined scale, move and fade. When showing, it also reports an icon
 * exposure. animationJob is the only state carried between calls, and cancellation while waiting
 * or animating hides both views. The two views are read from the fragment's binding at
 * construction, so the binding must exist by then.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 游戏卡片可见性观察者
 */
class GameCardObserver(private val fragment: ChatRoomFragment) : Observer<Boolean> {

    val recommendCardView: View = fragment.mBinding.layoutGameRecommendCard.root
    val bottomNavigatorButton: ImageView = fragment.mBinding.nimChartInputBar.btnBottomNavigator
    /**
     * Job of the most recent launch; each onVisibilityChanged call replaces it, and the new
     * coroutine cancels the old one.
     */
    private var animationJob: Job? = null

    override fun onChanged(value: Boolean) {
        onVisibilityChanged(value)
    }

    /**
     * 游戏卡片可见性变化加载,动画
     */
    fun onVisibilityChanged(show: Boolean) {

        // Captured before reassignment so the new coroutine cancels the previous job and not
        // itself.
        val currentJob = animationJob
        animationJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            // 取消之前的动画
            currentJob?.cancel()
            try {
                // 等待布局稳定
                waitNextFrame(arrayOf(bottomNavigatorButton, recommendCardView)) {
                        // 强制清除所有视图属性
                        bottomNavigatorButton.animate().setListener(null).cancel()
                        // Runs only when the wait is cancelled; the listener is cleared before
                        // cancel so no listener callback fires during the reset.
                        bottomNavigatorButton.visibility = View.GONE
                        recommendCardView.animate().setListener(null).cancel()
                        recommendCardView.visibility = View.GONE
                    }
                // 启动动画
                startAnim(show)
                // Exposure is reported only after startAnim returns without cancellation, and only
                // for the show direction.
                if (show) {
                    reportStrategyIconExposure()
                }
            } catch (e: CancellationException) {
                // 动画被取消时手动重置视图状态
                bottomNavigatorButton.visibility = View.GONE
                recommendCardView.visibility = View.GONE
            }
        }
    }

    /**
     * 等待下一帧（确保布局稳定）
     * @param targets 布局稳定依赖的视图
     * @param onCancel 取消操作
     */
    private suspend fun waitNextFrame(targets: Array<View>, onCancel: () -> Unit) {
        // Suspends until each target's one-shot global layout listener has fired; each listener
        // removes itself and bumps a shared count, resuming at targets.size. With two targets, the
        // second callback resumes. With an empty array nothing fires, so it stays suspended until
        // cancelled.
        return suspendCancellableCoroutine<Unit> { continuation ->
            var count = 0
            val listeners = targets.map { view ->
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        count ++
                        // 所有视图都完成布局后继续
                        if (count >= targets.size) {
                            continuation.resume(Unit)
                        }
                    }
                }
            }
            //添加视图布局完成监听
            targets.forEachIndexed { index, view ->
                view.requestLayout()
                view.viewTreeObserver.addOnGlobalLayoutListener(listeners[index])
            }

            // 协程取消时移除监听
            continuation.invokeOnCancellation {
                targets.forEachIndexed { index, view ->
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listeners[index])
                }
                onCancel()
            }
        }
    }

    /**
     * 计算动画效果
     */
    private suspend fun startAnim(show: Boolean) {
        // The continuation is handed to VisibilityAnimatorListener for resumption, and cancelling
        // the coroutine cancels the AnimatorSet.
        return suspendCancellableCoroutine { continuation ->
            // 创建动画集合
            val animatorSet = AnimatorSet()
            continuation.invokeOnCancellation { animatorSet.cancel() }
            // 设置卡片左侧中点为动画中心点
            recommendCardView.pivotX = 0f
            recommendCardView.pivotY = (recommendCardView.height / 2).toFloat()
            // 获取底部导航器按钮位置
            val bottomNavLocation = IntArray(2)
            bottomNavigatorButton.getLocationInWindow(bottomNavLocation)
            val bottomNavX = bottomNavLocation[0]
            val bottomNavY = bottomNavLocation[1]
            // 获取卡片当前位置
            val cardLocation = IntArray(2)
            recommendCardView.getLocationInWindow(cardLocation)
            val cardX = cardLocation[0]
            val cardY = cardLocation[1]
            //Y轴终点位置
            val translationYEnd = bottomNavY + bottomNavigatorButton.height / 2 -
                    (cardY + recommendCardView.height / 2)
            //计算缩放效果
            val scaleX = bottomNavigatorButton.width / recommendCardView.width.toFloat()
            val scaleY = bottomNavigatorButton.height.toFloat() / recommendCardView.height
            // Offset from the card's left edge to the button's centre; for example, a button at x
            // 40 with width 80 and a card at x 20 give 40 - 20 + 40 = 60.
            val translationXEnd = bottomNavX - cardX + bottomNavigatorButton.width / 2
            // 创建所有动画效果
            val scaleXAnimator = ObjectAnimator.ofFloat(recommendCardView, "scaleX",
                if (show) scaleX else 1f, if (show) 1f else scaleX )
            val scaleYAnimator = ObjectAnimator.ofFloat(recommendCardView, "scaleY",
                if (show) scaleX else 1f, if (show) 1f else scaleX )
            // Showing moves the card from the button offset back to its laid-out position
            // (translation 0), and hiding runs the reverse.
            val translationX = ObjectAnimator.ofFloat(recommendCardView, "translationX",
                if (show) translationXEnd.toFloat() else 0f ,
                if (show) 0f else translationXEnd.toFloat())
            val translationY = ObjectAnimator.ofFloat(recommendCardView, "translationY",
                if (show) translationYEnd.toFloat() else 0f,
                if (show) 0f else translationYEnd.toFloat())
            // The card fades in from 0 to 1 when showing and fades out from 1 to 0 when hiding.
            val alpha = ObjectAnimator.ofFloat(recommendCardView, "alpha",
                if (show) 0f else 1f, if (show) 1f else  0f)
            // 组合动画
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationX, translationY, alpha)
            // All five animators share this 500 ms duration.
            animatorSet.duration = 500
            // 动画监听
            animatorSet.addListener(VisibilityAnimatorListener(show, this, animatorSet, continuation, this))
            animatorSet.start()
        }
    }
}
