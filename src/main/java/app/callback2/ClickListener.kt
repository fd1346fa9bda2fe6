/*
 * Callback that reports a click by the clicked item's position alone.
 */
package app.callback2

interface ClickListener {
    fun onClick(position: Int)
}
