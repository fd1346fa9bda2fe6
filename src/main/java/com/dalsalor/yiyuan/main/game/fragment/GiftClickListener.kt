/*
 * Handles throttled taps on the gift area. It reports the game's gift count to analytics, then
 * asks the fragment to open its gift page.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 礼包区域点击
 */
class GiftClickListener(private val targetView: View, private val interval: Long, private val binding: FragmentGameInfoBinding, private val fragment: GameInfoFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val currentTime = System.currentTimeMillis()
        val lastTime = targetView.lastClickTime
        // A tap is accepted only after more than interval ms since the last one recorded on
        // targetView, or always for Checkable views.
        if (currentTime - lastTime > interval || targetView is Checkable) {
            targetView.lastClickTime = currentTime
            val view = targetView as ConstraintLayout
            binding.data?.let {
                GGSMD.detailsGiftButtonClick(it.gameName, fragment.gameId, it.giftCount)
                // Returning here stops before openGiftPage when the game has no gifts. If
                // binding.data is null, the let block is skipped and the page still opens.
                if (it.emptyGiftCount()) {
                    return
                }
            }
            fragment.openGiftPage()
        }
    }
}
