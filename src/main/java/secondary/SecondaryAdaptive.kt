package secondary

import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.adaptive.MainAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * The adaptive of car screens: once the applet has loaded it is shown in landscape (the screen's
 * own orientation), unless its pages pinned an orientation.
 */
class SecondaryAdaptive(activity: FinAppHomeActivity) : MainAdaptive(activity) {

    override fun onAppletLoadingFinish() {
        super.onAppletLoadingFinish()
        if (!isOrientationFixed()) {
            getHostActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }
}
