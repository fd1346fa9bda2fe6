/*
 * Animates the list's translationX from where the pull left it back to 0 over DURATION ms. Each
 * frame goes to the over-scroll listener as not dragging, and the view returns to its idle state
 * when the animation ends. While the animation runs, move and release events are consumed so the
 * list does not scroll.
 */
package slipstate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView
import overscroll.SlipState

/**
 * The finger let go: the list springs back to its place, then the over-scroll is idle again.
 */
class BounceBackState(private val view: RightSlipRecyclerView) : SlipState {

    private var animator: ValueAnimator? = null

    fun start() {
        // A bounce that is still running is cancelled first, so two animators never write
        // translationX at once.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(view.translationX, 0f).apply {
            duration = DURATION
            addUpdateListener {
                val distance = it.animatedValue as Float
                view.translationX = distance
                view.getOverScrollListener()?.onOverScroll(distance, false)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.setMCurrentState(view.getMIdleState())
                }
            })
            start()
        }
    }

    override fun handleMove(event: MotionEvent): Boolean = true

    override fun handleRelease(event: MotionEvent): Boolean = true

    companion object {
        const val DURATION = 300L
    }
}
