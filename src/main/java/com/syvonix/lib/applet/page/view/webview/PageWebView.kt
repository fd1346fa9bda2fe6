package com.syvonix.lib.applet.page.view.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * The web view of one applet page: ready (isPageReady) once the page script published
 * custom_event_viewReady (PageWebViewBridge sets it).
 */
open class PageWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FinWebView(context, attrs) {

    @Volatile
    private var viewReady = false

    fun setViewReady(ready: Boolean) {
        viewReady = ready
    }

    fun isPageReady(): Boolean = viewReady

    /** The page script published custom_event_DOMContentLoaded (PageWebViewBridge sets it). */
    @Volatile
    private var domContentLoaded = false

    fun setDomContentLoaded(loaded: Boolean) {
        domContentLoaded = loaded
    }

    /** The page's disableScroll: its content stays where it is. */
    private var disableScroll = false

    fun setDisableScroll(disable: Boolean) {
        disableScroll = disable
    }

    override fun scrollTo(x: Int, y: Int) {
        if (disableScroll) return
        super.scrollTo(x, y)
    }

    /** Whether the page is being handed a drag that started on a cover view. */
    private var coverDragging = false

    /**
     * Touches of a cover view laid over the page. A drag (intercept with its event) is handed to
     * the page, in the page's coordinates, so the page scrolls under the cover; the page is given
     * the start of the gesture first, as it never saw it. Without intercept the hand-over ends.
     */
    fun dispatchTouch(intercept: Boolean, event: MotionEvent?) {
        if (!intercept || event == null) {
            coverDragging = false
            return
        }
        val location = IntArray(2)
        getLocationOnScreen(location)
        val pageEvent = MotionEvent.obtain(event)
        pageEvent.setLocation(event.rawX - location[0], event.rawY - location[1])
        if (!coverDragging) {
            coverDragging = true
            pageEvent.action = MotionEvent.ACTION_DOWN
            dispatchTouchEvent(pageEvent)
            pageEvent.action = event.action
        }
        dispatchTouchEvent(pageEvent)
        pageEvent.recycle()
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            coverDragging = false
        }
    }
}
typealias FinPageWebView = PageWebView
