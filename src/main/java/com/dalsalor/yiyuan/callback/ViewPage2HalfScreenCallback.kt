/*
 * Turns ViewPager2 scroll frames into two higher-level events for pages clamped to 0..maxSize.
 * onPageChanged fires when the page nearest the scroll position changes. onHalfScreenScrolled
 * reports the last settled page, a neighbouring target page and the raw offset. State carried
 * between frames is the settled page, the previous offset used to tell direction, and the last
 * page reported.
 */
package com.dalsalor.yiyuan.callback

import androidx.viewpager2.widget.ViewPager2

/**
 * 量屏滑动监听
 */
abstract class ViewPage2HalfScreenCallback(val maxSize: Int) : ViewPager2.OnPageChangeCallback() {

    private var lastPositionOffset = 0.0f
    private var settledPosition = 0
    private var lastSelected = -1
    abstract fun onPageChanged(position: Int)
    /**
     * 量屏滑动回调
     * @param fromPosition 当前停留的页，范围 0..maxSize
     * @param toPosition 滑向的页，范围 0..maxSize
     * @param offset 有小数位
     */
    abstract fun onHalfScreenScrolled(fromPosition: Int, toPosition: Int, offset: Float)
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // An offset of exactly 0 or 1 means the pager is resting on position, so that page becomes
        // the settled one.
        if (positionOffset == 0f || positionOffset == 1f) {
            settledPosition = position
        }

        // After the first page report, frames with zero pixel offset are dropped, so neither
        // callback fires while the pager is at rest.
        if (lastSelected != -1 && positionOffsetPixels == 0) {
            return
        }

        var item = position
        // Past the halfway point the next page counts as current. For example, position 2 at
        // offset 0.6 reports page 3, which is then clamped to 0..maxSize.
        if (positionOffset > 0.5f) {
            item = position + 1
        }
        item = if (item < 0) {
            0
        } else if (item > maxSize) {
            maxSize
        } else {
            item
        }
        if (lastSelected != item) {
            lastSelected = item
            onPageChanged(item)
        }

        // At the edges the target is forced inward: from page 0 it is 1, and from maxSize it is
        // maxSize - 1.
        val from = if (settledPosition == 0) {
            1
        } else if (settledPosition == maxSize) {
            maxSize - 1
        } else {
            // The direction comes from the offset change since the last frame; a rising offset
            // picks settled+1, a falling one settled-1.
            if (lastPositionOffset < positionOffset) {
                var next = settledPosition + 1
                if (next < 0) {
                    next = 0
                } else if (next > maxSize) {
                    next = maxSize
                }
                next
            } else {
                var next = settledPosition - 1
                if (next < 0) {
                    next = 0
                } else if (next > maxSize) {
                    next = maxSize
                }
                next
            }
        }
        lastPositionOffset = positionOffset
        onHalfScreenScrolled(settledPosition, from, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

    }
}
