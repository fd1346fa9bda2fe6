/*
 * Click listener for one view that ignores clicks arriving within intervalMillis of the last
 * accepted click. An accepted click records the time and calls AppSessionHelper.checkLoginOrJump
 * with the fragment's context. Checkable views skip the interval test, and the last click time is
 * stored per view.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.utils.AppSessionHelper

class DebounceClickListener(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val fragment: ChatRoomFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Example: with an interval of 500 and the last click accepted at 1000, clicks at 1400 and
        // 1500 are ignored and a click at 1501 passes.
        val lastClickTime = clickedView.getLastClickTime()

        // 检查当前时间与上次点击时间的间隔是否大于设定的间隔时间，或者点击的视图是可选中的
        if (currentTime - lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime) // 更新上次点击时间
            // 被点击的视图须为 TextView
            clickedView as TextView
            val context = fragment.requireContext()
            AppSessionHelper.checkLoginOrJump(context)
        }
    }
}
