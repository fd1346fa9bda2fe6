package com.syvonix.lib.applet.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** The small animations of the applet page bars. */
object ViewAnimUtils {

    /** Slides the view's top margin from the given (negative) value to 0: the bar slides in. */
    fun animateTopMargin(view: View, from: Int, duration: Long, listener: Animator.AnimatorListener?) {
        animateTopMarginBetween(view, from, 0, duration, listener)
    }

    /** Slides the view's top margin from 0 to the given (negative) value: the bar slides out. */
    fun animateTopMarginReset(view: View, to: Int, duration: Long, listener: Animator.AnimatorListener?) {
        animateTopMarginBetween(view, 0, to, duration, listener)
    }

    private fun animateTopMarginBetween(view: View, from: Int, to: Int, duration: Long, listener: Animator.AnimatorListener?) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            addUpdateListener {
                params.topMargin = it.animatedValue as Int
                view.layoutParams = params
            }
            listener?.let { addListener(it) }
        }.start()
    }

    fun createShowAnimation(duration: Long): Animation = AlphaAnimation(0f, 1f).apply { this.duration = duration }

    fun createHideAnimation(duration: Long): Animation = AlphaAnimation(1f, 0f).apply { this.duration = duration }
}
