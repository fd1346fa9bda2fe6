/*
 * Debounces keyboard-height changes from an attached OrientationSource and acts on only the last
 * value, 50 ms later on the main handler. Subclasses must override applyOrientation and
 * resetOrientation, because the base versions throw.
 */
package com.syvonix.lib.applet.utils.orientation

import com.syvonix.lib.applet.page.OrientationObserver
import com.syvonix.lib.applet.utils.ThreadUtils

open class OrientationScheduler : OrientationObserver {

    companion object {}

    private var provider: OrientationSource? = null
    /**
     * Holds the last keyboard height received, not an orientation constant; it starts at 0, so a
     * first height of 0 is ignored.
     */
    private var pendingOrientation: Int = 0
    private var scheduled: Boolean = false

    private val runnable = Runnable {
        when {
            // A zero or negative pending value means the keyboard is hidden.
            pendingOrientation > 0 -> applyOrientation(pendingOrientation)
            pendingOrientation <= 0 -> resetOrientation(pendingOrientation)
        }
        scheduled = false
    }

    override fun onKeyboardChanged(height: Int, orientation: Int, visible: Boolean) {
        if (pendingOrientation == height) {
            return
        }
        // Each new height cancels the queued run, so heights of 300 and then 600 within 50 ms
        // apply only 600.
        if (scheduled) {
            ThreadUtils.getMainHandler().removeCallbacks(runnable)
        }
        ThreadUtils.getMainHandler().postDelayed(runnable, 50)
        scheduled = true
        pendingOrientation = height
    }

    open fun applyOrientation(orientation: Int): Unit =
        throw NullPointerException()

    open fun resetOrientation(orientation: Int): Unit =
        throw NullPointerException()

    fun attach(provider: OrientationSource) {
        this.provider = provider
        provider.addObserver(this)
    }

    fun detach() {
        provider?.removeObserver(this)
        provider = null
    }

}
