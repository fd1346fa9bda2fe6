package capture

import android.app.Activity
import java.util.WeakHashMap

/**
 * What the camera screen may capture for one calling activity: whether it is on, how many items,
 * photo or video, and the directory the captures are stored in. The settings are attached to the
 * calling activity, where the camera screen looks them up.
 */
class CaptureSetting private constructor() {
    var enabled = false
    var maxCount = 1
    var captureType = ""
    var storedDirPath = ""

    fun attach(activity: Activity) {
        attached[activity] = this
    }

    companion object {
        private val attached = WeakHashMap<Activity, CaptureSetting>()

        /** The settings attached to the activity, or new ones. */
        @JvmStatic
        fun create(activity: Activity): CaptureSetting = attached[activity] ?: CaptureSetting()

        /** The settings attached to the activity, if any. */
        @JvmStatic
        fun of(activity: Activity): CaptureSetting? = attached[activity]
    }
}
