/*
 * Lays out items left to right in rows, wrapping to a new row when an item would pass the right
 * padding, and scrolls them vertically by hand. onLayoutChildren measures every item once and
 * caches its unscrolled rectangle in childRects, then sets contentHeight from the last item.
 * layoutVisibleChildren adds only the items whose cached rectangle meets the window that starts at
 * scrollOffset, and shifts them up by that offset. scrollVerticallyBy keeps scrollOffset between 0
 * and contentHeight minus the view height, then reruns layoutVisibleChildren, so it depends on an
 * earlier layout pass having filled childRects.
 */
package com.dalsalor.yiyuan.dialog.share.adapter

import android.content.Context
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Description: 自动换行布局
 */
class AutoLayoutManager(
    private val context: Context,
    private val childMarginRight: Int,    // 子view左右margin
    private val childMarginTop: Int,      // 子view上下margin
) : LinearLayoutManager(context) {

    /**
     * Keyed by adapter position; the Rect objects are reused across layout passes instead of being
     * allocated again.
     */
    private val childRects = SparseArray<Rect>()    // 存放view位置

    /**
     * Pixels scrolled from the top, kept by scrollVerticallyBy within 0..max(contentHeight -
     * height, 0).
     */
    var scrollOffset = 0 // 滑动位移

    var contentHeight = 0 // 内容总高度

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (itemCount <= 0) return
        // Pre-layout passes return early, so no positions are produced for predictive animations.
        if (state == null || state.isPreLayout) return
        if (null == recycler) return
        detachAndScrapAttachedViews(recycler)
        var offsetX = paddingStart //横向偏移
        var offsetY = paddingTop   //纵向偏移
        var height = 0

        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            height = getDecoratedMeasuredHeight(view)
            var frame = childRects[i]
            if (frame == null) frame = Rect()
            // Example: view width 1000, paddings 20, item width 200, margin 10 gives x = 20, 230,
            // 440, 650; the next item at 860 would end at 1060, past 980, so it wraps to x 20 and
            // offsetX becomes 230.
            if (offsetX + width > (getWidth() - paddingEnd)) {
                //换行
                offsetX = paddingStart
                // The row step is the height of the item being placed plus childMarginTop.
                offsetY += childMarginTop + height
                offsetX += width + childMarginRight
                frame.set(paddingStart, offsetY, width + paddingStart, offsetY + height)
            } else {
                frame.set(offsetX, offsetY, offsetX + width, offsetY + height)
                offsetX += width + childMarginRight
            }
            childRects.put(i, frame)
        }
        // This is the bottom edge of the last item; bottom padding is not added.
        contentHeight = offsetY + height
        layoutVisibleChildren(recycler, state)
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    /**
     * 填充展示区域,
     */
    fun layoutVisibleChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        detachAndScrapAttachedViews(recycler)
        // The window in content coordinates: the view's own size, moved down by scrollOffset.
        val visibleRect =
            Rect(paddingStart, scrollOffset, width + paddingStart, height + scrollOffset)
        val tempRect = Rect()
        //清除视线外的views
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (!Rect.intersects(visibleRect, childRects[i])) {
                if (child != null) {
                    removeAndRecycleView(child, recycler)
                }
            }
        }
        //填充显示区域，加载view
        for (i in 0 until itemCount) {
            if (Rect.intersects(visibleRect, childRects[i])) {
                val view = recycler.getViewForPosition(i)
                measureChildWithMargins(view, 0, 0)
                addView(view)
                val frame = childRects[i]
                // Cached rectangles are in content coordinates, so subtracting scrollOffset gives
                // on-screen positions.
                layoutDecorated(
                    view,
                    frame.left,
                    frame.top - scrollOffset,
                    frame.right,
                    frame.bottom - scrollOffset
                )
            }
        }
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        if (recycler == null) return super.scrollVerticallyBy(dy, recycler, state)
        detachAndScrapAttachedViews(recycler)
        var travel = dy
        //如果滑动到最顶部
        scrollOffset = when {
            scrollOffset + travel < 0 -> {
                travel = -scrollOffset
                0
            }
            //如果滑动到最底部
            scrollOffset + travel > (contentHeight - height).coerceAtLeast(0) -> {
                travel = (contentHeight - height).coerceAtLeast(0) - scrollOffset
                (contentHeight - height).coerceAtLeast(0)
            }
            else -> {
                scrollOffset + travel
            }
        }
        offsetChildrenVertical(travel)
        state?.let {
            layoutVisibleChildren(recycler, it)
        }
        // Returning less than dy when clamped tells RecyclerView that the edge was reached.
        return travel
    }
}
