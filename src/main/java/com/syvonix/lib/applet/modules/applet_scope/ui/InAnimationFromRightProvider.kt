/*
 * Builds a slide-in animation that moves a view from one full width to the right back to its
 * place, using the dialog's interpolator and duration. Its listener clears the dialog's
 * isInAnimation flag as soon as the slide ends, with no delay.
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

internal class InAnimationFromRightProvider(internal val dialog: AppletScopeDialog) : () -> TranslateAnimation {

    override fun invoke(): TranslateAnimation {
        // X runs from 1.0 to 0.0 of the view's own width, while Y stays at absolute 0.
        val translateAnimation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f
            )
        translateAnimation.interpolator = dialog.animationInterpolator
        translateAnimation.duration = dialog.animationDuration
        // The listener holds this provider only to reach the dialog and reset its flag.
        translateAnimation.setAnimationListener(InAnimationListener(this))
        return translateAnimation
    }
}

/**
 * Unlocks the dialog's page switcher once the page has moved in.
 */
internal class InAnimationListener(private val provider: InAnimationFromRightProvider) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        provider.dialog.isInAnimation = false
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
