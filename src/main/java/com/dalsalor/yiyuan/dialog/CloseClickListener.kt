/*
 * Dismisses the gift dialog when its close icon is tapped, ignoring taps that come within
 * clickIntervalMillis of the last accepted tap on the same target view.
 */
package com.dalsalor.yiyuan.dialog

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class CloseClickListener(private val target:View,private val clickIntervalMillis: Long,private val dialog: CommentHasGiftDialog) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val currentTimeMillis = System.currentTimeMillis()
        // Example with 800 ms: last accepted at 1000, a tap at 1700 gives 700, not above 800, so
        // nothing happens; a tap at 1801 passes. Checkable views skip the check.
        if (currentTimeMillis - target.getLastClickTime() > clickIntervalMillis || target is Checkable) { //Checkable 控件不受点击间隔限制

            // 当前view可以响应事件时再记录点击的时间
            target.setLastClickTime(currentTimeMillis)
            target as ImageView

            dialog.dismiss()
        }
    }

}
