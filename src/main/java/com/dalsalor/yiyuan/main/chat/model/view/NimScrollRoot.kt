/*
 * A LinearLayout that animates its own scroll position from a private Scroller: while
 * computeScrollOffset reports progress, each computeScroll moves the content to the scroller's
 * current point and invalidates to get another pass.
 */
package com.dalsalor.yiyuan.main.chat.model.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Scroller

class NimScrollRoot @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val scroller = Scroller(context)

    override fun computeScroll() {
        super.computeScroll()
        // 如果Scroller还在滚动计算
        if (scroller.computeScrollOffset()) {
            // 将当前滚动位置更新到View上
            scrollTo(scroller.currX, scroller.currY)
            invalidate() // 触发重绘
        }
    }

}
