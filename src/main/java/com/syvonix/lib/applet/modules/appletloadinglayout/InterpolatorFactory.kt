/*
 * Returns a new FastOutSlowInInterpolator on each call; it serves as the initializer passed to
 * lazy.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

internal object InterpolatorFactory : () -> FastOutSlowInInterpolator {
    override fun invoke(): FastOutSlowInInterpolator {
        return FastOutSlowInInterpolator()
    }
}
