/*
 * Handles throttled taps on the voucher area. It reports the game's name, id and gift count to
 * analytics, then opens the voucher list for the fragment's game when vouchers exist.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 代金券区域点击
 */
class CouponClickListener(private val targetView: View, private val interval: Long, private val binding: FragmentGameInfoBinding, private val fragment: GameInfoFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val currentTime = System.currentTimeMillis()
        val lastTime = targetView.lastClickTime
        // Taps within interval ms of the last accepted one are ignored unless the view is
        // Checkable.
        if (currentTime - lastTime > interval || targetView is Checkable) {
            targetView.lastClickTime = currentTime
            val view = targetView as ConstraintLayout
            // A null binding.data skips everything. The analytics event is sent even when the
            // voucher count is empty, but navigation is skipped.
            binding.data?.let {
                GGSMD.detailsVoucherButtonClick(it.gameName, fragment.gameId, it.giftCount)
                if (!it.emptyCouponCount()) {
                    VoucherListActivity.jump(fragment.requireActivity(), fragment.gameId)
                }
            }
        }
    }
}
