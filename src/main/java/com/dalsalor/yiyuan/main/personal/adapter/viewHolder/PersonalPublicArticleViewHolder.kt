/*
 * Renders one of the user's published community posts in a profile list. bind fills the included
 * community layout through the shared bindCommunityItem and bindNormalPictures logic, adds the
 * vote block for vote posts, and hides the trailing gap on the last row. A click on llCommunity
 * goes to the caller's callback. A click on the comment text or on the included root goes to
 * openDetail, which builds the detail URL and tracking data, opens CommunityDetailActivity and
 * then reports an analytics event.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.ItemPersonalArticleBinding
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.community.helper.CommunityVoteHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils

class PersonalPublicArticleViewHolder(private val binding: ItemPersonalArticleBinding) :
    RecyclerView.ViewHolder(binding.root), PersonalBaseCommunityLogic,
    BaseCommunityPicLogic {

    fun bind(
        dataBean: PersonalPublishArticleResult,
        isLastData: Boolean,
        onArticleClick: ((PersonalPublishArticleResult) -> Unit)?
    ) {
        binding.includeCommunityLayout.setArticle(dataBean)
        bindCommunityItem(binding.includeCommunityLayout, dataBean, dataBean.getPicLists())

        bindNormalPictures(
            binding.root.context,
            dataBean.getPicLists(),
            DimensionUtils.dpToPx(binding.root.context, 32),
            dataBean.publishType,
            null,
            binding.includeCommunityLayout.picturesBinding
        )

        // Only posts whose isVote is 1 have their vote block bound.
        if (dataBean.isVote == 1) {
            CommunityVoteHelper.bindVote(
                binding.root.context,
                binding.includeCommunityLayout.voteContentBinding,
                dataBean.communityVote,
                null
            )
        }


        binding.includeCommunityLayout.llCommunity.setOnClickListener {
            onArticleClick?.invoke(
                dataBean
            )
        }

        // The gap below the post is hidden only when this is the final item.
        binding.gap.visibility = if (isLastData) View.GONE else View.VISIBLE

        val commentText = binding.includeCommunityLayout.tvCommentContent
        commentText.setOnClickListener {
            // 800ms 内防重复点击
            val currentTimeMillis = System.currentTimeMillis()
            // The last click time is kept on the view itself, so the debounce holds across
            // rebinds. Example: after a click at 1000ms, a click at 1500ms (500ms later) is
            // ignored and one at 1900ms (900ms later) opens the page.
            if (currentTimeMillis - commentText.getLastClickTime() > 800L || commentText is Checkable) {
                commentText.setLastClickTime(currentTimeMillis)
                openDetail(dataBean)
            }
        }

        // The whole included layout also opens the detail page, while llCommunity uses its own
        // handler that calls the caller's callback instead.
        binding.includeCommunityLayout.root.setOnClickListener {
            openDetail(dataBean)
        }
    }

    private fun getSelfString(): String {
        // Falls back to an empty string when the view's context is not a PersonalCenterActivity.
        return (binding.root.context as? PersonalCenterActivity)?.selfString() ?: ""
    }

    private fun openDetail(data: PersonalPublishArticleResult) {
        val trackData = buildTrackData(data)
        // The post path comes from commentId, and AppUtils adds the community, game and circle ids
        // as parameters.
        val jumpUrl = AppUtils.appendCommunityParams(
            "https://share.example/game/community/post/detail/${data.commentId}",
            data.communityId,
            data.gameId.toString(),
            data.circleId,
            data.circleTid
        )
        CommunityDetailActivity.openFromUrl(binding.root.context, jumpUrl, trackData)
        // The report runs after the activity launch is requested.
        AnalyticsEvents.reportProfileCommunityEnterCardClick(
            data.communityId,
            data.communityName,
            data.commentId,
            data.circleId,
            data.circleName,
            getSelfString()
        )
    }

    /**
     * Tags the tracking record with the post title as name and commentId as id.
     */
    private fun buildTrackData(data: PersonalPublishArticleResult): TrackData {
        return TrackData.create()
            .withDefaults()
            .withName(data.title)
            .withId(data.commentId)
    }
}
