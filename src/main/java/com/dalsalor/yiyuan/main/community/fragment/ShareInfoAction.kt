/*
 * Builds a share payload for a community post once share info arrives, opens the community share
 * dialog, then reports a share-button click with the fragment's page source. The post fields are
 * fixed at construction, so the payload uses the values from when the action was created.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.dialog.share.CommonShareDialog
import com.dalsalor.yiyuan.utils.ShareUtil

class ShareInfoAction(private val articleId: String,
                      private val circleId: String,
                      private val communityId: String,
                      private val gameId: String,
                      private val communityUserid: String,
                      private val officialCommunity: Int,
                      private val communityStatus: Int,
                      private val goodFlag: Int,
                      private val oneself: Boolean,
                      private val activity: AppCompatActivity,
                      private val fragment: CommunityDetailFragment): (ShareInfoResult?) -> Unit {

    override fun invoke(it: ShareInfoResult?) {
        // A null result stops here, so the dialog does not open and no click is reported.
        it ?: return
        // The share link is built by placing articleId into the post-detail path.
        val shareBean = ShareBean.Builder()
            .setId(articleId)
            .setFromType(2)
            .setShareGroup(it)
            .setCircleId(circleId)
            .setCommunityId(communityId)
            .setGameId(gameId)
            .setCommunityUserid(communityUserid)
            .setOfficialCommunity(officialCommunity)
            .setCommunityStatus(communityStatus)
            .setGoodFlag(goodFlag)
            .setOneself(oneself)
            .setUrl("https://share.example/game/community/post/detail/$articleId")
            .build()
        // The listener overrides nothing, so every share callback falls back to the interface's
        // default behaviour.
        ShareUtil.getInstance().shareToCommunity(activity, shareBean, object :
            CommonShareDialog.OnShareClickListener {
        }
        )

        // This runs right after the share dialog is requested, not after a share completes, so it
        // counts clicks whatever the outcome.
        AnalyticsEvents.reportShareButtonClick(3, fragment.pageSource)
    }
}
