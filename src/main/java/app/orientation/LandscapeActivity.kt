/*
 * Once the applet finishes loading, and only when it is not in float-window mode, screen
 * orientation follows the user's setting.
 */
package app.orientation

import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.adaptive.MainAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity

class LandscapeActivity(activity: FinAppHomeActivity) : MainAdaptive(activity){
    override fun onAppletLoadingFinish() {
        super.onAppletLoadingFinish()
        if(!isFloatWindowMode){
            // 方向交由用户设置决定
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }
}
