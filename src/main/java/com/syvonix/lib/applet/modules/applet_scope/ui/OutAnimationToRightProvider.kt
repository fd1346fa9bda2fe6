/*
 * Builds a slide-out animation that moves a view from its place to one full width to the right,
 * using the dialog's interpolator and duration. Unlike the slide-in, its listener clears the
 * dialog's isInAnimation flag 100 ms after the slide ends, by posting to the main handler.
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.syvonix.lib.applet.utils.ThreadUtils

internal class OutAnimationToRightProvider(private val dialog: AppletScopeDialog) :
    () -> TranslateAnimation {

    override fun invoke(): TranslateAnimation {
        // X runs from 0.0 to 1.0 of the view's own width, while Y stays at absolute 0.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
            1.0f, Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, 0.0f
        )
        translateAnimation.interpolator = dialog.animationInterpolator
        translateAnimation.duration = dialog.animationDuration
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // For 100 ms past the visual end the flag stays set, so the dialog still reads as
                // animating during that time.
                ThreadUtils.getMainHandler().postDelayed(object : Runnable {
                    override fun run() {
                        dialog.isInAnimation = false
                    }
                }, 100)
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        return translateAnimation
    }
}
