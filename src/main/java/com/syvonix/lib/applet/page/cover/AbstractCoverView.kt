/*
 * A FrameLayout base for covers that serves as its own content view and hands attaching and
 * styling to a subclass-supplied CoverAdapter. Touch handling tells taps from drags. A down keeps
 * a copy of the event. A move more than 10 pixels from it on either axis ends the pending tap and
 * forwards the move to the page web view with intercept set. An up that still has a tap pending
 * reports the saved down event to the callback. coverParams is lateinit, so a touch before it is
 * assigned throws.
 */
package com.syvonix.lib.applet.page.cover

import com.syvonix.lib.applet.page.components.cover.Cover

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

abstract class AbstractCover<T : CoverAdapter>(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        override val callback: Cover.CoverTouchListener? = null
) : FrameLayout(context, attrs, defStyleAttr), Cover<T> {

    /**
     * Set by attachCover; while null, dispatchTouch forwards nothing.
     */
    var pageCore: PageCore? = null

    /**
     * True from a down until a large move or a cancel; it is checked on up to decide a tap.
     */
    private var clickPending: Boolean = false
    /**
     * Copied with obtain because the framework reuses the event object it passes in.
     */
    private var downEvent: MotionEvent? = null

    abstract override val coverAdapter: T
    override lateinit var coverParams: CoverParams
    override val contentView: FrameLayout by lazy { this }
    override var parentCover: Cover<out CoverAdapter>? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event matches no branch and is consumed.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                dispatchTouch(false, null)
                clickPending = true
                downEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_MOVE -> {
                if (downEvent == null) {
                    clickPending = false
                    dispatchTouch(true, event)
                } else {
                    // Example: down at (100,100) and move to (105,112); y differs by 12, which is
                    // over 10, so the tap ends and the move is forwarded.
                    if ((Math.abs(event!!.x - downEvent!!.x) > 10
                            || Math.abs(event.y - downEvent!!.y) > 10)) {
                        clickPending = false
                        dispatchTouch(true, event)
                    } else {
                        dispatchTouch(false, null)
                        // Small moves are consumed here and the web view is told not to intercept.
                        return true

                    }
                }
                // Large moves return false, so this view does not consume them.
                return false
            }
            MotionEvent.ACTION_UP -> {
                if (clickPending && downEvent != null) {
                    callback?.onCoverTouch(this, downEvent!!)
                }
                dispatchTouch(false, null)
            }
            MotionEvent.ACTION_CANCEL -> {
                clickPending = false
            }
        }
        return true
    }

    fun attachCover(parent: FrameLayout, coverParams: CoverParams, pageCore: PageCore?) {
        (parent as? Cover<out CoverAdapter>)?.let {
            parentCover = it
        }
        coverAdapter.attach(parent, coverParams)
        this.pageCore = pageCore
    }

    override fun showCover(coverParams: CoverParams) {
        coverAdapter.applyParams(coverParams)
    }

    override fun addCover(cover: Cover<out CoverAdapter>) {
        // do nothing
    }

    /**
     * Inside a ScrollCoverView the scroll view handles the gesture, so nothing is forwarded.
     */
    private fun dispatchTouch(intercept: Boolean, event: MotionEvent?) {
        if (coverParams.inScrollCoverView == true) {
            // ScrollCoverView会自己处理
            return
        }
        pageCore
                ?.getPageWebView()
                ?.dispatchTouch(intercept, event)
    }

    companion object
}
