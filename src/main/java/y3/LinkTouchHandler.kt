/*
 * Turns a press on a HighlightableClickListener span in a TextView into a click. DOWN highlights
 * the span under the finger and selects its range, MOVE drops the press once the finger leaves it,
 * and UP clicks whatever is still pressed. pressedSpan carries the press between these events.
 */
package y3

import android.text.Selection
import android.text.Spannable
import android.util.Log
import android.view.MotionEvent
import android.widget.TextView

class LinkTouchHandler {

    var pressedSpan: HighlightableClickListener? = null

    /**
     * Returns true only while a span is pressed or has just been clicked.
     */
    fun onTouch(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findPressedSpan(widget, buffer, event)
            if (pressedSpan != null) {
                pressedSpan!!.setHighlighted(true)
                Selection.setSelection(
                    buffer,
                    buffer.getSpanStart(pressedSpan),
                    buffer.getSpanEnd(pressedSpan)
                )
            }
            return pressedSpan != null
        } else if (action == MotionEvent.ACTION_MOVE) {
            // MOVE never picks up a new span; leaving the pressed one ends the press for the rest
            // of the gesture.
            val span = findPressedSpan(widget, buffer, event)
            if (pressedSpan != null && span != pressedSpan) {
                pressedSpan!!.setHighlighted(false)
                pressedSpan = null
                Selection.removeSelection(buffer)
            }
            return pressedSpan != null
        } else if (action == MotionEvent.ACTION_UP) {
            // Read before pressedSpan is cleared, so it reports whether a click happened.
            val handled = pressedSpan != null
            if (pressedSpan != null) {
                pressedSpan!!.setHighlighted(false)
                pressedSpan!!.onClick(widget)
            }
            pressedSpan = null
            Selection.removeSelection(buffer)
            return handled
        } else {
            // Other actions, such as cancel, remove the highlight and selection without clicking.
            if (pressedSpan != null) {
                pressedSpan!!.setHighlighted(false)
            }
            Selection.removeSelection(buffer)
        }
        return false
    }

    private fun findPressedSpan(
        widget: TextView,
        spannable: Spannable,
        event: MotionEvent
    ): HighlightableClickListener? {
        // Maps to layout coordinates: x=50 with left padding 10 and scrollX 30 gives 70.
        var x = event.x.toInt()
        var y = event.y.toInt()
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY
        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        var spans: Array<HighlightableClickListener> =
            emptyArray<HighlightableClickListener>()
        try {
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // 触点在行内容左右之外时不命中任何 span
            val realOff = if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) -1 else off
            spans = spannable.getSpans(
                realOff,
                realOff,
                HighlightableClickListener::class.java
            )
        } catch (e: IndexOutOfBoundsException) {
            Log.d(toString(), "getPressedSpan", e)
        }
        // If spans overlap, the first returned by getSpans wins; a failed lookup yields null.
        return if (spans.isEmpty()) null else spans[0]
    }
}
