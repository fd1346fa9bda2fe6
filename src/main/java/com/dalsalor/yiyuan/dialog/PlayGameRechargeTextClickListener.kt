/*
 * Dismisses the recharge list dialog when the target is clicked, but only if more than interval ms
 * have passed since its last click, or at once if the target is Checkable.
 */
package com.dalsalor.yiyuan.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime

/**
 * 文本View点击监听
 * @property interval Long
 */
class PlayGameRechargeTextClickListener(val target: View, val interval: Long, val dialog:PlayGameRechargeListDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - target.getLastClickTime() > interval || target is Checkable) {
            target.setLastClickTime(currentTime)
            // target must be a TextView, or this cast throws before dismiss runs.
            target as TextView
            dialog.dismiss()
        }
    }
}
