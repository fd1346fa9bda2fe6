/*
 * Keeps the community post detail currently on screen as shared singleton state, together with its
 * position. It turns actions on that post and its replies into analytics events through
 * AnalyticsEvents. Callers set the state with setCurrentDetail. The report methods then read
 * gameId, communityId, circleId and articleId from that bean, using fallbacks such as 0L, "0" or
 * an empty string when a field is null. reset clears the state. Most report methods send nothing
 * while no detail is set, though a few send anyway with null fields. Reply-level wrappers map a
 * reply's replyType to 2 or 3 and pass its articleId as the reply ID to shared article-level
 * helpers.
 */
package com.dalsalor.yiyuan.main.community.helper

import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.enums.EditPostType
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import com.dalsalor.yiyuan.main.community.fragment.CommunityForumFragment
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment
import com.dalsalor.yiyuan.main.community.fragment.FollowedObjPostFragment
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.utils.AppUtils
import com.norteria.kapaiougdt00.R

/**
 * As a singleton, currentDetail and position are one process-wide state seen by every caller, so a
 * later setCurrentDetail replaces what an earlier screen stored, and later events carry the newer
 * post's IDs.
 */
object CommunityDetailGioHelper {

    @JvmField
    var currentDetail: CommunityDetailBean? = null
    /**
     * Stays -1 until setCurrentDetail runs and again after reset. It is forwarded unchanged as the
     * position argument of many events.
     */
    @JvmField
    var position: Int = -1


    /**
     * Clears both fields together, so every guarded report method stays silent until a new detail
     * is set.
     */
    fun reset() {
        currentDetail = null
        position = -1
    }

    /**
     * 设置当前详情数据和位置
     */
    fun setCurrentDetail(bean: CommunityDetailBean, position: Int) {
        // The object name qualifies currentDetail and this qualifies position, because the
        // parameter named position shadows the field; an unqualified position would name the
        // parameter.
        CommunityDetailGioHelper.currentDetail = bean
        this.position = position
    }

    /**
     * Not guarded: with no detail set it still sends, with communityId as an empty string and the
     * other fields null. The fixed 1 and 0 fill the slots that reportReplyReadShow fills with a
     * reply type and a ranking. An authType of 0 maps to 2, and any other value, null included,
     * maps to 1. A missing or empty frameImg maps to 2, otherwise 1.
     */
    fun reportCommunityOpen() {
        val detail = currentDetail
        val author = detail?.author
        AnalyticsEvents.reportCommunityCardUserClick(
            detail?.communityId?.toString() ?: "",
            detail?.communityName,
            null,
            detail?.articleId?.toString(),
            1,
            0,
            author?.openid,
            author?.nickName,
            if (author?.authType == 0) 2 else 1,
            if (author?.frameImg.isNullOrEmpty()) 2 else 1,
            detail?.circleId
        )
    }

    /**
     * @param replyId 回复ID
     * @param replyType 回复类型
     * @param ranking 位置
     */
    fun reportCommentSend(replyId: String, replyType: Int, ranking: Int) {
        // Sends nothing without a detail. Here gameId falls back to the string "0", while several
        // other events take a numeric gameId with a 0L fallback.
        currentDetail?.run {
            AnalyticsEvents.trackPostRewardEntryClick(
                gameId?.toString() ?: "0",
                communityId?.toString() ?: "",
                circleId ?: "",
                replyType,
                articleId?.toString() ?: "",
                replyId,
                ranking,
                position
            )
        }
    }

    /**
     * Article-level default: no reply ID, reply type 1 and ranking 0. reportDefaultReplyAction and
     * reportDefaultComment use the same defaults.
     */
    fun reportDefaultCommentSend() {
        reportCommentSend("", 1, 0)
    }

    /**
     * @param commentId 评论ID
     */
    fun reportCommentAction(commentId: String, action: Int) {
        currentDetail?.run {
            AnalyticsEvents.trackRewardIllustrateClick(
                gameId ?: 0L,
                communityId?.toString() ?: "",
                circleId ?: "",
                articleId?.toString() ?: "",
                commentId,
                action
            )
        }
    }

    /**
     * Article-level form of reportCommentAction, with an empty comment ID and action 1.
     */
    fun reportArticleCommentAction() {
        reportCommentAction("", 1)
    }

    fun reportReplyType(bean: CommunityDetailReplyBean) {
        // Reply type 2 stays 2; any other value, such as 1 or 5, becomes 3. The same mapping
        // appears in every reply-level wrapper below, and each of them passes the reply bean's
        // articleId as the comment or reply ID.
        val replyType = if (bean.replyType == 2) 2 else 3
        reportCommentAction(bean.articleId.toString(), replyType)
    }

    /**
     * @param isLike 是否点赞
     */
    fun reportLikeToggle(isLike: Boolean) {
        // The last argument is 2 when isLike is true and 1 when it is false.
        currentDetail?.run {
            AnalyticsEvents.trackCancelVotePopupClick(
                gameId?.toString(),
                communityId?.toString(),
                circleId,
                articleId?.toString(),
                if (isLike) 2 else 1
            )
        }
    }

    /**
     * @param isFollow 是否关注
     */
    fun reportFollowToggle(isFollow: Boolean) {
        // isFollow maps to 1 for true and 0 for false. No articleId is sent, and circleId comes
        // before communityId in this call's argument order.
        currentDetail?.run {
            AnalyticsEvents.reportReplyDeletePopupClick(
                gameId ?: 0L,
                circleId ?: "",
                communityId?.toString() ?: "",
                if (isFollow) 1 else 0
            )
        }
    }

    /**
     * @param isJoin 是否加入
     */
    fun reportCircleToggle(isJoin: Boolean) {
        // Not guarded: with no detail set, either event still fires with all IDs null. isJoin
        // selects one of two separate events rather than setting a flag argument.
        val detail = currentDetail
        if (isJoin) {
            AnalyticsEvents.trackCommunityPostDetailsFollowClick(
                detail?.gameId?.toString(),
                detail?.communityId?.toString(),
                detail?.circleId,
                detail?.articleId?.toString()
            )
        } else {
            AnalyticsEvents.reportCommunityCancelFollowClick(
                detail?.gameId?.toString(),
                detail?.communityId?.toString(),
                detail?.circleId,
                detail?.articleId?.toString()
            )
        }
    }

    /**
     * 收藏/取消收藏文章
     */
    fun reportCollectToggle() {
        currentDetail?.run {
            // The event is chosen from collectStatus as it stands at call time. Status 1 sends the
            // cancel-collect event, and any other value, null included, sends the collect event.
            // If a caller updates collectStatus before calling, the opposite event is sent.
            val isCollect = collectStatus == 1
            if (!isCollect) {
                AnalyticsEvents.reportPostCollectClick(
                    gameId ?: 0L,
                    communityId?.toString() ?: "",
                    articleId?.toString() ?: "",
                    circleId ?: "",
                    position
                )
            } else {
                AnalyticsEvents.reportCommunityCancelCollectClick(
                    gameId ?: 0L,
                    communityId?.toString() ?: "",
                    articleId?.toString() ?: "",
                    circleId ?: "",
                    position
                )
            }
        }
    }

    /**
     * @param replyId 回复ID
     * @param replyType 回复类型
     * @param ranking 位置
     */
    fun reportReplyAction(replyId: String, replyType: Int, ranking: Int) {
        // Shared by the default and reply-level reply actions. The detail's position is sent as
        // well as the caller's ranking.
        currentDetail?.run {
            AnalyticsEvents.reportCardReplyClick(
                gameId ?: 0L,
                communityId?.toString() ?: "",
                articleId?.toString() ?: "",
                circleId ?: "",
                position,
                replyId,
                replyType,
                ranking
            )
        }
    }

    fun reportDefaultReplyAction() {
        reportReplyAction("", 1, 0)
    }

    /**
     * Forwards to reportReplyAction with the mapped reply type and the reply's articleId as the
     * reply ID.
     */
    fun reportPraiseReply(replyBean: CommunityDetailReplyBean, ranking: Int) {
        val replyType = if (replyBean.replyType == 2) 2 else 3
        reportReplyAction(replyBean.articleId.toString(), replyType, ranking)
    }

    fun reportManageExposure(bean: CommunityBeanPaging) {
        currentDetail?.run {
            val replyBean = bean.replyBean
            val managerBean = bean.managerBean
            // Comparing with true makes a null author count as not own, so a reply without an
            // author falls through to the manager checks.
            val isMyself = replyBean.author?.isMyself() == true

            // The checks run in order, so an own reply is 2 even when managerBean is present.
            // managerType 1 gives 1, managerType 2 gives 4, and anything else, including a missing
            // managerBean, gives 3. Example: another user's reply with managerType 2 yields 4.
            val replyType = when {
                isMyself -> 2
                managerBean?.managerType == 1 -> 1
                managerBean?.managerType == 2 -> 4
                else -> 3
            }

            AnalyticsEvents.reportManageReplyMoreClick(
                gameId ?: 0L,
                communityId?.toString() ?: "",
                circleId ?: "",
                replyBean.articleId,
                replyType
            )
        }
    }

    /**
     * @param operation 操作类型
     */
    fun reportManageAction(bean: CommunityBeanPaging, operation: MoreDialogType) {
        currentDetail?.run {
            val replyBean = bean.replyBean
            val managerBean = bean.managerBean
            val isMyself = replyBean.author?.isMyself() == true

            // Same mapping as in reportManageExposure; both must change together to keep the
            // exposure and operation events consistent.
            val replyType = when {
                isMyself -> 2
                managerBean?.managerType == 1 -> 1
                managerBean?.managerType == 2 -> 4
                else -> 3
            }

            // DELETE counts as action 1 only for the user's own reply (replyType 2) and as -1
            // otherwise, so hiding and deleting one's own reply share code 1. Ban is 2, unban is
            // 3, and every other MoreDialogType is -1.
            val handleAction = when (operation) {
                MoreDialogType.DELETE -> if (replyType == 2) 1 else -1
                MoreDialogType.SET_TO_HIDE -> 1
                MoreDialogType.SET_TO_BAN -> 2
                MoreDialogType.SET_TO_UN_BAN -> 3
                else -> -1
            }

            AnalyticsEvents.reportPostReplyMoreOperateClick(
                gameId ?: 0L,
                circleId ?: "",
                communityId?.toString() ?: "",
                replyBean.articleId,
                replyType,
                handleAction
            )
        }
    }

    /**
     * @param biInfo 应援信息
     * @param content 回复ID
     * @param replyType 回复类型
     */
    fun reportRewardClick(biInfo: RewardTypeBean, content: String, replyType: Int) {
        // The chosen reward's coinValue is sent as the amount. content is the reply ID, empty when
        // the reward targets the article itself.
        currentDetail?.run {
            AnalyticsEvents.reportPostRewardAmountClick(
                gameId?.toString() ?: "0",
                communityId?.toString() ?: "",
                circleId ?: "",
                replyType,
                articleId?.toString() ?: "",
                content,
                biInfo.coinValue
            )
        }
    }

    /**
     * @param biInfo 应援信息
     */
    fun reportRewardSimple(biInfo: RewardTypeBean) {
        // Article-level reward click: empty content and reply type 1.
        reportRewardClick(biInfo, "", 1)
    }

    /**
     * @param biInfo 应援信息
     * @param response 响应结果
     */
    fun reportRewardSubmit(biInfo: RewardTypeBean, response: BaseDataModel<CommentIdBean>) {
        // Uses the same defaults as reportRewardSimple, but goes through reportRewardResult so the
        // response outcome is included.
        reportRewardResult(biInfo, "", 1, response)
    }

    /**
     * @param biInfo 应援信息
     * @param replyBean 回复数据
     */
    fun reportRewardReplyClick(biInfo: RewardTypeBean, replyBean: CommunityDetailReplyBean) {
        val replyType = if (replyBean.replyType == 2) 2 else 3
        reportRewardClick(biInfo, replyBean.articleId.toString(), replyType)
    }

    /**
     * @param biInfo 应援信息
     * @param replyBean 回复数据
     * @param response 响应结果
     */
    fun reportRewardReply(biInfo: RewardTypeBean, replyBean: CommunityDetailReplyBean, response: BaseDataModel<CommentIdBean>) {
        val replyType = if (replyBean.replyType == 2) 2 else 3
        reportRewardResult(biInfo, replyBean.articleId.toString(), replyType, response)
    }

    /**
     * @param biInfo 应援信息
     * @param content 回复ID
     * @param replyType 回复类型
     * @param response 响应结果
     */
    fun reportRewardResult(biInfo: RewardTypeBean, content: String, replyType: Int, response: BaseDataModel<CommentIdBean>) {
        // Sends response.isSuccess() and response.message, so a failed reward is reported too,
        // along with its message.
        currentDetail?.run {
            AnalyticsEvents.trackPostRewardButtonClick(
                gameId ?: 0L,
                communityId?.toString() ?: "",
                circleId ?: "",
                articleId?.toString() ?: "",
                content,
                replyType,
                biInfo.coinValue,
                response.isSuccess(),
                response.message
            )
        }
    }

    /**
     * @param duration 停留时长（毫秒），按秒上报
     */
    fun reportPlayDuration(duration: Long) {
        // Integer division truncates to whole seconds, so 2999 ms reports 2 and anything under
        // 1000 ms reports 0. The topic type comes from currentPublishTopicType.
        currentDetail?.run {
            AnalyticsEvents.communityPostDetailsStayDuration(
                gameId?.toString(),
                communityId?.toString(),
                circleId,
                articleId?.toString(),
                position,
                currentPublishTopicType(),
                (duration / 1000).toInt()
            )
        }
    }

    /**
     * Not guarded: without a detail it still sends, with every ID null and a null topic type.
     */
    fun reportShareClick() {
        val detail = currentDetail
        AnalyticsEvents.trackCommunityCardImageClick(
            detail?.gameId?.toString(),
            detail?.communityId?.toString(),
            detail?.circleId,
            detail?.articleId?.toString(),
            currentPublishTopicType()
        )
    }

    /**
     * @param replyBean 回复数据
     */
    fun reportReplyClick(replyBean: CommunityDetailReplyBean) {
        // Reply-level event. The post's IDs come first and the reply's articleId goes last as the
        // comment ID; reportReplyReport and reportReplyDetail below use the same argument layout.
        currentDetail?.run {
            AnalyticsEvents.reportCommunityCardCommentClick(
                gameId ?: 0L,
                communityId?.toString() ?: "",
                articleId?.toString() ?: "",
                circleId ?: "",
                replyBean.articleId.toString()
            )
        }
    }

    /**
     * @param replyBean 回复数据
     */
    fun reportReplyReport(replyBean: CommunityDetailReplyBean) {
        currentDetail?.run {
            AnalyticsEvents.reportCommunityCardCommentCloseClick(
                gameId ?: 0L,
                communityId?.toString() ?: "",
                articleId?.toString() ?: "",
                circleId ?: "",
                replyBean.articleId.toString()
            )
        }
    }

    /**
     * @param replyBean 回复数据
     */
    fun reportReplyDetail(replyBean: CommunityDetailReplyBean) {
        currentDetail?.run {
            AnalyticsEvents.reportCommunityCardCommentPageview(
                gameId ?: 0L,
                communityId?.toString() ?: "",
                articleId?.toString() ?: "",
                circleId ?: "",
                replyBean.articleId.toString()
            )
        }
    }

    /**
     * @param replyBean 回复数据
     * @param ranking 位置
     */
    fun reportReplyReadShow(replyBean: CommunityDetailReplyBean, ranking: Int) {
        currentDetail?.run {
            val type = if (replyBean.replyType == 2) 2 else 3
            // Same event as reportCommunityOpen, but with the reply's articleId in the third slot,
            // the mapped reply type and the given ranking. Inside run, author refers to the post
            // detail's author, not the reply's.
            AnalyticsEvents.reportCommunityCardUserClick(
                communityId?.toString() ?: "",
                communityName,
                replyBean.articleId.toString(),
                articleId.toString(),
                type,
                ranking,
                author?.openid,
                author?.nickName,
                if (author?.authType == 0) 2 else 1,
                if (author?.frameImg.isNullOrEmpty()) 2 else 1,
                circleId
            )
        }
    }

    fun reportArticleShow() {
        currentDetail?.run {
            // Sends only the four IDs, with numeric gameId and empty-string fallbacks.
            AnalyticsEvents.communityCardCardClick(
                gameId ?: 0L,
                communityId?.toString() ?: "",
                articleId?.toString() ?: "",
                circleId ?: ""
            )
        }
    }

    fun reportGameClick() {
        currentDetail?.run {
            // This and the following single-event methods share one shape: the detail's IDs as
            // nullable strings, usually followed by position, and nothing is sent when no detail
            // is set.
            AnalyticsEvents.reportCommunityGameCardClick(gameId?.toString(), communityId?.toString(), circleId, articleId?.toString(), position)
        }
    }

    fun reportTippingRecord() {
        currentDetail?.run {
            AnalyticsEvents.reportTippingRecordClick(gameId?.toString(), communityId?.toString(), circleId, articleId?.toString(), position)
        }
    }


    fun reportFollowEvent() {
        currentDetail?.run {
            AnalyticsEvents.trackFollowEvent(gameId?.toString(), communityId?.toString(), circleId, articleId?.toString(), position)
        }
    }

    fun reportTippingExposure() {
        currentDetail?.run {
            AnalyticsEvents.reportTippingPageExposure(gameId?.toString(), communityId?.toString(), circleId, articleId?.toString(), position)
        }
    }


    fun reportCommunityTippingClick() {
        currentDetail?.run {
            AnalyticsEvents.reportCommunityTippingClick(gameId?.toString(), communityId?.toString(), circleId, articleId?.toString(), position)
        }
    }

    fun reportArticleExposure() {
        currentDetail?.run {
            AnalyticsEvents.trackArticleExposure(gameId?.toString(), communityId?.toString(), circleId, articleId?.toString(), position)
        }
    }

    fun reportArticleClick() {
        currentDetail?.run {
            // Unlike trackArticleExposure above, this click event carries no position.
            AnalyticsEvents.trackArticleClick(gameId?.toString(), communityId?.toString(), circleId, articleId?.toString())
        }
    }


    fun reportRoomEnter(roomId: String,roomName: String) {
        currentDetail?.run {
            // roomId and roomName come from the caller and are placed before position.
            AnalyticsEvents.reportCommunityJoinImClick(gameId?.toString(), communityId?.toString(), circleId, articleId?.toString(), roomId,roomName,position)
        }
    }

    fun reportVoteShow() {
        currentDetail?.run {
            // Vote mode: multipleChoice 1 maps to 2, and any other value, or no vote, maps to 1.
            // reportVoteCommit uses the same mapping.
            AnalyticsEvents.trackCardCancelVoteClick(gameId?.toString(), communityId?.toString(), circleId, articleId?.toString(),
                if (communityVote?.multipleChoice == 1) 2 else 1)
        }
    }

    fun reportVoteDetail() {
        currentDetail?.run {
            // Passes the detail's isVote as it is, together with position and the publish topic
            // type.
            AnalyticsEvents.trackCardPageviewRead(
                gameId?.toString(),
                communityId?.toString(),
                circleId,
                articleId?.toString(),
                isVote,
                position,
                currentPublishTopicType()
            )
        }
    }

    /**
     * 详情展现，附带上一个页面的来源
     */
    fun reportDetailShow() {
        currentDetail?.run {
            // Takes the entry at index size - 2 of AppUtils.getActivities(), the second to last.
            // With fewer than two entries getOrNull returns null, so sourcePage becomes null.
            val secondToLastActivity = AppUtils.getActivities().let { it.getOrNull(it.size - 2) }
            // Two origins are recognised. GamersCircleActivity gives a fixed label, MainActivity
            // is resolved further by its visible tab, and any other activity gives null.
            val sourcePage = when (secondToLastActivity) {
                is GamersCircleActivity -> "圈内社区主页"
                is MainActivity -> {
                    val communityFragment = secondToLastActivity.supportFragmentManager.fragments
                        .firstOrNull { it is CommunityMainFragment }
                    // If the community fragment is absent or its view is not created yet, the
                    // lookup yields null and the source stays null.
                    val pager = communityFragment?.view?.findViewById<ViewPager2>(R.id.v_follow_recommend)
                    if (communityFragment != null && pager != null) {
                        // FragmentStateAdapter tags its pages "f" plus the item ID, so this finds
                        // the page shown at currentItem. The match holds while item IDs equal
                        // positions, which is the adapter's default getItemId. Each known page
                        // type maps to its label; any other fragment gives null.
                        when (communityFragment.childFragmentManager.findFragmentByTag("f" + pager.currentItem)) {
                            is ArticleItemFragment -> "社区广场-推荐"
                            is FollowedObjPostFragment -> "社区广场-关注"
                            is CommunityForumFragment -> "社区广场-论坛"
                            else -> null
                        }
                    } else {
                        null
                    }
                }
                else -> null
            }
            AnalyticsEvents.trackCardPageview(
                gameId?.toString(),
                communityId?.toString(),
                circleId,
                articleId?.toString(),
                isVote,
                position,
                currentPublishTopicType(),
                sourcePage
            )
        }
    }

    /**
     * Not guarded. selected is read at call time, giving 1 when the option is selected and 2 when
     * it is not.
     */
    fun reportVoteOptionClick(selectedData: VoteOptions) {
        val detail = currentDetail
        AnalyticsEvents.reportCommunityVoteOptionClick(
            detail?.gameId?.toString(), detail?.communityId?.toString(),
            detail?.circleId, detail?.articleId?.toString(), selectedData.optionDesc, if (selectedData.selected) 1 else 2
        )
    }

    fun reportVoteCommit() {
        currentDetail?.run {
            // Joins the descriptions of every selected option with commas; for example, options A
            // and C give "A,C". With no vote the argument is null, and with nothing selected it is
            // an empty string.
            AnalyticsEvents.reportVoteButtonClick(
                gameId?.toString(), communityId?.toString(), circleId,
                articleId?.toString(),
                if (communityVote?.multipleChoice == 1) 2 else 1, communityVote?.voteOptions?.filter { it.selected }?.joinToString(",") { it.optionDesc }
            )
        }
    }

    /**
     * @param replyId 回复ID
     * @param replyType 回复类型
     * @param ranking 位置
     * @param commitBean 提交的评论内容
     */
    fun reportCommentCommit(replyId: String, replyType: Int, ranking: Int, commitBean: CommentDialog.CommitBean, isHallItem: Boolean) {
        // Sends the number of attached images, whether the text contains emoji, and the emoji IDs
        // that EmojiXmlLoader finds in the committed content. subItem and isHallItem pass through
        // unchanged.
        currentDetail?.run {
            AnalyticsEvents.reportCardReplyReleaseClick(
                gameId ?: 0L,
                communityId?.toString() ?: "",
                articleId?.toString() ?: "",
                circleId ?: "",
                position,
                replyId,
                replyType,
                ranking,
                commitBean.imgList.size,
                EmojiXmlLoader.getInstance().containsEmoji(commitBean.content),
                EmojiXmlLoader.getInstance().extractEmojiIds(commitBean.content),
                commitBean.subItem,
                isHallItem
            )
        }
    }

    fun reportDefaultComment(commitBean: CommentDialog.CommitBean, isHallItem: Boolean) {
        // Article-level comment commit with the same defaults as reportDefaultCommentSend.
        reportCommentCommit("", 1, 0, commitBean, isHallItem)
    }

    fun reportReplyComment(commitBean: CommentDialog.CommitBean, replyBean: CommunityDetailReplyBean, ranking: Int, isHallItem: Boolean) {
        // Reply-level comment commit with the mapped reply type and the reply's articleId as the
        // reply ID.
        val replyType = if (replyBean.replyType == 2) 2 else 3
        reportCommentCommit(replyBean.articleId.toString(), replyType, ranking, commitBean, isHallItem)
    }

    /**
     * @param bean 回复数据
     * @param ranking 位置
     */
    fun reportReplyTypeClick(bean: CommunityDetailReplyBean, ranking: Int) {
        val replyType = if (bean.replyType == 2) 2 else 3
        // Reports the action the tap is about to perform. A reply not yet praised by the user
        // reports praise, and one already praised reports cancel, so the call must come before the
        // reply's praise state flips.
        reportPraiseToggle(!bean.getIsPraiseSelf(), bean.articleId.toString(), replyType, ranking)
    }

    /**
     * 默认点赞
     */
    fun reportDefaultPraise() {
        // praiseSelf 1 means the post is already praised. Any other value, or no detail, counts as
        // not praised and reports praise, though with no detail reportPraiseToggle then sends
        // nothing.
        val isPraised = currentDetail?.praiseSelf == 1
        reportPraiseToggle(!isPraised, "", 1, 0)
    }

    /**
     * @param isPraise 是否点赞
     * @param replyId 回复ID
     * @param replyType 回复类型
     * @param ranking 位置
     */
    fun reportPraiseToggle(isPraise: Boolean, replyId: String, replyType: Int, ranking: Int) {
        currentDetail?.run {
            // true sends the like event and false sends the cancel-like event; both take the same
            // arguments.
            if (isPraise) {
                AnalyticsEvents.trackCardLikeClick(
                    gameId ?: 0L,
                    communityId?.toString() ?: "",
                    articleId?.toString() ?: "",
                    circleId ?: "",
                    position,
                    replyId,
                    replyType,
                    ranking
                )
            } else {
                AnalyticsEvents.communityCardCancelLikeClick(
                    gameId ?: 0L,
                    communityId?.toString() ?: "",
                    articleId?.toString() ?: "",
                    circleId ?: "",
                    position,
                    replyId,
                    replyType,
                    ranking
                )
            }
        }
    }

    /**
     * 自定义上报事件
     */
    fun reportCustomEvent(content: String?) {
        val detail = currentDetail
        // Not guarded: IDs may be null without a detail, and content is passed through even when
        // it is null.
        AnalyticsEvents.trackCommunityCardHyperlinkClick(
            detail?.gameId?.toString(),
            detail?.communityId?.toString(),
            detail?.circleId,
            detail?.articleId?.toString(),
            content
        )
    }

    fun reportProtectedReply(replyBean: CommunityDetailReplyBean, ranking: Int) {
        val replyType = if (replyBean.replyType == 2) 2 else 3
        // Reply-level form of reportCommentSend, with the mapped reply type and the reply's
        // articleId as the reply ID.
        reportCommentSend(replyBean.articleId.toString(), replyType, ranking)
    }

    fun getImageSourceType(communityCardId: String, imageStatus: Int): ImageSourceType? {
        // Returns null without a detail, so callers get no source type before setCurrentDetail or
        // after reset. Otherwise it combines the detail's IDs, with empty-string fallbacks, with
        // the given card ID and imageStatus.
        val detail = currentDetail ?: return null
        return CommunitySourceType(
            detail.communityId?.toString() ?: "",
            detail.gameId?.toString() ?: "",
            detail.circleId ?: "",
            communityCardId,
            imageStatus
        )
    }

    /**
     *  获取当前文章发布类型
     */
    fun currentPublishTopicType(): String? {
        // Scans the EditPostType constants in declaration order and returns the publishTopicType
        // of the first one whose publishType equals the detail's. It returns null when there is no
        // detail, no publishType or no match; if two constants share a publishType, the earlier
        // one wins.
        EditPostType.values().forEach {
            if (currentDetail != null && (currentDetail?.publishType != null) && it.publishType == currentDetail?.publishType) {
                return it.publishTopicType
            }
        }
        return null
    }
}
