/*
 * Watches the content view's scrollY through the view tree's scroll callback. Calls to start and
 * stop must be paired. Stop also drops the listener, so set it again before restarting.
 */
package input

import android.app.Activity
import android.view.ViewTreeObserver

/**
 * Reports the vertical scroll of an activity's content while started: the new and the previous
 * offset on every change.
 */
class ScrollWatcher(private val activity: Activity) {

    private var listener: ((currentScrollY: Int, oldScrollY: Int) -> Unit)? = null
    private var lastScrollY = 0
    private val content get() = activity.findViewById<android.view.View>(android.R.id.content)

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        val scrollY = content?.scrollY ?: return@OnScrollChangedListener
        // Only real changes are reported. For example, 0 then 120 gives (120, 0), and a later
        // callback still at 120 reports nothing.
        if (scrollY != lastScrollY) {
            listener?.invoke(scrollY, lastScrollY)
            lastScrollY = scrollY
        }
    }

    fun setOnScrollChangedListener(listener: (currentScrollY: Int, oldScrollY: Int) -> Unit) {
        this.listener = listener
    }

    fun start() {
        content?.viewTreeObserver?.addOnScrollChangedListener(scrollListener)
    }

    fun stop() {
        content?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
        listener = null
    }
}
