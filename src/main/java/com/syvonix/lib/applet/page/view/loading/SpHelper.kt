/*
 * Lays a pull-down header above a content view and moves both by one shared offset. Touches are
 * intercepted only when a downward drag passes the touch slop while the content is at its top.
 * After that, onTouchEvent moves the offset at half the finger's speed, up to maxDrag. On release,
 * an offset of at least the header height calls beginRefresh, which animates to the header height
 * and notifies the header and listener; otherwise the header slides back. Once isRefreshing is
 * set, no drag starts until finishRefresh clears it and animates back to 0.
 */
package com.syvonix.lib.applet.page.view.loading

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.min

/**
 * The pull-down-to-refresh layout of a page (PageCore.refreshLayout): its content (the page's web
 * view) can be pulled down while it is scrolled to the top; the [RefreshHeader] shows above it,
 * and releasing past the header's height starts a refresh ([OnRefreshListener]), which lasts until
 * [finishRefresh]. Pulling only works while [isRefreshEnabled].
 */
class SpHelper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh(layout: SpHelper)
    }

    var isRefreshEnabled = false
    var onRefreshListener: OnRefreshListener? = null

    var isRefreshing = false
        private set

    private var header: RefreshHeader? = null
    private var headerView: View? = null
    private var content: View? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false
    private var offset = 0
    private var animator: ValueAnimator? = null

    /** The header shown above the content while pulling (a View implementing RefreshHeader). */
    fun setRefreshHeader(refreshHeader: RefreshHeader) {
        headerView?.let { removeView(it) }
        header = refreshHeader
        val view = refreshHeader as View
        headerView = view
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Parks the header fully above the top. Before layout, a header that reports no height has
        // measuredHeight 0, so it is not yet offset.
        view.translationY = -headerHeight().toFloat()
    }

    /** The header set by [setRefreshHeader], null before. */
    fun getHeader(): RefreshHeader? = header

    fun setContentView(view: View) {
        content?.let { removeView(it) }
        content = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * A positive height reported by the header wins; otherwise the measured height is used, e.g.
     * 150 px.
     */
    private fun headerHeight(): Int = header?.getHeaderHeight()?.takeIf { it > 0 } ?: headerView?.measuredHeight ?: 0

    /**
     * Without a positive value from the header, the limit is four header heights: 150 → 600 px.
     */
    private fun maxDrag(): Int = header?.getMaxDragHeight()?.takeIf { it > 0 } ?: (headerHeight() * 4)

    /** Starts a refresh as if the user had pulled (the page called startPullDownRefresh). */
    fun startRefresh() {
        if (isRefreshing) return
        header?.onPrepare(this)
        beginRefresh()
    }

    /** The refresh is over: the header goes away. */
    fun finishRefresh(success: Boolean = true) {
        if (!isRefreshing) return
        isRefreshing = false
        header?.onComplete(this, success)
        // The hide delay keeps the completed header in view before it slides away; onReset runs
        // only after offset 0 is reached.
        postDelayed({ animateTo(0) { header?.onReset(this) } }, header?.getHideDelay() ?: 0L)
    }

    private fun beginRefresh() {
        // Setting the flag before the delay blocks new drags and repeated startRefresh calls right
        // away.
        isRefreshing = true
        postDelayed({
            animateTo(headerHeight()) {
                header?.onRefresh(this)
                onRefreshListener?.onRefresh(this)
            }
        }, header?.getShowDelay() ?: 0L)
    }

    private fun canContentScrollUp(): Boolean = content?.canScrollVertically(-1) == true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isRefreshEnabled || isRefreshing || header == null) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                // Dragging starts only for a downward move beyond the slop while the content can't
                // scroll further up. Upward or sideways moves leave the gesture with the content.
                if (!dragging && dy > touchSlop && !canContentScrollUp()) {
                    dragging = true
                    lastY = ev.y
                    header?.onPrepare(this)
                }
            }
        }
        // DOWN returns false so the content still gets the gesture; true takes the rest of it.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Resistance: the header follows half the finger's travel.
                val dy = (event.y - lastY) / 2f
                val raw = (offset + dy).toInt()
                val next = min(maxDrag(), raw.coerceAtLeast(0))
                // Advancing lastY by twice the whole-pixel step carries over the dropped fraction.
                // For example, offset 100, lastY 500, finger at 540 gives next 120 and lastY 540.
                // When clamping changed the value, lastY jumps to the finger, so reversing takes
                // effect at once.
                lastY = if (next == raw) lastY + (next - offset) * 2f else event.y
                moveTo(next)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // A header height of 0 never triggers a refresh, however far the content was
                // pulled.
                if (offset >= headerHeight() && headerHeight() > 0) {
                    beginRefresh()
                } else {
                    animateTo(0) { header?.onReset(this) }
                }
            }
        }
        return true
    }

    private fun moveTo(newOffset: Int) {
        offset = newOffset
        // The header's bottom edge follows the content's top: offset 0 hides it, and offset =
        // header height shows it fully.
        headerView?.translationY = (offset - headerHeight()).toFloat()
        content?.translationY = offset.toFloat()
        val height = headerHeight()
        // Offset 75 with height 150 gives 0.5; over-pulling gives more than 1.
        val percent = if (height > 0) offset.toFloat() / height else 0f
        header?.onScroll(this, offset, percent, isRefreshing)
    }

    private fun animateTo(target: Int, end: () -> Unit) {
        // Cancelling a running animator also delivers its end callback, so the superseded end
        // action still runs.
        animator?.cancel()
        // When already at the target, the move and the end action run at once, without an
        // animation.
        if (abs(offset - target) < 1) {
            moveTo(target)
            end()
            return
        }
        animator = ValueAnimator.ofInt(offset, target).apply {
            duration = 250L
            addUpdateListener { moveTo(it.animatedValue as Int) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    end()
                }
            })
            start()
        }
    }
}
