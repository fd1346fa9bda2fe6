/*
 * Shows or hides the forum fragment's sign button from a sign config bean. With openStatus 1, the
 * container is shown, today's status picks between a Lottie view and a signed icon, and
 * signRedPoint 1 shows the red dot. Any other openStatus hides both the container and the dot.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import androidx.core.view.isVisible
import com.dalsalor.yiyuan.bean.chart.community.CommunitySignConfigBean
import com.dalsalor.yiyuan.enums.CommunitySignStatus
import com.norteria.kapaiougdt00.R

internal fun CommunityForumFragment.applySignButtonStatus(bean: CommunitySignConfigBean) {
    binding.apply {
        when (bean.openStatus) {
            1 -> {
                flSign.visibility = View.VISIBLE
                val signStatus = CommunitySignStatus.fromStatus(bean.todaySignStatus)
                // Exactly one of viewSign and ivSigned is visible, and the icon shows only for
                // SIGNED.
                viewSign.isVisible = signStatus != CommunitySignStatus.SIGNED
                ivSigned.isVisible = signStatus == CommunitySignStatus.SIGNED
                // Only SIGN and RE_SIGN load and play an animation.
                when(signStatus){
                    CommunitySignStatus.SIGN -> {
                        viewSign.setAnimation(R.raw.lottie_community_sign)
                        viewSign.playAnimation()
                    }
                    CommunitySignStatus.RE_SIGN -> {
                        viewSign.setAnimation(R.raw.lottie_community_resign)
                        viewSign.playAnimation()
                    }
                    else -> {}
                }
                viewSignPoint.visibility = if (bean.signRedPoint == 1) View.VISIBLE else View.GONE
            }
            else -> {
                flSign.visibility = View.GONE
                viewSignPoint.visibility = View.GONE
            }
        }
    }
}
