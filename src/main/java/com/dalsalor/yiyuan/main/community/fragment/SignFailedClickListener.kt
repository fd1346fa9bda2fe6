package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunitySignFailedBean
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.AppPackageUtils

/**
 * Positive button of the sign-failure dialog on the forum page: an installed game is opened,
 * otherwise its detail page opens with auto-download on.
 */
internal class SignFailedClickListener(
    private val gameInstalled: Boolean,
    private val bean: CommunitySignFailedBean,
    private val fragment: CommunityForumFragment
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.dismiss()
        if (gameInstalled) {
            AppPackageUtils.launchPackage(bean.packageName)
        } else {
            GameInfoActivity.jumpAutoDownload(fragment.requireContext(), bean.gameId, true, TrackData.create())
        }
    }
}
