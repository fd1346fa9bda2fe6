/*
 * Contract for registering observers, dispatching a measured keyboard height and orientation, and
 * reading the last dispatched height.
 */
package com.syvonix.lib.applet.utils.orientation

import com.syvonix.lib.applet.page.OrientationObserver

interface OrientationSource {

    fun addObserver(observer: OrientationObserver)

    fun removeObserver(observer: OrientationObserver)

    fun dispatchOrientation(height: Int, orientation: Int, visible: Boolean)

    fun getKeyboardHeight(): Int
}
