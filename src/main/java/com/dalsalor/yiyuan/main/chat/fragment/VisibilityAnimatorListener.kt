/*
 * Drives the recommend card's visibility around an AnimatorSet run and resumes the waiting
 * coroutine when the set ends.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VisibilityAnimatorListener(
    private val show: Boolean,
    private val helper: RecommendCardHelper,
    private val anims: AnimatorSet,
    private val continuation: CancellableContinuation<Unit>
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        // Made visible at start so the animation is drawn from its first frame.
        helper.recommendCardView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!show) {
            //动画播放结束应当观察不到自身
            helper.recommendCardView.visibility = View.GONE
            // Resets scale, translation and alpha so a later show starts from the view's plain
            // state.
            helper.recommendCardView.scaleX = 1f
            helper.recommendCardView.scaleY = 1f
            helper.recommendCardView.translationX = 0f
            helper.recommendCardView.translationY = 0f
            helper.recommendCardView.alpha = 1f
        }
        // Listeners are cleared first so this listener is detached before the coroutine continues.
        anims.removeAllListeners()
        continuation.resume(Unit)
    }
}
