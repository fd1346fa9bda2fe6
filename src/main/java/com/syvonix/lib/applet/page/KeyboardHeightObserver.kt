package com.syvonix.lib.applet.page

/** Hears the height of the soft keyboard of an applet page (0 when it hides). */
fun interface KeyboardHeightObserver {
    fun onKeyboardHeightChanged(height: Int, orientation: Int, visible: Boolean)
}
