/*
 * A preparing download state that runs the inherited onCreate at construction.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.FinAppHomeActivity

internal class PreparingState(activity: FinAppHomeActivity) : BaseDownloadState(activity) {
    init {
        onCreate()
    }
}
