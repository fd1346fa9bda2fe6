/*
 * Extension helpers for views: suspend functions that wait for a first measured layout or for a
 * RecyclerView scroll to end, and setters that change one layout dimension. Each wait adds a
 * one-shot listener that removes itself before resuming the coroutine.
 */
package com.dalsalor.yiyuan.base

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object BaseExpandFun {
    /**
     * Suspends until a global layout pass gives this view a nonzero measured width; if the
     * coroutine is cancelled first, the listener is removed.
     */
    suspend fun View.waitViewLayoutInflate(){
        suspendCancellableCoroutine<Unit> { c ->
            val listener = GlobalLayoutWaiter(this@waitViewLayoutInflate, c)
            c.invokeOnCancellation {
                this@waitViewLayoutInflate.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
            this@waitViewLayoutInflate.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    /**
     * Reassigning layoutParams, instead of only changing the field, makes the view request a new
     * layout so the height takes effect.
     */
    fun View.setViewHeight(height : Int){
        layoutParams.apply {
            this.height = height
            this@setViewHeight.layoutParams = this
        }
    }

    fun View.setViewWidth(width : Int){
        layoutParams.apply {
            this.width = width
            this@setViewWidth.layoutParams = this
        }
    }

    /**
     * Resumes once the scroll state changes to idle; states other than idle keep it waiting.
     */
    suspend fun RecyclerView.waitViewScrollStop(){
        suspendCancellableCoroutine<Unit> { c ->
            val listen = object : RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE){
                        // Removed before resuming so a later idle state cannot resume the same
                        // continuation again.
                        this@waitViewScrollStop.removeOnScrollListener(this)
                        c.resume(Unit)
                    }
                }
            }
            this@waitViewScrollStop.addOnScrollListener(listen)
        }
    }

    class GlobalLayoutWaiter(private val view : View, private val continuation : CancellableContinuation<Unit>): ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            // Layout passes that leave the width at 0 are ignored and the listener stays
            // registered.
            if (view.measuredWidth != 0){
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                continuation.resume(Unit)
            }

        }
    }
}
