/*
 * A spacer that, under an AT_MOST height spec, takes the height of the bottom system bar inset it
 * last received, capped by the spec; any other spec mode measures it like a plain View.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class SystemBarSpaceView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var systemBarHeight: Int? = null

    init {
        // Returns the insets unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The bottom system bar inset: with a 48 bottom and 24 top inset it is 48. The top
            // (status bar) space is WindowInsetSpaceView's job.
            systemBarHeight = systemBarInsets.bottom
            insets
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Until insets arrive, systemBarHeight is null and the default size is used. Example:
            // a 48 inset under AT_MOST 30 measures 30.
            val specSize = MeasureSpec.getSize(heightMeasureSpec)
            val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            val sysHeight = systemBarHeight
            setMeasuredDimension(
                width,
                if (sysHeight != null) {
                    sysHeight.coerceAtMost(specSize)
                } else {
                    getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
                }
            )
        }
    }
}
