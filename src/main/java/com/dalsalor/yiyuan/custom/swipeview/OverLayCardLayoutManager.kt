/*
 * Lays out the last SwipeConfig.visibleCount adapter items as a centered stack of cards. The last
 * position is added last, so it draws on top. Each layout pass scraps every attached view and
 * re-adds the visible range, measures each child, and centers it in the free space. Deeper cards
 * are scaled down, shifted right and faded by depth, and the deepest level is hidden. Vertical
 * scrolling is turned off, so only layout and view properties move the cards.
 */
package com.dalsalor.yiyuan.custom.swipeview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 布局管理器
 * 重写canScrollVertically()，禁止滚动
 * 重写onLayoutChildren()，定义子View的位置
 */
class OverLayCardLayoutManager(var context: Context) : LinearLayoutManager(context) {

    /**
     * RecyclerView never scrolls this stack vertically.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }


    /**
     * Wrap-content children leave free space around them, which onLayoutChildren splits to center
     * each card.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if(recycler==null)return

        // Detaching everything first lets each pass rebuild the stack from scratch after an item
        // is added or removed.
        detachAndScrapAttachedViews(recycler)

        if (itemCount < 1) {
            return
        }

        // Only the topmost visibleCount items are laid out. For example, with visibleCount 4 and 5
        // items, start is 1 and positions 1 to 4 get levels 3, 2, 1 and 0.
        val start = if (itemCount > SwipeConfig.visibleCount) itemCount - SwipeConfig.visibleCount else 0

        for (position in start until itemCount) {
            val child = recycler.getViewForPosition(position)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val widthSpace = width - getDecoratedMeasuredWidth(child)
            val heightSpace = height - getDecoratedMeasuredHeight(child)

            // Level counts depth from the top card, so the last adapter position is level 0.
            val level = itemCount - position - 1

            if (level > 0) {
                // Scale applies around the view's pivot, which is its center by default, so deeper
                // cards shrink in place, and the layout offset lp1 then shifts them right.
                child.scaleY = 1 - SwipeConfig.scaleStep * level - 0.03f
                // Clears any horizontal translation the reused view carries, so only the layout
                // offset positions it.
                child.translationX = 0f
                if (level < SwipeConfig.visibleCount - 1) {
                    val lp1: Float
                    child.scaleX = 1 - SwipeConfig.scaleStep * (level + 1) + 0.065f
                    when {
                        // With at most two items, the single card below the top gets its own scale
                        // and offset values.
                        itemCount <= 2 -> {
                            lp1 = child.width * (SwipeConfig.scaleStep * (level + 1) - 0.055f) / 2
                            child.scaleY = 1 - SwipeConfig.scaleStep * level + 0.01f
                            child.scaleX = 1 - SwipeConfig.scaleStep * (level + 1) + 0.08f
                        }
                        level == 1 -> {
                            lp1 = child.width * (SwipeConfig.scaleStep * level + .01f) / 2
                        }
                        else -> {
                            lp1 = child.width * (SwipeConfig.scaleStep * level + .05f) / 2
                        }
                    }
                    layoutDecoratedWithMargins(
                        child,
                        widthSpace / 2 + lp1.toInt(),
                        heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(child) + lp1.toInt(),
                        heightSpace / 2 + getDecoratedMeasuredHeight(child)
                    )
                    // Level 1 and level 2 get their own alpha, and other levels keep the alpha
                    // they already have.
                    when (level) {
                        1 -> {
                            child.alpha = SwipeConfig.alphaMid
                        }
                        2 -> {
                            child.alpha = SwipeConfig.alphaThreshold
                        }
                        else -> {
                        }
                    }
                } else {
                    // Cards at level visibleCount - 1 or deeper are laid out with a fixed
                    // three-step scale, but kept fully transparent.
                    child.alpha = 0f
                    child.scaleX = 1 - SwipeConfig.scaleStep * 3 + 0.065f
                    val lp1 = child.width * (SwipeConfig.scaleStep * 3) / 2

                    layoutDecoratedWithMargins(
                        child, widthSpace / 2 + lp1.toInt(), heightSpace / 2, widthSpace / 2 + getDecoratedMeasuredWidth(
                            child
                        ) + lp1.toInt(), heightSpace / 2 + getDecoratedMeasuredHeight(child)
                    )
                }
            } else if (level == 0 && itemCount > 1) {
                val lp: Float
                // The top card's scale and left shift depend on whether the item count reaches
                // visibleCount - 1.
                if (itemCount >= SwipeConfig.visibleCount - 1) {
                    child.scaleX = 1 - SwipeConfig.scaleStep / 2 + 0.015f
                    child.scaleY = 1 - SwipeConfig.scaleStep / 2 + 0.015f
                    lp = child.width * SwipeConfig.scaleStep / 2 + 0.015f
                } else {
                    child.scaleX = 1 - SwipeConfig.scaleStep / 2 + 0.05f
                    child.scaleY = 1 - SwipeConfig.scaleStep / 2 + 0.05f
                    lp = (child.width * SwipeConfig.scaleStep / 2 + 0.05f) / 2
                }
                // Only the left edge moves by lp / 2, so the top card's layout box widens to the
                // left while its right edge stays at the centered position.
                layoutDecoratedWithMargins(
                    child,
                    (widthSpace / 2 - lp / 2).toInt(),
                    heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(child),
                    heightSpace / 2 + getDecoratedMeasuredHeight(child)
                )
            } else {
                // 默认的居中处理
                layoutDecoratedWithMargins(
                    child,
                    widthSpace / 2,
                    heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(child),
                    heightSpace / 2 + getDecoratedMeasuredHeight(child)
                )
            }

        }


    }
}
