/*
 * Handles one reward submission result: it shows the result's message, then reports the submission
 * through CommunityDetailGioHelper based on which reply beans the dialog holds.
 */
package com.dalsalor.yiyuan.main.community.dialog

import app.util3.MessageUtil
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

/** CommunityRewardDialog 打赏提交结果的处理器。 */
class RewardSubmitHandler(private val dialog: CommunityRewardDialog) {
    fun handle(model: BaseDataModel) {
        MessageUtil.showMessage(model.message)
        // The message is shown even when no reward type is selected, and in that case nothing is
        // reported.
        val rewardType: RewardTypeBean = dialog.adapter.getCurrentRewardType() ?: return
        when {
            dialog.replyHeaderBean == null && dialog.replyFloorBean == null -> {
                CommunityDetailGioHelper.reportRewardSubmit(rewardType, model)
            }
            // When both beans are set, the floor bean is reported; a floor bean without a header
            // bean matches no branch, so nothing is reported.
            dialog.replyHeaderBean != null && dialog.replyFloorBean != null -> {
                CommunityDetailGioHelper.reportRewardReply(rewardType, dialog.replyFloorBean, model)
            }
            dialog.replyHeaderBean != null -> {
                CommunityDetailGioHelper.reportRewardReply(rewardType, dialog.replyHeaderBean, model)
            }
        }
    }
}
