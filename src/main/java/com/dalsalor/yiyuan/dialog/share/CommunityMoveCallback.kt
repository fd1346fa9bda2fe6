/*
 * Handles the same-circle move picker's buttons. Confirm moves the post into the chosen bean's
 * module, and both paths report through AnalyticsEvents, with 1 for confirm and 0 for cancel.
 */
package com.dalsalor.yiyuan.dialog.share

import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.dialog.share.adapter.viewModel.ManagerViewModel
import listener.ReasonCallback

/**
 * Keeps the share dialog only to read its config, which stays readable after that dialog is
 * dismissed.
 */
internal class CommunityMoveCallback(val dialog: CommonShareDialog) : ReasonCallback {

    override fun cancel() {
        AnalyticsEvents.communityPostSameCircleMoveClick(
            dialog.config.gameId,
            dialog.config.circleId,
            dialog.config.communityId,
            0,
            ""
        )
    }

    override fun onReasonSelected(bean: CommunityReasonBean) {
        // The picked bean's communityModuleId is sent as text, together with the community id and
        // post id.
        ManagerViewModel().moveCommunityModuleCommit(
            0,
            dialog.config.communityId,
            bean.communityModuleId.toString(),
            dialog.config.id
        )
        AnalyticsEvents.communityPostSameCircleMoveClick(
            dialog.config.gameId,
            dialog.config.circleId,
            dialog.config.communityId,
            1,
            bean.reason
        )
    }
}
