/*
 * Handles throttled taps on the gift list by showing a GiftWelfareDialog kept on the fragment. A
 * second tap while that dialog is open neither rebuilds nor re-shows it.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.main.game.dialog.GiftWelfareDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class GiftListClickListener(private val targetView: View, private val interval: Long, private val fragment: GameInfoFragment) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val currentTime = System.currentTimeMillis()
        val lastTime = targetView.lastClickTime
        // Taps within interval ms of the last accepted one are ignored, except on Checkable views.
        if (currentTime - lastTime > interval || targetView is Checkable) {
            targetView.lastClickTime = currentTime
            val view = targetView as ConstraintLayout
            // Any dialog that is not showing is rebuilt, so it picks up the current giftList and
            // welfare listener.
            if (fragment.giftWelfareDialog == null || fragment.giftWelfareDialog?.isShowing == false) {
                fragment.giftWelfareDialog = GiftWelfareDialog(fragment.requireContext(), fragment.giftList, GameInfoWelfareListener(fragment))
            }
            // Re-checked because a dialog that was already showing skips construction. show() runs
            // only for a hidden dialog, and VdsAgent is then told the dialog was shown.
            if (fragment.giftWelfareDialog?.isShowing == false) {
                fragment.giftWelfareDialog?.let {
                    it.show()
                    VdsAgent.showDialog(it)
                }
            }
        }
    }
}
