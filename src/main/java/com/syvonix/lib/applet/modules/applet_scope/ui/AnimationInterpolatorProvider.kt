/*
 * Supplies a new accelerate-decelerate interpolator on each call, so no two animations share an
 * instance.
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import android.view.animation.AccelerateDecelerateInterpolator

internal object AnimationInterpolatorProvider: () -> AccelerateDecelerateInterpolator {
    override fun invoke(): AccelerateDecelerateInterpolator {
        return AccelerateDecelerateInterpolator()
    }
}
