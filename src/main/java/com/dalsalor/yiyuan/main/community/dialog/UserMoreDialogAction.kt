/*
 * Handles a user's choice from the more-options sheet, acting only on DELETE. It reports that
 * choice through CommunityDetailGioHelper and opens the dialog's delete confirmation with a
 * UserDeleteConfirmAction, which deletes the reply if the user confirms.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class UserMoreDialogAction(
    private val bean: CommunityBeanPaging,
    private val dialog: CommunityReplyDetailDialog,
) : Function2<BottomSheetDialogFragment, MoreDialogType, Unit> {
    /**
     * The sheet argument is unused, and other types are ignored.
     */
    override fun invoke(sheet: BottomSheetDialogFragment, type: MoreDialogType) {
        when (type) {
            MoreDialogType.DELETE -> {
                CommunityDetailGioHelper.reportMoreAction(bean, type)
                dialog.callShowDeleteConfirmDialog(UserDeleteConfirmAction(dialog, bean))
            }

            else -> {}
        }
    }
}
