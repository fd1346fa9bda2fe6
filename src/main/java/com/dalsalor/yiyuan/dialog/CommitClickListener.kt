/*
 * Runs the gift dialog's commit callback and then dismisses it; a second tap within
 * clickIntervalMillis of the last accepted one does nothing.
 */
package com.dalsalor.yiyuan.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class CommitClickListener(private val target:View,private val clickIntervalMillis: Long,private val dialog: CommentHasGiftDialog) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val currentTimeMillis = System.currentTimeMillis()
        // The interval is measured on target, not on the clicked view v, so the stored time
        // belongs to the view passed in.
        if (currentTimeMillis - target.getLastClickTime() > clickIntervalMillis || target is Checkable) { //Checkable 控件不受点击间隔限制

            // 当前view可以响应事件时再记录点击的时间
            target.setLastClickTime(currentTimeMillis)
            target as TextView

            // The callback runs while the dialog is still showing; dismiss follows it.
            dialog.commitCallBack?.invoke()

            dialog.dismiss()
        }
    }

}
