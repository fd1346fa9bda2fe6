/*
 * Shows a horizontal strip of picture indicators in a RecyclerView whose adapter receives
 * selectedStates, one Boolean per picture. setIndicators must run first to size that list and
 * compute totalWidth; setSelected then flips a single entry, refreshes the adapter and, after the
 * next layout, scrolls by one item when the selection sits at an edge of the fully visible range.
 * Touches are kept away from the RecyclerView.
 */
package com.dalsalor.yiyuan.main.community.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.CommunityDetailContentPicIndicatorAdapter
import com.norteria.kapaiougdt00.R
import nd.MathUtils

class PicIndicatorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val selectedStates = ArrayList<Boolean>()

    private val recyclerId = View.generateViewId()

    private var totalWidth: Int? = null

    private val layoutManager = SmoothScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val recyclerView = RecyclerView(context).apply {
        id = recyclerId
        layoutManager = this@PicIndicatorView.layoutManager
        adapter = CommunityDetailContentPicIndicatorAdapter(selectedStates)
    }.also {
        addView(it)
    }

    /**
     * Claiming ACTION_DOWN takes the whole gesture from the RecyclerView, so the strip cannot be
     * scrolled by hand and moves only through setSelected.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass yields the RecyclerView's measured width, which MathUtils.limitWidth
        // combines with totalWidth; the second pass measures again with the updated layout params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val recyclerView = findViewById<View>(recyclerId)
        totalWidth?.let {
            recyclerView.updateLayoutParams {
                width = MathUtils.limitWidth(recyclerView.measuredWidth, it)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * position must be below the itemCount given to setIndicators, or the assignment throws.
     */
    fun setSelected(position: Int) {
        // 清除之前的状态
        selectedStates.indexOfFirst { it }.takeIf { it >= 0 }?.also {
            selectedStates[it] = false
        }

        // 设置当前位置为 true
        selectedStates[position] = true

        recyclerView.adapter?.notifyDataSetChanged()

        // One-shot listener: it removes itself and reads visible positions only after the layout
        // that the data change requests. With items 0 to 4 fully visible out of 10, selecting 4
        // scrolls to 1, which snaps to the start and reveals item 5; selecting 0 never scrolls.
        recyclerView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                view.removeOnLayoutChangeListener(this)
                val visibleFirst = layoutManager.findFirstCompletelyVisibleItemPosition()
                val visibleLast = layoutManager.findLastCompletelyVisibleItemPosition()
                if (position == visibleLast && position < selectedStates.size - 1) {
                    recyclerView.smoothScrollToPosition(visibleFirst + 1)
                } else if (position == visibleFirst && position > 0) {
                    recyclerView.smoothScrollToPosition(visibleFirst - 1)
                }

            }
        })
    }

    fun setIndicators(
        itemCount: Int,
        currentIndex: Int,
    ) {
        val indicatorSelectedWidth = R.dimen.post_detail_pic_indicator_selected_width.let { context.resources.getDimensionPixelSize(it) }
        val indicatorWidth = R.dimen.post_detail_pic_indicator_width.let { context.resources.getDimensionPixelSize(it) }
        val indicatorHorizontalMargin = R.dimen.post_detail_pic_indicator_gap.let { context.resources.getDimensionPixelSize(it) }
        // With a selected width of 12, an indicator width of 6, a gap of 4 and currentIndex 5: 12
        // + 4*6 + 5*4 = 56 px, applied at the next measure.
        totalWidth = indicatorSelectedWidth + (currentIndex - 1) * indicatorWidth + (currentIndex) * indicatorHorizontalMargin
        // No entry is selected and the adapter is not notified here; setSelected does both.
        selectedStates.clear()
        repeat(itemCount) {
            selectedStates.add(false)
        }
    }

    class SmoothScrollLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
            val smoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(recyclerView.context) {
                    override fun getHorizontalSnapPreference(): Int {
                        return SNAP_TO_START
                    }

                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // 1000 / densityDpi ms per pixel works out to one second per inch; at 480
                        // dpi that is about 2.08 ms per pixel.
                        return 1000f / displayMetrics.densityDpi
                    }
                }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }
}
