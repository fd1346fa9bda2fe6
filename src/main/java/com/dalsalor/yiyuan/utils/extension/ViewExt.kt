/*
 * View helpers: widening a view's touch area through its parent's TouchDelegate, styling swipe
 * menu items, detaching a view, and suspending until a RecyclerView has an adapter.
 */
package com.dalsalor.yiyuan.utils.extension

import android.graphics.Color
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.delay
import com.yanzhenjie.recyclerview.SwipeMenuItem

object ViewExt {

    // 扩大view的可以点击的范围（扩大button的点击范围）
    fun View.clickExpend(listen: View.OnClickListener, extendSize: Int) {
        // Posting defers the work until after layout, so getHitRect reads the view's real bounds
        // in its parent's coordinates.
        post {
            val rect = Rect()
            // 获取按钮的位置信息
            getHitRect(rect)
            // 设置点击事件
            setOnClickListener {
                listen.onClick(it)
            }
            // Zero skips widening, leaving the delegate area equal to the view's bounds. The
            // parent holds a single TouchDelegate, so widening a second child of the same parent
            // replaces the first.
            if (extendSize != 0) {
                // extendSize is in dp and applied to every side; if it converts to 20 px, a 100×40
                // hit rect becomes 140×80.
                val size = DimensionUtils.intDpToPxWithContext(extendSize, context)
                //增大点击区域
                rect.top -= size
                rect.bottom += size
                rect.left -= size
                rect.right += size
            }
            // 实例化TouchDelegate，rect区域是可点击的区域
            val touchDelegate = TouchDelegate(rect, this);

            //将TouchDelegate设置给父控件，这样当手指触摸到按钮的时候才能通知到按钮
            if (parent != null) {
                (parent as View).touchDelegate = touchDelegate
            }
        }
    }

    // 统一设置侧滑菜单项的样式
    fun SwipeMenuItem.styleSwipeMenuItem(textContent: String = "删除") {
        // Fixes the background, white 14-size text, a 68dp width and full parent height; only the
        // label can vary.
        setBackgroundColor(with(ResExpFun) { R.color.color_ff6d6d.getColorById() })
        setText(textContent)
        setTextSize(14)
        setTextColor(Color.WHITE)
        setWidth(with(DimensionExt) { 68.dpToPx() })
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setupMenuItem(item: SwipeMenuItem) = item.styleSwipeMenuItem()

    /**
     * The default extendSize of 0 still installs a TouchDelegate on the parent, replacing any it
     * had.
     */
    fun setClickListener(view: View, listen: View.OnClickListener, extendSize: Int = 0) = view.clickExpend(listen, extendSize)

    /** Same, with the listener last so it can be passed as a trailing lambda. */
    fun setClickListener(view: View, extendSize: Int = 0, listen: View.OnClickListener) = view.clickExpend(listen, extendSize)

    fun removeFromParent(view: View) = view.removeFromParent()
    /**
     * 将View自身从父View移除
     */
    @JvmName("removeFromParentExt")
    fun View.removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * 在异步函数中等待[RecyclerView]初始化Adapter并返回它
     *
     * @return [RecyclerView.Adapter]
     */
    suspend fun RecyclerView.awaitAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // 挂起等待直到Adapter被设置，期间让出线程
        while (adapter == null) {
            // Polls every 16 ms; the loop ends only once an adapter is set, and cancelling the
            // coroutine stops it at delay.
            delay(16)
        }
        return adapter!!
    }
}
