/*
 * Declares a one-method click callback that passes the number of the tapped area to the
 * implementer.
 */
package app.callback2

/**
 * 列表条目的点击，action 为布局中各点击区域的编号
 */
interface ItemClickCallback {
    fun onClick(action: Int)
}
