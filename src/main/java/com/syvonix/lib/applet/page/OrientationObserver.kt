package com.syvonix.lib.applet.page

/**
 * Hears screen orientation changes and soft keyboard changes of an applet page.
 */
interface OrientationObserver {

    fun onOrientationChanged(oldOrientation: Int, newOrientation: Int) {}

    fun onKeyboardChanged(height: Int, orientation: Int, visible: Boolean) {}
}
