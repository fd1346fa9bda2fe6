/*
 * Handles the lock-reply dialog's buttons. Confirm locks the post with status 1 and the chosen
 * reason's type. Both confirm and cancel report the click.
 */
package com.dalsalor.yiyuan.dialog.share

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.dialog.share.adapter.viewModel.ManagerViewModel
import listener.ReasonCallback

/**
 * Holds the share dialog only for its config, which stays readable after that dialog is dismissed.
 */
internal class CommunityLockCallback(val dialog: CommonShareDialog): ReasonCallback {

    override fun cancel() {
        GGSMD.trackCommunityPostDetailsLockReplyClick(
            dialog.config.gameId,
            dialog.config.circleId,
            dialog.config.communityId,
            0,
            ""
        )
    }

    override fun onReasonSelected(bean: CommunityReasonBean) {
        val viewModel = ManagerViewModel()
        viewModel.lockCommunity(
            dialog.config.id,
            1,
            bean.type.toString(),
            dialog.config
        )
        // Reported after the lock request starts: 1 with the reason text, while cancel reports 0
        // with an empty reason.
        GGSMD.trackCommunityPostDetailsLockReplyClick(
            dialog.config.gameId,
            dialog.config.circleId,
            dialog.config.communityId,
            1,
            bean.reason
        )
    }
}
