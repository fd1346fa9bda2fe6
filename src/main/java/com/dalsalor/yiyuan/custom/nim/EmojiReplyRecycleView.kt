/*
 * Provides a RecyclerView that detects a long press from its own touch stream and, while
 * measuring, caps its width at maxWidth and trims removable flex items from the end through host
 * callbacks. A touch-down schedules a 500 ms runnable on the main looper, and a large move, an up
 * or a cancel removes it. onMeasure first sums child widths and margins, keeping a separate total
 * for items that canGonePosition accepts. If the content is wider than maxWidth, it hides items
 * through goneCallBack, toggles the "more" entry and remeasures at exactly maxWidth. setCallbacks
 * must run before measurement for any trimming to happen.
 */
package com.dalsalor.yiyuan.custom.nim

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.abs

/**
 * maxWidth is both the width cap and the width of one line in the line-budget checks; setMax
 * forces every measurement to exactly maxWidth.
 */
class EmojiReplyRecycleView(context: Context, var maxWidth: Int, var setMax: Boolean) :
    RecyclerView(context) {

    private var touchDownX = 0f
    private var touchDownY = 0f

    interface OnLongPressListener {
        fun onLongPress()
    }

    /**
     * The same runnable instance is posted and removed, so removeCallbacks cancels exactly the
     * pending long press; the main looper runs it on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reads longPressListener when it fires, so a listener set after the press started is still
     * called.
     */
    private var longPressRunnable = Runnable { longPressListener?.onLongPress() }

    private var longPressListener: OnLongPressListener? = null

    fun setListener(listener: OnLongPressListener) {
        longPressListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                // Fires 500 ms after touch-down unless a move, up or cancel removes it first.
                handler.postDelayed(longPressRunnable, 500)
            }
            MotionEvent.ACTION_MOVE -> {
                // 用户手指移动超过50，取消长按回调
                val moveX = abs(ev.x - touchDownX)
                val moveY = abs(ev.y - touchDownY)
                // Either axis alone cancels: dx 60 and dy 0 is enough.
                if (moveX > 50 || moveY > 50) {
                    handler.removeCallbacks(longPressRunnable)
                }
            }
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(longPressRunnable)
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(longPressRunnable)
            }
        }
        // Always delegates, so scrolling and child clicks still work; the long press runs
        // alongside normal handling.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Stays 0 until setCallbacks sets it, which makes the line budget maxWidth * (0 - 1).
     */
    private var maxLines = 0
    private var canGonePosition: ((position: Int) -> Boolean)? = null
    private var goneCallBack: ((position: Int) -> Unit)? = null
    private var showMoreCallBack: ((show: Boolean) -> Unit)? = null
    private var getShowMoreCallBack: (() -> Boolean)? = null
    /**
     * Gates every callback that changes data, and so every posted refresh.
     */
    private var canNotifyBack: (() -> Boolean)? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The first pass gives children their measuredWidth for the sums below.
        super.onMeasure(widthSpec, heightSpec)
        if (layoutManager == null) return

        // 内容宽度超过最大宽度时：从后往前移除可移除的item，直到可移除item的宽度小于 (maxLines - 1) 行，
        // 必要时回调【更多】，然后按最大宽度重新测量并刷新

        val flexboxLayoutManager = layoutManager as FlexboxLayoutManager? ?: return
        // 存储容器宽度
        var containerWidth = 0
        // Sums only the chips that canGonePosition reports as removable.
        var removableWidth = 0
        // 0 means no overflow index was recorded.
        var firstGoneIndex = 0
        for (index in 0 until flexboxLayoutManager.flexItemCount) {
            val childAt = flexboxLayoutManager.getChildAt(index)
            if (childAt == null || childAt.visibility == View.GONE) {
                continue
            }

            if (canGonePosition?.invoke(index) == true) {
                removableWidth += childAt.measuredWidth
            }

            containerWidth += childAt.measuredWidth
            // 加上item的左右margin
            (childAt.layoutParams as? RecyclerView.LayoutParams)?.let { layoutParams ->
                val itemHorizontalSpacing =
                    layoutParams.marginStart + layoutParams.marginEnd
                containerWidth += itemHorizontalSpacing
                if (canGonePosition?.invoke(index) == true) {
                    removableWidth += itemHorizontalSpacing
                }
            }

            // Example: maxWidth 300 and maxLines 3 give a budget of 600; three removable chips of
            // 250 reach 750 at the third, so that index is recorded.
            if (removableWidth > maxWidth * (maxLines - 1)) {
                // 记录第一个需要移除的item的坐标
                if (firstGoneIndex == 0) {
                    firstGoneIndex = index
                }
            }
        }

        // Content that fits skips trimming; only setMax can still force the exact width.
        if (containerWidth > maxWidth) {
            // 需要重新测量宽度
            var needNotify = false
            if (firstGoneIndex > 0) {
                // 可移除item的宽度超过 (maxLines - 1) 行，需要移除item
                val itemCount = flexboxLayoutManager.flexItemCount
                if (itemCount == 0) return
                // 从后往前遍历，移除能移除的元素，宽度小于限制时终止遍历
                for (index in itemCount - 1 downTo 0) {
                    // Walks from the last child so trailing items are hidden first.
                    val childAt = getChildAt(index) ?: continue
                    if (childAt.visibility == View.GONE) continue

                    // 可以移除item的话就执行移除item
                    if (canGonePosition?.invoke(index) == true) {
                        if (canNotifyBack?.invoke() == true) {
                            // 移除item的坐标
                            goneCallBack?.invoke(index)
                            val layoutParams = childAt.layoutParams as RecyclerView.LayoutParams
                            // Subtracts the hidden chip's width and margins from the running
                            // removable total.
                            removableWidth -= (childAt.measuredWidth + layoutParams.leftMargin +
                                    layoutParams.rightMargin)

                            // Continuing the example: 750 - 250 = 500 is under 600, so the "more"
                            // entry is requested and the loop stops after one item.
                            if (removableWidth < maxWidth * (maxLines - 1)) {
                                // 小于最大宽度了，执行【更多】item添加回调
                                if (canNotifyBack?.invoke() == true) {
                                    showMoreCallBack?.invoke(true)
                                    needNotify = true
                                    break
                                }
                            }
                            // Still over budget: keep hiding earlier removable items.
                            needNotify = true
                        }
                    }
                }
            } else if (getShowMoreCallBack?.invoke() == true) {
                if (canNotifyBack?.invoke() == true) {
                    // 没有需要移除的item，回调showMoreCallBack(false)
                    showMoreCallBack?.invoke(false)
                    needNotify = true
                }
            }

            // 重新测量，改变宽度
            super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), heightSpec)
            if (needNotify) {
                // Deferred with post because RecyclerView rejects data-set notifications while it
                // is computing a layout.
                post { adapter?.notifyDataSetChanged() }
            }
        }

        // Applies even when the content is narrower than maxWidth.
        if (setMax) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), heightSpec)
        }
    }

    /**
     * 设置外部回调
     */
    fun setCallbacks(maxLines: Int, canGonePosition: ((position: Int) -> Boolean),
                     goneCallBack: ((position: Int) -> Unit), showMoreCallBack: ((show: Boolean) -> Unit),
                     getShowMoreCallBack: (() -> Boolean), canNotifyBack: (() -> Boolean)) {
        // Stores all callbacks together; onMeasure reads them on every pass, so they take effect
        // at the next measurement.
        this@EmojiReplyRecycleView.maxLines = maxLines
        this@EmojiReplyRecycleView.canGonePosition = canGonePosition
        this@EmojiReplyRecycleView.goneCallBack = goneCallBack
        this@EmojiReplyRecycleView.showMoreCallBack = showMoreCallBack
        this@EmojiReplyRecycleView.getShowMoreCallBack = getShowMoreCallBack
        this@EmojiReplyRecycleView.canNotifyBack = canNotifyBack
    }

}
