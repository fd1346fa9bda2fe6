package app.display

import android.app.Activity
import android.view.Surface

object DisplayRotation {
    /**
     * The activity's display rotation as the clockwise device angle that OrientationEventListener
     * reports for it: a screen turned to ROTATION_90 is held at 270 degrees, ROTATION_270 at 90.
     */
    @Suppress("DEPRECATION")
    fun getRotation(activity: Activity): Int {
        return when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 270
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 90
            else -> 0
        }
    }
}
