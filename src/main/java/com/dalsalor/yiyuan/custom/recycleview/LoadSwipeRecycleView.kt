/*
 * A SwipeRecyclerView that calls OnLoadListener.onLoadMore when the user nears the end of a linear
 * list, in one of two modes. The scroll listener is attached only after the first global layout,
 * and the layout manager is checked at that point. Touch handling records the horizontal move
 * direction in tag2 and tag3, and mode 0 needs both set before it loads. The loading flag blocks
 * repeat calls until the caller invokes finishLoading.
 */
package com.dalsalor.yiyuan.custom.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class LoadSwipeRecycleView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : SwipeRecyclerView(context, attrs) {
    private var onLoadListener: OnLoadListener? = null

    /**
     * 加载模式：0 滚动停止且到达底部时加载，1 滚动中接近底部时加载
     */
    var mode = 0
    private var downX = 0f
    /**
     * Holds the x of the previous ACTION_MOVE. It is not reset on ACTION_DOWN, so the first move
     * of a new gesture compares against the last gesture's final position.
     */
    var mX = 0f

    /**
     * 最近一次移动是否向右
     */
    var tag2 = false

    /**
     * 相对按下位置是否向右移动
     */
    var tag3 = false
    /**
     * Set true when onLoadMore fires and stays true, blocking both modes, until finishLoading is
     * called.
     */
    private var loading = false
    private val logTag = "LoadRecyclerView"
    
    /**
     * 加载记录条数，该记录条数位于列表中倒数第几个条目时，进入加载
     */
    var accuracy = 4

    /**
     * Runs once: after the first layout pass it attaches the scroll listener and then unregisters
     * itself.
     */
    private val globalLayoutListener = object: ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            setupScrollListener()
            this@LoadSwipeRecycleView.removeListenerIfAlive(this)
        }
    }

    init {
        // If this is replaced before the first layout with a manager that is not linear,
        // setupScrollListener throws.
        layoutManager = LinearLayoutManager(context)
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * 布局完成后设置滚动监听，并检查布局管理器。
     */
    private fun setupScrollListener() {
        val manager = this@LoadSwipeRecycleView.layoutManager
        if (manager !is LinearLayoutManager) {
            throw IllegalStateException("$logTag 的布局管理器只能为 LinearLayoutManager")
        }

        (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (mode != 0) {
                    return
                }
                // State 0 is the idle state. With 10 items and last visible position 9, 10 <= 10
                // marks the bottom, and notOnTop additionally needs at least 2 items.
                if (newState == 0) {
                    val itemCount = manager.itemCount
                    val isBottom = itemCount <= manager.findLastVisibleItemPosition() + 1
                    val notOnTop = itemCount >= 2
                    if (!loading && isBottom && notOnTop) {
                        // Only loads when both the latest move and the total move since the press
                        // went right.
                        if (tag2 && tag3) {
                            loading = true
                            onLoadListener?.onLoadMore()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mode != 1) {
                    return
                }
                // With 20 items and accuracy 4, loading starts once the last visible position
                // reaches 16 while scrolling down (dy > 0).
                if (manager.findLastVisibleItemPosition() >= manager.itemCount - accuracy
                    && dy > 0
                ) {
                    if (loading) {
                        return
                    }
                    loading = true
                    onLoadListener?.onLoadMore()
                }
            }
        })
    }

    /**
     * 如果ViewTreeObserver仍然有效，则移除监听
     */
    private fun View.removeListenerIfAlive(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        if (!this.viewTreeObserver.isAlive) {
            return
        }
        this.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val offset = event.x - downX
                // A zero offset leaves tag3 at its previous value.
                if (offset < 0) {
                    tag3 = false
                }
                if (offset > 0) {
                    tag3 = true
                }
                // An mX of 0f is read as no previous move, so tag2 keeps its old value.
                if (mX != 0f) {
                    val offset2 = event.x - mX
                    if (offset2 > 0) {
                        tag2 = true
                    }
                    if (offset2 < 0) {
                        tag2 = false
                    }
                }
                mX = event.x
            }
            MotionEvent.ACTION_DOWN -> downX = event.x
        }
        // The super call keeps normal scrolling working, since this override only records
        // direction.
        return super.onTouchEvent(event)
    }

    fun setOnLoadListener(onLoadListener: OnLoadListener?) {
        this.onLoadListener = onLoadListener
    }
    
    /**
     * Must be called after each load completes, or no further onLoadMore will fire in either mode.
     */
    fun finishLoading() {
        loading = false
    }

    interface OnLoadListener {
        fun onLoadMore()
    }
}
