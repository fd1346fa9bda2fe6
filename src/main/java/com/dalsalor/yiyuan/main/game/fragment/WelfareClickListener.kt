/*
 * Handles throttled taps on the rebate area. It reports the game's rebate count to analytics and
 * opens the rebate list for the game when that count is not empty.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 返利区域点击
 */
class WelfareClickListener(private val targetView: View, private val interval: Long, private val binding: FragmentGameInfoBinding, private val fragment: GameInfoFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val currentTime = System.currentTimeMillis()
        val lastTime = targetView.lastClickTime
        // Checkable views skip the interval check, so every tap on them is accepted.
        if (currentTime - lastTime > interval || targetView is Checkable) {
            targetView.lastClickTime = currentTime
            val view = targetView as ConstraintLayout
            // A null binding.data skips everything. The event is logged even with no rebates, and
            // WelfareListActivity receives the bound gameName together with the fragment's gameId.
            binding.data?.let {
                GGSMD.reportDetailsRebateClick(it.gameName, fragment.gameId, it.rebateCount)
                if (!it.emptyRebateCount()) {
                    WelfareListActivity.jump(fragment.requireActivity(), fragment.gameId, it.gameName)
                }
            }
        }
    }
}
