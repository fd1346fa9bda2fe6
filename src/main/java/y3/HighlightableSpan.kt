/*
 * Base clickable span whose background follows a highlighted flag. LinkTouchHandler sets the flag
 * on press and clears it on release, and updateDrawState paints the app color or transparent from
 * it. Subclasses supply the click action in onSpanClick.
 */
package y3

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.norteria.webgame.R

abstract class HighlightableSpan : ClickableSpan(), HighlightableClickListener{

    @JvmField
    var highlighted: Boolean = false

    override fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }

    /**
     * Clicks on a view not attached to a window are ignored.
     */
    override fun onClick(view: View) {
        if (ViewCompat.isAttachedToWindow(view)){
            onSpanClick(view)
        }
    }

    /**
     * Must be assigned before the span is drawn, because updateDrawState reads it to resolve
     * colors.
     */
    lateinit var context: Context

    abstract fun onSpanClick(view: View?)

    override fun updateDrawState(ds: TextPaint) {
        if (highlighted) {
            ds.bgColor = ContextCompat.getColor(context, R.color.appColor)
        } else {
            ds.bgColor = ContextCompat.getColor(context, android.R.color.transparent)
        }
        ds.isUnderlineText = false
    }

}
