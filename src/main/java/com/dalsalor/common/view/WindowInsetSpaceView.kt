/*
 * A status-bar-sized spacer: it records the top status bar inset when insets are dispatched, but
 * measures its height from StatusBarUtils.getStatusBarHeight() plus vertical padding, adjusted by
 * the height spec.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import com.dalsalor.yiyuan.utils.StatusBarUtils

class WindowInsetSpaceView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    var statusBarHeight = 0
        private set

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets)
        // Only exposed for reading; onMeasure does not use it.
        statusBarHeight = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top
        return super.onApplyWindowInsets(insets)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This is the height under UNSPECIFIED; EXACTLY replaces it with the spec size and AT_MOST
        // caps it. Example: a 24 status bar with no padding under AT_MOST 20 gives 20.
        var height = StatusBarUtils.getStatusBarHeight() + paddingTop + paddingBottom
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.EXACTLY -> height = heightSize
            MeasureSpec.AT_MOST -> height = height.coerceAtMost(heightSize)
        }
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
