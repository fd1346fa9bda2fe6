/*
 * Declares the transitions of an applet's launch state machine. The current state is a
 * FinAppletLifecycle, which gets the container's create-to-destroy callbacks. The default methods
 * currentState and both onEvent overloads hold no state of their own and only forward to
 * getLifecycle, sendEvent and sendEventWithPayload.
 */
package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.event.FinAppletEventCallback
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.page.PageCore

/**
 * Moves an applet through its launch states (FinAppletStateManager): each call makes the next
 * state current; getLifecycle is the current one.
 */
interface FinAppletStateController {
    /**
     * The state whose onContainer hooks receive the container's lifecycle.
     */
    fun getLifecycle(): FinAppletLifecycle

    /** The current state (the same as getLifecycle). */
    fun currentState(): FinAppletLifecycle = getLifecycle()

    fun prepare()
    /**
     * loadApplet, relaunch and restartApplet each take the applet info and the launch-step
     * listener.
     */
    fun loadApplet(finAppInfo: FinAppInfo, finAppletEventCallback: FinAppletEventCallback)
    fun relaunch(finAppInfo: FinAppInfo, finAppletEventCallback: FinAppletEventCallback)
    fun restartApplet(finAppInfo: FinAppInfo, finAppletEventCallback: FinAppletEventCallback)
    fun release()
    fun reset()
    /**
     * This and startUpdateCheck take the locally stored FinApplet along with the info.
     */
    fun startLocalAppInfo(finAppInfo: FinAppInfo, localApplet: FinApplet, finAppletEventCallback: FinAppletEventCallback)
    fun startUpdateCheck(finAppInfo: FinAppInfo, localApplet: FinApplet, finAppletEventCallback: FinAppletEventCallback)
    fun notifyError(pageCore: PageCore, error: Error)
    /**
     * canRetry goes along with the error.
     */
    fun onError(error: Error, canRetry: Boolean)
    fun sendEvent(event: String)
    fun sendEventWithPayload(startType: String, pagePath: String)

    /** The loader's name for sendEvent / sendEventWithPayload. */
    fun onEvent(event: String) = sendEvent(event)

    /**
     * Forwards startType and pagePath to sendEventWithPayload in the same order.
     */
    fun onEvent(startType: String, pagePath: String) = sendEventWithPayload(startType, pagePath)
    fun addEventListener(eventListener: OnEventListener, path: String?)
    fun startListenerHandler(eventListener: OnEventListener, path: String?)
    fun setActive(isHotStart: Boolean)
    fun isPaused(): Boolean
}
