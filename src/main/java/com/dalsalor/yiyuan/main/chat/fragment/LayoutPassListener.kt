/*
 * Each listener removes itself on its view's first global layout and bumps a counter shared by all
 * of them; when the counter reaches the array size, the suspended coroutine resumes.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class LayoutPassListener(
    private val view: View,
    private val counter : Ref.IntRef,
    private val views : Array<View>,
    private val continuation: CancellableContinuation<Unit>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Equality, not >=, keeps resume to a single call.
        if (++counter.element == views.size) {
            continuation.resume(Unit)
        }
    }
}
