/*
 * Tracks the configuration orientation and notifies one listener only when it changes. Each
 * constructor records the starting orientation from the context's resources.
 * onConfigurationChanged compares each new configuration with that stored value, updates it, then
 * calls the listener. Both fields are JvmField, so Java code reads and writes them directly, and
 * writing orientation moves the baseline used for the next comparison.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout

open class OrientationListenLayout : FrameLayout {

    @JvmField
    var orientation: Int = 0
    @JvmField
    var orientationListener: OnOrientationChangedListener? = null

    constructor(context: Context) : super(context) {
        // Seeds the baseline, so the first change is compared with the real starting orientation
        // rather than 0.
        orientation = this.context.resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = this.context.resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = this.context.resources.configuration.orientation
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        // Other configuration changes also arrive here and are ignored while the orientation stays
        // the same.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation
            orientationListener?.onOrientationChanged(orientation)
        }
    }

    fun setOnOrientationChangedListener(orientationListener: OnOrientationChangedListener?) {
        this.orientationListener = orientationListener
    }

    interface OnOrientationChangedListener {
        fun onOrientationChanged(orientation: Int)
    }
}
