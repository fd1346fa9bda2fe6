/*
 * Lets LinkTouchHandler toggle a span's highlight and click it.
 */
package y3

import android.view.View

interface HighlightableClickListener {
    fun setHighlighted(highLighted: Boolean)
    fun onClick(view: View)
}
