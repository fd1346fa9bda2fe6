/*
 * After the base class finishes its own applet-loading work, the host activity is switched to
 * portrait unless isOrientationFixed returns true.
 */
package portrait

import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.adaptive.MainAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity

class PrimaryAdaptive(activity: FinAppHomeActivity) : MainAdaptive(activity) {

    override fun onAppletLoadingFinish() {
        super.onAppletLoadingFinish()
        if (!isOrientationFixed()) {
            getHostActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
