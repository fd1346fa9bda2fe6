/*
 * Binds one collected community post into a list row. setData is the entry point: it splits the
 * post's comma-separated picture string and binds the vote block when the post is a vote, then
 * calls bindContent and sets the row's visibility. bindContent turns the collection bean into a
 * PersonalPublishArticleResult, fills the shared community card and its picture grid, and sets two
 * click targets. A tap on the card opens the post detail screen, a tap on the community strip
 * opens the circle. Each tap then sends an analytics event built from the bean's ids and the host
 * activity's selfString.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.Author
import com.dalsalor.yiyuan.bean.personal.PersonalCommCollectBean
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityCollectLayoutBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.community.helper.CommunityVoteHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils

class PersonalCommunityViewHolder(
    val binding: ItemPersonalCommunityCollectLayoutBinding
) : RecyclerView.ViewHolder(binding.root), PersonalBaseCommunityLogic, BaseCommunityPicLogic {

    /**
     * Takes the picture list already split by setData, so the same list feeds the publish result,
     * bindCommunityItem and the picture grid. Both listeners are set again on every bind, so a
     * recycled row's clicks always use the bean it now shows.
     */
    fun bindContent(data: PersonalCommCollectBean, list: ArrayList<String>) {
        val result = buildPublishResult(data, list)
        binding.includeCollectCommunity.setArticle(result)
        bindCommunityItem(binding.includeCollectCommunity, result, list)
        // Picture size is 32 dp converted to pixels for the row's context, and is passed to
        // bindNormalPictures with the bean's publishType.
        val size = DimensionUtils.dpToPx(binding.root.context, 32)
        bindNormalPictures(
            binding.root.context,
            list,
            size,
            data.publishType,
            null,
            binding.includeCollectCommunity.picturesBinding
        )

        //点击事件圈子内容
        binding.includeCollectCommunity.root.setOnClickListener {
            // The detail URL is built from articleId. Community, game and circle ids are then
            // added through AppUtils.appendCommunityParams.
            val communityUrl =
                AppUtils.appendCommunityParams(
                    "https://share.app.example/game/community/post/detail/" + data.articleId,
                    data.communityId.toString(),
                    data.gameId.toString(),
                    data.circleId,
                    data.circleTid
                )
            // The detail screen gets the composed URL plus tracking data naming the post by title
            // and article id.
            CommunityDetailActivity.openFromUrl(
                binding.root.context,
                communityUrl,
                createTrackData(data)
            )
            // The card click is reported with the category label "帖子". The creator string is empty
            // when the row is not hosted by PersonalCenterActivity.
            AnalyticsEvents.trackProfileCollectEnterCardClick("帖子",data.articleId.toString(),data.communityId.toString(),data.communityName,selfString())
        }

        binding.includeCollectCommunity.llCommunity.setOnClickListener {
            // The circle is opened by its circleTid, with PERSONAL_COLLECT recorded as the source
            // of the jump.
            NimEnterHelper.openGamersCircle(
                binding.root.context,
                JumpEnterBean.createForTid(
                    data.circleTid,
                    1,
                    2,
                    NimEnterSourceType.PERSONAL_COLLECT
                )
            )
            AnalyticsEvents.profileCollectEnterCommunityClick(
                "帖子",
                data.circleId,
                data.communityId.toString(),
                data.communityName,
                data.circleId,
                data.circleName,
                data.gameId.toString(),
                data.gameName,
                selfString()
            )
        }
    }

    /**
     * Tracking data for the detail screen holds the post title as its name and the article id as
     * its id.
     */
    private fun createTrackData(data: PersonalCommCollectBean): TrackData {
        return TrackData.create()
            .withName(data.title)
            .withId(data.articleId.toString())
    }

    /**
     * isGone sets GONE, not INVISIBLE, so a hidden row takes no space. Both branches set
     * visibility explicitly because a recycled row could otherwise keep the previous item's state.
     */
    fun setData(data: PersonalCommCollectBean, isGone: Boolean) {
        val picList = splitPicList(data)
        // The vote block is bound only when isVote equals exactly 1. Any other value skips vote
        // binding.
        if (data.isVote == 1) {
            buildArticleInfo(data)
            CommunityVoteHelper.bindVote(
                binding.root.context,
                binding.includeCollectCommunity.voteContentBinding,
                data.communityVote,
                null
            )
        }
        bindContent(data, picList)
        if (isGone) {
            binding.itemView.visibility = View.GONE
        } else {
            binding.itemView.visibility = View.VISIBLE
        }
    }

    /**
     * The safe cast yields null when the row's context is not a PersonalCenterActivity, and the
     * elvis turns that into an empty string, so analytics calls never get null.
     */
    private fun selfString(): String {
        return (binding.root.context as? PersonalCenterActivity)?.selfString() ?:""
    }

    /**
     * A blank picList gives an empty list. Otherwise the string is split on commas with no
     * trimming or filtering, so "a.jpg,b.jpg" gives two entries and "a.jpg," gives "a.jpg" and an
     * empty string.
     */
    private fun splitPicList(data: PersonalCommCollectBean): ArrayList<String> {
        val list = ArrayList<String>()
        if (AppUtils.isBlank(data.picList)) {
            return list
        }
        list.addAll(data.picList.split(","))
        return list
    }

    /**
     * Arguments are positional and must follow the ArticleInfoBean constructor order. A null
     * author is replaced by a default Author, and the trailing arguments are fixed values: 0, an
     * empty list, 0, false and null.
     */
    private fun buildArticleInfo(data: PersonalCommCollectBean): ArticleInfoBean {
        return ArticleInfoBean(
            data.status,
            data.articleId,
            data.author ?: Author(),
            data.circleId,
            data.circleName,
            data.commentStatus,
            data.communityId,
            data.communityName,
            data.communityType,
            data.communityVote,
            data.content,
            data.fullComment,
            data.createTime,
            data.gameId,
            data.gameName,
            data.gameOs,
            data.goodFlag,
            data.headImg,
            data.isVote,
            data.likeCountStr,
            data.memberIdentityList,
            data.moduleId,
            data.moduleName,
            data.objId,
            data.oneself,
            data.picList,
            data.praiseSelf,
            data.relaCommentId,
            data.relaReplyCommentId,
            data.releaseFlag,
            data.replayCountStr,
            data.replyTotal,
            data.showGame,
            data.status,
            data.title,
            data.type,
            0,
            data.viewNumStr,
            data.circleTid,
            ArrayList(),
            0,
            false,
            null
        )
    }

    /**
     * Maps the collection bean onto the publish-result model by position. Several source values
     * fill more than one slot (communityId as text, createTime, content), an empty string and a
     * constant 1 fill others, and the order must match the constructor.
     */
    private fun buildPublishResult(
        data: PersonalCommCollectBean,
        picList: ArrayList<String>
    ): PersonalPublishArticleResult {
        // A missing author gives an empty openid and nickname instead of null.
        val openid = data.author?.openid ?: ""
        val nickName = data.author?.nickName ?: ""
        // fall back to the author's icon when the post has no head image
        val headImg = if (AppUtils.isBlank(data.headImg)) {
            data.author?.userIcon ?: ""
        } else {
            data.headImg
        }
        return PersonalPublishArticleResult(
            data.gameId,
            headImg,
            openid,
            data.title,
            data.likeCount,
            data.gameName,
            data.createTime,
            nickName,
            data.replayCount,
            data.communityId.toString(),
            data.content,
            data.fullComment,
            data.communityName,
            data.communityId.toString(),
            data.createTime,
            "",
            data.content,
            picList,
            data.circleTid,
            data.circleId,
            data.circleName,
            data.memberIdentityList,
            data.viewNum,
            data.isVote,
            data.communityVote,
            data.viewNumStr,
            data.likeCountStr,
            data.replayCountStr,
            1
        )
    }

}
