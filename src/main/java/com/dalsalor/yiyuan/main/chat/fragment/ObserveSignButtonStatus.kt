/*
 * Renders the sign entry from CommunitySignConfigBean emissions. Each config either hides flSign
 * and its red dot, or shows flSign and picks between viewSign and ivSigned by today's status. For
 * SIGN or RE_SIGN it also plays the matching raw animation. Each visibility change is reported to
 * VdsAgent right after it is set. collectLatest lets a newer config cancel an older one, so the
 * latest emission decides the state.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.dalsalor.yiyuan.bean.chart.community.CommunitySignConfigBean
import com.dalsalor.yiyuan.enums.CommunitySignStatus
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 监听签到按钮状态变化
 *
 */
suspend fun ChatCommunityFragment.observeSignButtonStatus(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    signConfigFlow: Flow<CommunitySignConfigBean>
) {

    owner.lifecycle.yyRepeatOnLifecycle(minState) {
        signConfigFlow.collectLatest {
            // Any openStatus other than 1 hides the button and dot; viewSign and ivSigned keep
            // whatever state they last had.
            if (it.openStatus != 1) {
                binding.flSign.isVisible = false
                VdsAgent.onSetViewVisibility(binding.flSign, View.GONE)
                binding.viewSignPoint.isVisible = false
                VdsAgent.onSetViewVisibility(binding.viewSignPoint, View.GONE)
            } else {
                binding.flSign.isVisible = true
                VdsAgent.onSetViewVisibility(binding.flSign, View.VISIBLE)
                val status = CommunitySignStatus.fromStatus(it.todaySignStatus)
                // Only SIGNED swaps in the static ivSigned; every other status, RE_SIGN included,
                // shows viewSign.
                binding.viewSign.isVisible = status != CommunitySignStatus.SIGNED
                // Passing the view's current visibility reports the VISIBLE or GONE value that
                // isVisible just produced.
                VdsAgent.onSetViewVisibility(binding.viewSign, binding.viewSign.visibility)
                binding.ivSigned.isVisible = status == CommunitySignStatus.SIGNED
                VdsAgent.onSetViewVisibility(binding.ivSigned, binding.ivSigned.visibility)
                // Any status other than SIGN or RE_SIGN leaves viewSign with whatever animation it
                // last held.
                if (status == CommunitySignStatus.SIGN) {
                    binding.viewSign.setAnimation(R.raw.lottie_community_sign)
                    binding.viewSign.playAnimation()
                } else if (status == CommunitySignStatus.RE_SIGN) {
                    binding.viewSign.setAnimation(R.raw.lottie_community_resign)
                    binding.viewSign.playAnimation()
                }

                // Once SIGNED, flSign stops handling clicks.
                binding.flSign.isEnabled = status != CommunitySignStatus.SIGNED
                // The dot shows only when signRedPoint is exactly 1.
                binding.viewSignPoint.isVisible = it.signRedPoint == 1
                VdsAgent.onSetViewVisibility(binding.viewSignPoint, binding.viewSignPoint.visibility)
            }
        }
    }
}
