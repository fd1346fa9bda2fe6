/*
 * Contract for an applet state. A state sends named events and exposes started, paused, loaded and
 * active flags. It loads, relaunches or restarts an applet with callbacks, and it takes errors and
 * event listeners. The StateChecks companion classifies a state only by the runtime type of its
 * lifecycle object.
 */
package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.event.EventCallback
import com.syvonix.lib.applet.main.download.AppletUpdateChecker
import com.syvonix.lib.applet.main.launch.PageLaunchState as LaunchStartupHandler
import com.syvonix.lib.applet.main.status.AppErrorHandler
import com.syvonix.lib.applet.main.status.AppOpenHandler
import com.syvonix.lib.applet.main.status.PageErrorHandler
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.page.PageCore

interface FinAppletState {

    fun sendEvent(name: String)

    fun sendEventWithPayload(name: String, payload: String)

    val isStarted: Boolean

    val isPaused: Boolean

    val isLoaded: Boolean

    val lifecycle: FinAppletLifecycle

    val isActive: Boolean

    fun prepare()

    fun setActive(isActive: Boolean)

    fun release()

    fun reset()

    fun relaunch(appInfo: FinAppInfo, callback: EventCallback)

    fun loadApplet(appInfo: FinAppInfo, callback: EventCallback)

    fun restartApplet(appInfo: FinAppInfo, callback: EventCallback)

    fun notifyError(page: PageCore, error: Error)

    fun onError(error: Error, fatal: Boolean)

    fun launchWithApplet(appInfo: FinAppInfo, applet: FinApplet, callback: EventCallback)

    fun restartWithApplet(appInfo: FinAppInfo, applet: FinApplet, callback: EventCallback)

    fun addEventListener(onEventListener: OnEventListener, identifier: String?)

    fun removeEventListener(onEventListener: OnEventListener, identifier: String?)

    companion object StateChecks {

        // True unless the lifecycle is one of the four types: the open, error, page-error or
        // update-check handler.
        fun isRegularState(state: FinAppletState): Boolean {
            return state.lifecycle !is AppOpenHandler && state.lifecycle !is AppErrorHandler
                    && state.lifecycle !is PageErrorHandler && state.lifecycle !is AppletUpdateChecker
        }

        // Only AppErrorHandler counts here; a PageErrorHandler lifecycle is neither a regular
        // state nor an error state.
        fun isErrorState(state: FinAppletState): Boolean {
            return state.lifecycle is AppErrorHandler
        }

        // LaunchStartupHandler is the import alias for PageLaunchState.
        fun isLaunchState(state: FinAppletState): Boolean {
            return state.lifecycle is LaunchStartupHandler
        }

    }

}
