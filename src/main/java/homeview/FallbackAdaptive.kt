package homeview

import com.syvonix.lib.applet.adaptive.ixdevia_2
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * Passes the activity to ixdevia_2 unchanged and adds no members.
 */
class FallbackAdaptive(activity: FinAppHomeActivity) : ixdevia_2(activity) {
}
