/*
 * Keeps a de-duplicated observer list and notifies observers only when orientation or keyboard
 * height differs from the last dispatched value, with orientation notified first.
 */
package com.syvonix.lib.applet.utils.orientation

import android.app.Activity
import com.syvonix.lib.applet.page.OrientationObserver
import com.syvonix.lib.applet.util.copyForEach as forEachCopy
import java.util.LinkedList

abstract class OrientationDispatcher(activity: Activity) : OrientationSource {

    companion object {}

    private val observers = LinkedList<OrientationObserver>()

    /**
     * Starting at -1 makes the first dispatch reach observers, even when the height is 0.
     */
    private var keyboardHeight = -1

    private var currentOrientation = activity.resources.configuration.orientation

    override fun getKeyboardHeight(): Int {
        return keyboardHeight
    }

    override fun addObserver(observer: OrientationObserver) {
        // Adding an observer that is already present does nothing, so each observer is called once
        // per change.
        if (observers.contains(observer)) {
            return
        }
        observers.add(observer)
    }

    override fun removeObserver(observer: OrientationObserver) {
        if (!observers.contains(observer)) {
            return
        }
        observers.remove(observer)
    }

    override fun dispatchOrientation(height: Int, orientation: Int, visible: Boolean) {
        // Observers get the previous orientation as their first argument because
        // currentOrientation is updated only after they are notified.
        if (orientation != currentOrientation) {
            observers.forEachCopy {
                it.onOrientationChanged(currentOrientation, orientation)
            }
            currentOrientation = orientation
        }
        if (keyboardHeight != height) {
            observers.forEachCopy {
                it.onKeyboardChanged(height, orientation, visible)
            }
            keyboardHeight = height
        }
    }
}
