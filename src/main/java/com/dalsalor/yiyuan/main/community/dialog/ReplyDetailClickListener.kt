/*
 * Dismisses the reply detail dialog on click, skipping clicks within debounceMillis of
 * clickedView's last recorded click unless it is Checkable.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 防抖点击：距上次点击超过 debounceMillis（或为 Checkable）才关闭弹窗
 */
class ReplyDetailClickListener(
    val clickedView: View,
    val debounceMillis: Long,
    val dialog: CommunityReplyDetailDialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val currentTime = System.currentTimeMillis()
        // With a debounce of 500, a last click at 1000 and now at 1400, the gap of 400 is not
        // above 500, so the click is ignored.
        if ((currentTime - clickedView.getLastClickTime() > debounceMillis)
            || clickedView is Checkable
        ) {
            clickedView.setLastClickTime(currentTime)
            // Throws ClassCastException unless clickedView is an ImageView.
            clickedView as ImageView
            dialog.dismiss()
        }
    }
}
