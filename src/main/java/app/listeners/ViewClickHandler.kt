/*
 * Forwards every click to the optional lambda set by setOnClickBefore. When none is set, a click
 * does nothing.
 */
package app.listeners

import android.view.View

class ViewClickHandler : ClickListener {
    /**
     * 点击事件前置回调，默认 null。
     */
    var onClickBeforeListener: ((View?) -> Unit)? = null

    fun setOnClickBefore(onClickBefore: (View?) -> Unit) {
        onClickBeforeListener = onClickBefore
    }

    override fun onClick(view: View?) {
        // 调用前置点击事件
        onClickBeforeListener?.invoke(view)
    }
}
