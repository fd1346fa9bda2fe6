package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.main.FinAppHomeActivity

/** The state of an applet screen before its loader made any move. */
class InitialState(activity: FinAppHomeActivity) : AbstractFinAppletState(activity)

/** The name the loader uses for the state manager. */
typealias FinAppletStateManagerImpl = FinAppletStateManager

/** The name the load entry uses for the state manager (it moves the applet through its states). */
typealias AppletLoader = FinAppletStateManager
