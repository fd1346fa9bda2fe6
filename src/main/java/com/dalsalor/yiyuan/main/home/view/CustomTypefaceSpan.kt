/*
 * Span that forces a given Typeface, and optionally fake bold, on text both when it is measured
 * and when it is drawn, so measured widths match what is drawn.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

internal open class CustomTypefaceSpan(family: String?, private val typeface: Typeface, private val boldText: Boolean) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyTo(ds, typeface, boldText)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTo(paint, typeface, boldText)
    }

    companion object {
        /**
         * Replaces the paint's typeface directly instead of resolving the family name.
         */
        private fun applyTo(paint: Paint, typeface: Typeface, boldText: Boolean) {
            paint.typeface = typeface
            if (paint is TextPaint) {
                paint.isFakeBoldText = boldText
            }
        }
    }
}
