/*
 * Handles the admin choices from a reply's more-actions bottom sheet: hiding the reply, or muting
 * or unmuting by the reply's articleId. Each handled branch first reports the chosen action for
 * the paging bean, then acts; every other dialog type is ignored.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.functions.Function2

internal class CommunityDetailAdminMoreDialogAction(private val bean: CommunityBeanPaging,
                                                    private val fragment: CommunityDetailFragment,
                                                    private val replyBean: CommunityDetailReplyBean) :
    Function2<BottomSheetDialogFragment, MoreDialogType, Unit> {

    override fun invoke(dialog: BottomSheetDialogFragment, type: MoreDialogType) {
        when (type) {
            MoreDialogType.SET_TO_HIDE -> {
                CommunityDetailGioHelper.reportMoreAction(bean, MoreDialogType.SET_TO_HIDE)
                // Hiding goes straight to the fragment's adapter with the reply and a second
                // argument of 0, not through the view model.
                fragment.adapter.removeReply(replyBean, 0)
            }
            // Unban and ban make the same call and differ only in the flag: false lifts the mute
            // and true sets it. The id passed is the reply's articleId turned into a string.
            MoreDialogType.SET_TO_UN_BAN -> {
                CommunityDetailGioHelper.reportMoreAction(bean, MoreDialogType.SET_TO_UN_BAN)
                CommunityMuteHelper.setMuteStatus(
                    fragment.requireActivity(),
                    replyBean.articleId.toString(),
                    false
                )
            }
            MoreDialogType.SET_TO_BAN -> {
                CommunityDetailGioHelper.reportMoreAction(bean, MoreDialogType.SET_TO_BAN)
                CommunityMuteHelper.setMuteStatus(
                    fragment.requireActivity(),
                    replyBean.articleId.toString(),
                    true
                )
            }
            else -> {}
        }
    }
}
