// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx, not served): switches
// a chat screen between the soft keyboard, an input panel (a PanelView) and neither, and tells the
// listeners of each switch. The listener builders are the app's own copies of the library's
// (app.listeners, b6). Keyboard visibility is read from the window insets of the screen's root view.
package com.effective.android.panel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.listeners.KeyboardChangeHandler
import app.listeners.ViewClickHandler
import b6.ScrollDistanceProviderImpl
import b6.ScrollTriggerChecker
import com.effective.android.panel.view.panel.PanelView

class PanelSwitchHelper private constructor(private val builder: Builder) {

    private var state = STATE_NONE

    init {
        ViewCompat.setOnApplyWindowInsetsListener(builder.root) { _, insets ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            builder.keyboardListeners.forEach { it.onKeyboardChange(imeVisible, height) }
            if (imeVisible && state != STATE_KEYBOARD) {
                changeState(STATE_KEYBOARD)
            } else if (!imeVisible && state == STATE_KEYBOARD) {
                changeState(STATE_NONE)
            }
            insets
        }
    }

    fun isPanelState(): Boolean = state == STATE_PANEL

    fun isKeyboardState(): Boolean = state == STATE_KEYBOARD

    /** Opens the panel that [triggerId] stands for, unless the interceptor keeps the click. */
    fun toPanelState(triggerId: Int) {
        if (builder.interceptor?.shouldTrigger(triggerId) == true) return
        // Click listeners run only from this call; the library calls them itself when a trigger
        // view is clicked.
        builder.root.findViewById<View>(triggerId)?.let { view -> builder.clickListeners.forEach { it.onClick(view) } }
        hideKeyboard()
        // Every PanelView under the root is made visible and onPanel gets the first one found,
        // whereas the library shows only the panel bound to the trigger view with triggerId and
        // passes that panel.
        panels().forEach { it.visibility = View.VISIBLE }
        changeState(STATE_PANEL)
    }

    fun toKeyboardState() {
        panels().forEach { it.visibility = View.GONE }
        val focus = builder.root.findFocus() ?: return
        val imm = focus.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(focus, 0)
        changeState(STATE_KEYBOARD)
    }

    /** Closes the keyboard and any open panel. */
    fun resetState() {
        hideKeyboard()
        panels().forEach { it.visibility = View.GONE }
        changeState(STATE_NONE)
    }

    private fun hideKeyboard() {
        val imm = builder.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(builder.root.windowToken, 0)
    }

    private fun changeState(newState: Int) {
        if (state == newState) return
        state = newState
        builder.panelListeners.forEach {
            when (newState) {
                STATE_KEYBOARD -> it.onKeyboard?.invoke()
                STATE_PANEL -> it.onPanel?.invoke(panels().firstOrNull())
                else -> it.onNone?.invoke()
            }
        }
    }

    private fun panels(): List<PanelView> {
        val found = ArrayList<PanelView>()
        fun walk(v: View) {
            if (v is PanelView) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(builder.root)
        return found
    }

    /** Listener of the switches between keyboard, panel and neither. */
    class OnPanelChangeListenerBuilder {
        internal var onKeyboard: (() -> Unit)? = null
        internal var onNone: (() -> Unit)? = null
        internal var onPanel: ((PanelView?) -> Unit)? = null

        fun onKeyboard(onKeyboard: () -> Unit) {
            this.onKeyboard = onKeyboard
        }

        fun onNone(onNone: () -> Unit) {
            this.onNone = onNone
        }

        fun onPanel(onPanel: (PanelView?) -> Unit) {
            this.onPanel = onPanel
        }
    }

    class Builder(fragment: Fragment) {
        internal val root: View = fragment.requireView()
        internal val keyboardListeners = ArrayList<KeyboardChangeHandler>()
        internal val clickListeners = ArrayList<ViewClickHandler>()
        internal val panelListeners = ArrayList<OnPanelChangeListenerBuilder>()
        internal var interceptor: ScrollTriggerChecker? = null

        fun addKeyboardStateListener(function: KeyboardChangeHandler.() -> Unit): Builder {
            keyboardListeners.add(KeyboardChangeHandler().apply(function))
            return this
        }

        fun addViewClickListener(function: ViewClickHandler.() -> Unit): Builder {
            clickListeners.add(ViewClickHandler().apply(function))
            return this
        }

        fun addPanelChangeListener(function: OnPanelChangeListenerBuilder.() -> Unit): Builder {
            panelListeners.add(OnPanelChangeListenerBuilder().apply(function))
            return this
        }

        /** The content does not scroll with a panel here, so the measurer is not kept. */
        fun addContentScrollMeasurer(function: ScrollDistanceProviderImpl.() -> Unit): Builder {
            return this
        }

        fun setTriggerViewClickInterceptor(interceptor: ScrollTriggerChecker?): Builder {
            this.interceptor = interceptor
            return this
        }

        fun build(showKeyboard: Boolean = false): PanelSwitchHelper {
            val helper = PanelSwitchHelper(this)
            if (showKeyboard) helper.toKeyboardState()
            return helper
        }
    }

    private companion object {
        const val STATE_NONE = -1
        const val STATE_KEYBOARD = 0
        const val STATE_PANEL = 1
    }
}
