/*
 * ViewDragHelper rules that let only the vConsole button be dragged around VConsoleFloatLayout.
 * The layout's padding lets the button go past the sides, and topOffset and bottomOffset keep it
 * off the top and bottom areas. After each move, the button's position is stored back as a left
 * margin and bottom margin under BOTTOM gravity, so a later layout pass keeps it where it was
 * dropped.
 */
package com.syvonix.lib.applet.page.view.vconsole

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.customview.widget.ViewDragHelper

import kotlin.math.max
import kotlin.math.min

class VConsoleDragCallback(private val floatLayout: VConsoleFloatLayout) : ViewDragHelper.Callback() {

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        // For example, a 1080 px layout, a 300 px button and 30 px padding give left values from
        // -30 to 810.
        return max(-floatLayout.padding, min(left, floatLayout.width - child.width + floatLayout.padding))
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        // The top can go no higher than topOffset minus padding. The bottom keeps max(bottomOffset
        // - padding, margin) of clearance. For example, height 2000, button 140, bottomOffset 100,
        // padding 30 and margin 45 give max(70, 45) = 70, so top stays at or below 1790.
        return max(
            -floatLayout.padding + floatLayout.topOffset, min(
                top, floatLayout.height - child.height - max(
                    floatLayout.bottomOffset - floatLayout.padding,
                    floatLayout.margin
                )
            )
        )
    }

    /**
     * A non-zero range on each axis lets ViewDragHelper's touch-slop check start a drag in either
     * direction.
     */
    override fun getViewHorizontalDragRange(child: View): Int {
        return 1
    }

    override fun getViewVerticalDragRange(child: View): Int {
        return 1
    }

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        return child == floatLayout.vConsoleBtn
    }

    /**
     * END gravity is dropped here, so the left margin set from the new position is the one that
     * places the button horizontally.
     */
    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        if (changedView == floatLayout.vConsoleBtn) {
            (floatLayout.vConsoleBtn.layoutParams as FrameLayout.LayoutParams).also {
                it.gravity = Gravity.BOTTOM
                it.leftMargin = floatLayout.vConsoleBtn.left
                it.bottomMargin = floatLayout.height - floatLayout.vConsoleBtn.bottom
            }
        }
    }

}
