/*
 * On the positive button, launches the game package, or opens the game's info page with
 * auto-download on and the fragment's sign tracking data.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.bean.community.CommunitySignFailedBean
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.AppUtils

internal class SignFailedDialogAction(
    private val isGameInstalled: Boolean,
    private val bean: CommunitySignFailedBean,
    private val fragment: ChatCommunityFragment
) {
    /**
     * The branch uses the flag fixed when the dialog was built, so installation is not checked
     * again on click.
     */
    fun onClick(dialog: CommonDialog) {
        when {
            isGameInstalled -> AppUtils.launchPackage(bean.packageName)
            else -> GameInfoActivity.jumpAutoDownload(
                fragment.requireContext(),
                bean.gameId,
                true,
                fragment.signTrackDataOf
            )
        }
    }
}
