/*
 * Replaces ViewPager's private scroller, by reflection, with one whose every scroll runs for a
 * single configurable duration, so page changes animate at that speed. If the field cannot be set,
 * the exception is ignored and the pager keeps its own scroller. In that case setScrollDuration
 * has no effect on paging.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class ViewPagerCustomDuration @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null) : ViewPager(context, attributes) {

    /**
     * Created on first access, which is injectScroller in init, so the same instance is both
     * injected and later tuned.
     */
    private val mScroller: DurationScroller by kotlin.lazy {
        DurationScroller(context, DecelerateInterpolator())
    }

    init {
        injectScroller()
    }

    fun setScrollDuration(duration: Long){
        // The Long is narrowed to Int; values beyond the Int range wrap.
        mScroller.setDuration(duration.toInt())
    }

    private fun injectScroller(){
        try {
            // Relies on ViewPager declaring a field with exactly this name; getDeclaredField
            // throws if it does not.
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, mScroller)
        } catch (e: Exception) {
        }
    }

    /**
     * 自定义持续时长的 Scroller
     *
     * @param context     [Context]
     * @param interpolator 动画插值器
     * @param flywheel    是否启用飞轮效果
     */
    private class DurationScroller @JvmOverloads constructor(
        context: Context?,
        interpolator: Interpolator? = null,
        flywheel: Boolean = false
    ) : Scroller(context, interpolator, flywheel) {

        // 持续的时长
        private var duration = 500

        fun setDuration(value: Int) {
            duration = value
        }

        /**
         * Both overloads pass the stored duration, so any duration ViewPager computes is ignored.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, duration)
        }

        /**
         * The parameter shadows the field, hence this.duration.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, this.duration)
        }
    }

}
