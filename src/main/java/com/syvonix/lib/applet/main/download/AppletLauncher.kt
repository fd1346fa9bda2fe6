/*
 * Runs the inherited download-state startup as soon as it is constructed.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.FinAppHomeActivity

internal class AppletLauncher(activity: FinAppHomeActivity) : BaseDownloadState(activity) {

    init {
        onCreate()
    }
}
