package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * onCreate runs at the end of construction, so creating an instance starts the launch.
 */
class AppletLauncher(activity: FinAppHomeActivity) : LauncherBase(activity) {

    init {
        onCreate()
    }
}
