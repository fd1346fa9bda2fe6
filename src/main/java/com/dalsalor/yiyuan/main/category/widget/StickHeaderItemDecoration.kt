/*
 * Draws a sticky section header over a RecyclerView on every draw pass. It takes the first
 * attached child, asks the adapter which header that item belongs to, then binds, measures and
 * lays out a cached header view and paints it at the top. When the child touching the header's
 * bottom edge is itself a header, the current header is drawn shifted up, so the incoming one
 * seems to push it out.
 */
package com.dalsalor.yiyuan.main.category.widget

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表吸顶头：把当前首个可见条目所属的头部画在列表顶部，下一个头部到达时把它顶上去。
 * 头部视图由 [StickHeaderAdapter] 给出布局并绑定，只用于绘制，不接收点击。
 */
class StickHeaderItemDecoration(private val adapter: StickHeaderAdapter) : RecyclerView.ItemDecoration() {

    interface StickHeaderAdapter {
        /** 该位置是否为头部条目 */
        fun isHeader(itemPosition: Int): Boolean

        /** 头部的布局 */
        fun getHeaderLayoutId(headerPosition: Int): Int

        /** 条目所属头部的位置 */
        fun getHeaderPositionForItem(itemPosition: Int): Int

        /** 把该头部的数据绑定到吸顶视图 */
        fun bindHeader(view: View?, position: Int)
    }

    /** 按布局缓存的吸顶视图，同一布局只创建一次 */
    private val headerViews = HashMap<Int, View>()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The first attached child may be partly scrolled off; with no children nothing is drawn.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        // The child has no adapter position, for example while it is being removed, so drawing is
        // skipped for this frame.
        if (topPosition == RecyclerView.NO_POSITION) return

        val headerPosition = adapter.getHeaderPositionForItem(topPosition)
        val header = getHeaderView(parent, headerPosition)
        adapter.bindHeader(header, headerPosition)
        // Measuring after binding lets the size follow the bound content; the header's bottom is
        // needed next for the contact test.
        fixLayoutSize(parent, header)

        // 下一个头部进入吸顶区域时，把当前吸顶头向上推
        val contactChild = childInContact(parent, header.bottom, headerPosition)
        if (contactChild != null && adapter.isHeader(parent.getChildAdapterPosition(contactChild))) {
            moveHeader(c, header, contactChild)
            return
        }
        drawHeader(c, header)
    }

    private fun getHeaderView(parent: RecyclerView, headerPosition: Int): View {
        val layoutId = adapter.getHeaderLayoutId(headerPosition)
        // Views are cached by layout id, not by position, so headers sharing a layout reuse one
        // view and are rebound every frame.
        return headerViews.getOrPut(layoutId) {
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // This places the current header's bottom on the next header's top. With a 48 px header
        // and the next top at 30, drawing starts at y = -18.
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    /** 底边与 [contactPoint] 相交的子视图，当前头部自身除外 */
    private fun childInContact(parent: RecyclerView, contactPoint: Int, currentHeaderPos: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // A child counts when its top is at or above the line and its bottom is below it, so a
            // top exactly on the line matches.
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                // Only the first matching child is checked; if it is the current header itself,
                // null keeps the header fixed.
                return if (parent.getChildAdapterPosition(child) == currentHeaderPos) null else child
            }
        }
        return null
    }

    /** 吸顶视图不在列表中，需按列表宽度自行测量和布局 */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // The height is UNSPECIFIED, so the header takes its content height; the width is exact to
        // the list, minus padding, through getChildMeasureSpec.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        // The view is laid out at the origin because drawing applies its own canvas translation.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
