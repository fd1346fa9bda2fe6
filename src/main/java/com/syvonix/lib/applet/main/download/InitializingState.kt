package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * Creating this state immediately runs onCreate from the initializer.
 */
internal class InitializingState(activity: FinAppHomeActivity) : BaseDownloadState(activity) {
    init {
        onCreate()
    }
}

/** The state manager's name for the framework download step. */
internal typealias FrameworkDownloadState = InitializingState
