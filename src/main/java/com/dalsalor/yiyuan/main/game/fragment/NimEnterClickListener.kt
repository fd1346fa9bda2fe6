/*
 * Handles throttled taps on the gamers-circle entry by opening the circle for the bound game
 * through NimEnterHelper, tagged with the GAME_INFO source.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class NimEnterClickListener(private val targetView: View, private val interval: Long,
                                     private val binding: FragmentGameInfoBinding,
                                     private val fragment: GameInfoFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val currentTime = System.currentTimeMillis()
        val lastTime = targetView.lastClickTime
        // For example, with interval 1000 and a recorded time of 5000, a tap at 5800 is ignored
        // and the record stays 5000. A tap at 6100 is accepted and stored.
        if (currentTime - lastTime > interval || targetView is Checkable) {
            targetView.lastClickTime = currentTime
            val view = targetView as RelativeLayout
            // Nothing opens while binding.data is null. The game id comes from the bound data, not
            // from the fragment's gameId.
            binding.data?.let {
                NimEnterHelper.openGamersCircle(fragment.requireActivity(),
                    JumpEnterBean.createForGame(it.gameId,
                        1,
                        1,
                        NimEnterSourceType.GAME_INFO
                    ))
            }
        }
    }
}
