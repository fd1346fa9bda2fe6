/*
 * Link movement method that hands every touch event on a TextView to one LinkTouchHandler held in
 * the companion object. Because that handler is shared, its pressed-span state is common to every
 * TextView using this class.
 */
package y3

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * 将触摸事件交给 [LinkTouchHandler] 处理的链接点击方式
 */
class MyLinkMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        return MyLinkMovementMethod.touchHandler.onTouch(widget, buffer, event)
    }

    companion object {
        private var instance: MyLinkMovementMethod? = null
        private val touchHandler = LinkTouchHandler()
        /**
         * Created on first read, and the same instance is returned on every later read.
         */
        val getInstance: MyLinkMovementMethod
            get() {
                if (instance == null) {
                    instance = MyLinkMovementMethod()
                }
                return instance as MyLinkMovementMethod
            }
    }
}
