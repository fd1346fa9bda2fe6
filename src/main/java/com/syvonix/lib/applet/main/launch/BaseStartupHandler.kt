/*
 * Common abstract base for the launch-step handlers; it adds nothing to AbstractFinAppState and
 * only takes the activity.
 */
package com.syvonix.lib.applet.main.launch

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbstractFinAppState

internal abstract class BaseStartupHandler(activity: FinAppHomeActivity) :
    AbstractFinAppState(activity)
