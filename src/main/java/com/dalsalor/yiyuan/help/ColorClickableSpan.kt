/*
 * Clickable text span drawn in one fixed color with no underline; a tap runs the optional
 * callback, or does nothing when it is null.
 */
package com.dalsalor.yiyuan.help

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ColorClickableSpan(
    private var textColor: Int,
    var clickListener: (() -> Unit)?
) : ClickableSpan() {
    override fun onClick(view: View) {
        clickListener?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.isUnderlineText = false
    }
}
