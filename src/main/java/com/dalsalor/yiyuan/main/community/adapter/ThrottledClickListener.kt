/*
 * Forwards a tap to the adapter's clickCallBack with the position fixed at construction. Taps that
 * come within delayMillis of the last accepted one on rootView are dropped.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime

class ThrottledClickListener(
    private val rootView: View,
    private val delayMillis: Long,
    private val adapter: ArticleImgAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        // E.g. delay 800 and last accepted at 1000: a tap at 1500 is dropped and leaves the stored
        // time, while one at 1900 passes. A Checkable root always passes.
        if ((currentClickTime - rootView.getLastClickTime() > delayMillis) || rootView is Checkable) {
            rootView.setLastClickTime(currentClickTime)
            adapter.clickCallBack.invoke(position)
        }
    }
}
