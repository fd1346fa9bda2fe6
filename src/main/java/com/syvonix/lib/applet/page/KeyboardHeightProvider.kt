package com.syvonix.lib.applet.page

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.view.ViewTreeObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Measures the soft keyboard of an activity from the visible frame of its window (the part the
 * keyboard does not cover) and tells the observers when the height changes.
 */
class KeyboardHeightProvider(private val activity: Activity) {

    /** The keyboard height in pixels, 0 while it is hidden. */
    var currentHeight: Int = 0
        private set

    private val listeners = CopyOnWriteArrayList<KeyboardHeightObserver>()
    private var started = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { measure() }

    fun addListener(listener: KeyboardHeightObserver) {
        listeners.addIfAbsent(listener)
        start()
    }

    fun removeListener(listener: KeyboardHeightObserver) {
        listeners.remove(listener)
    }

    fun start() {
        if (started) return
        started = true
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun close() {
        if (!started) return
        started = false
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        listeners.clear()
    }

    private fun measure() {
        val decor = activity.window.decorView
        val visible = Rect()
        decor.getWindowVisibleDisplayFrame(visible)
        val height = (decor.rootView.height - visible.bottom).coerceAtLeast(0)
        // Small bottom insets (navigation bar) are not a keyboard.
        val keyboard = if (height > decor.rootView.height / 8) height else 0
        if (keyboard == currentHeight) return
        currentHeight = keyboard
        val orientation = activity.resources.configuration.orientation
            .takeIf { it != Configuration.ORIENTATION_UNDEFINED } ?: Configuration.ORIENTATION_PORTRAIT
        for (listener in listeners) {
            listener.onKeyboardHeightChanged(keyboard, orientation, keyboard > 0)
        }
    }
}
