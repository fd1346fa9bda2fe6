/*
 * Handles an admin's choice from the more-options sheet for one reply. Each handled type first
 * passes the choice to CommunityDetailGioHelper.reportMoreAction. It then acts through either the
 * owning CommunityReplyDetailDialog's view model or CommunityMuteHelper.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class AdminMoreDialogAction(
    private val bean: CommunityBeanPaging,
    private val dialog: CommunityReplyDetailDialog,
    private val replyBean: CommunityDetailReplyBean,
) : Function2<BottomSheetDialogFragment, MoreDialogType, Unit> {
    /**
     * The sheet argument is not used, and any type other than the three below does nothing.
     */
    override fun invoke(sheet: BottomSheetDialogFragment, type: MoreDialogType) {
        when (type) {
            MoreDialogType.SET_TO_HIDE -> {
                CommunityDetailGioHelper.reportMoreAction(bean, MoreDialogType.SET_TO_HIDE)
                dialog.messageViewModel.setArticleStatusByReply(replyBean, 0)
            }

            MoreDialogType.SET_TO_UN_BAN -> {
                CommunityDetailGioHelper.reportMoreAction(bean, MoreDialogType.SET_TO_UN_BAN)
                // Unban and ban differ only in the boolean given to setMuteStatus. Both call
                // requireActivity, so the dialog must be attached to an activity, and both pass
                // the reply's articleId as a string.
                CommunityMuteHelper.setMuteStatus(
                    dialog.requireActivity(), replyBean.articleId.toString(), false
                )
            }

            MoreDialogType.SET_TO_BAN -> {
                CommunityDetailGioHelper.reportMoreAction(bean, MoreDialogType.SET_TO_BAN)
                CommunityMuteHelper.setMuteStatus(
                    dialog.requireActivity(), replyBean.articleId.toString(), true
                )
            }

            else -> {}
        }
    }
}
