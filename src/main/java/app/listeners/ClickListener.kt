package app.listeners

import android.view.View

/**
 * The view may be null, so implementations must handle a null argument.
 */
interface ClickListener {
    /**
     * 当 View 被点击时回调。
     * @param view 被点击的 View 实例。
     */
    fun onClick(view: View?)
}
