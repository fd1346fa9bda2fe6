/*
 * A scrollable cover: a ScrollView that holds a FrameLayout content view, into which child covers
 * are added. Each child is flagged inScrollCoverView so it leaves scrolling to this view rather
 * than forwarding touches to the web view. The convenience constructor records a parent cover,
 * adds the content view and attaches through a PlainCoverAdapter whose cover view is this
 * ScrollView. Every touch still goes to ScrollView for scrolling. When a callback is present, each
 * move is reported, and a press that stays within 10 pixels is reported as a tap on up.
 */
package com.syvonix.lib.applet.page.cover

import com.syvonix.lib.applet.page.components.cover.Cover

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

internal class ScrollCoverView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        override val callback: TouchCallback? = null
) : ScrollView(context, attrs, defStyleAttr), Cover<PlainCoverAdapter> {
    override fun addCover(cover: Cover<out CoverAdapter>) {
        if (cover is View) {
            // Set before adding so the child's dispatchTouch skips forwarding.
            cover.coverParams.inScrollCoverView = true
            contentView.addView(cover, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Created lazily on first use, which is the addView in the constructor.
     */
    override val contentView: FrameLayout by lazy { FrameLayout(context) }
    /**
     * Both the adapter's Cover and its view are this ScrollView.
     */
    override val coverAdapter = PlainCoverAdapter(context, this, this)

    override var parentCover: Cover<out CoverAdapter>? = null

    private var clickPending: Boolean = false
    private var downEvent: MotionEvent? = null
    override lateinit var coverParams: CoverParams

    constructor(
            context: Context,
            parent: FrameLayout,
            coverParams: CoverParams,
            callback: TouchCallback?
    ) : this(context, null, 0, callback) {
        (parent as? Cover<out CoverAdapter>)?.let {
            // Set before attach because applyParams reads parentCover to choose relative
            // positioning.
            parentCover = it
        }
        // Added before attach so child covers have a container to be added to.
        addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        coverAdapter.attach(parent, coverParams)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Both branches return the ScrollView result; the callback only adds tap and move
        // tracking.
        if (callback != null) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    clickPending = true
                    downEvent = MotionEvent.obtain(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Every move is reported, before the tap threshold is checked.
                    callback.onCoverMove(this, event)
                    if (downEvent == null) {
                        clickPending = false
                    } else {
                        if (Math.abs(event.x - downEvent!!.x) > 10
                                || Math.abs(event.y - downEvent!!.y) > 10) {
                            clickPending = false
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // A tap needs a press that never moved more than 10 pixels on either axis and
                    // was not cancelled.
                    if (clickPending && downEvent != null) {
                        callback.onCoverTouch(this, downEvent!!)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    clickPending = false
                }
            }
            return super.onTouchEvent(event)
        } else {
            return super.onTouchEvent(event)
        }
    }

    override fun showCover(coverParams: CoverParams) {
        coverAdapter.applyParams(coverParams)
    }

    /**
     * Extends the touch listener with move reporting.
     */
    interface TouchCallback : Cover.CoverTouchListener {
        fun onCoverMove(cover: Cover<out CoverAdapter>, event: MotionEvent)
    }
}
