/*
 * Turns raw device orientation readings into three rotation buckets and calls onRotationChanged
 * only when the bucket changes. The last bucket starts at -1, which toRotation never returns, so
 * the first known reading always reports. When the tracker is built with an Activity, the start
 * value comes from the display rotation instead.
 */
package app.galvalin

import android.app.Activity
import android.content.Context
import android.view.OrientationEventListener
import app.display.DisplayRotation

internal abstract class OrientationTracker(context: Context) : OrientationEventListener(context) {
    private var lastOrientation = -1

    init {
        initLastOrientation(context)
    }

    override fun onOrientationChanged(orientation: Int) {
        // Unknown readings are dropped, so they never change the stored bucket.
        if (orientation == ORIENTATION_UNKNOWN) return

        val rotation = toRotation(orientation)

        if (lastOrientation != rotation) {
            onRotationChanged(rotation)

            lastOrientation = rotation
        }
    }

    protected abstract fun onRotationChanged(rotation: Int)

    /**
     * 0 - portrait
     * -90 - landscape
     * 90 - landscape
     */
    private fun toRotation(orientation: Int): Int {
        // For example, 30 or 330 give 0, 200 gives 90, and 100 gives -90, because 46 to 179 fall
        // to the else branch.
        return when {
            orientation in 0..45 || orientation >= 315 -> 0
            orientation in 180..314 -> 90
            else -> -90
        }
    }

    private fun initLastOrientation(context: Context) {
        (context as? Activity)?.let {
            lastOrientation = toRotation(DisplayRotation.getRotation(it))
        }
    }
}
