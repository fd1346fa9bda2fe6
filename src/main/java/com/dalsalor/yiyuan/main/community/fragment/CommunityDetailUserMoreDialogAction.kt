/*
 * Handles a user's own choices from a reply's more-actions bottom sheet. Only DELETE does
 * anything: it reports the action and then asks the fragment to delete the reply. Every other type
 * is ignored.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.functions.Function2

internal class CommunityDetailUserMoreDialogAction(private val bean: CommunityBeanPaging,
                                                   private val fragment: CommunityDetailFragment,
                                                   private val replyBean: CommunityDetailReplyBean) :
    Function2<BottomSheetDialogFragment, MoreDialogType, Unit> {

    override fun invoke(dialog: BottomSheetDialogFragment, type: MoreDialogType) {
        when (type) {
            MoreDialogType.DELETE -> {
                CommunityDetailGioHelper.reportMoreAction(bean, MoreDialogType.DELETE)
                // Removal waits for the delete result. The outcome is always reported, but the
                // reply leaves the adapter only on success, so a failed delete keeps it visible.
                fragment.deleteReply { isSuccess ->
                    CommunityDetailGioHelper.reportFollowToggle(isSuccess)
                    if (isSuccess) {
                        fragment.adapter.removeReplies(replyBean)
                    }
                }
            }
            else -> {}
        }
    }
}
