/*
 * Clickable span with no underline and a transparent background that forwards clicks to an
 * optional listener. A null listener makes clicks do nothing.
 */
package y3

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

class LinkClickableSpan(@JvmField val context: Context, @JvmField val listener: ClickListener?) :
    ClickableSpan() {
    override fun onClick(v: View) {
        listener?.onClick(v)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.bgColor = ContextCompat.getColor(context, android.R.color.transparent)
        ds.isUnderlineText = false
    }

    interface ClickListener {
        fun onClick(v: View?)
    }
}
