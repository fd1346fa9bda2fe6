/*
 * Declares a one-method click callback that passes the number of the tapped area to the
 * implementer.
 */
package app.callback2

/**
 * 评论条目的点击，actionType 为布局中各点击区域的编号
 */
interface ItemActionListener {
    fun onClick(actionType: Int)
}
