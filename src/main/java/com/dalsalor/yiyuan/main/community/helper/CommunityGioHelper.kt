/*
 * Turns user actions on community article cards, votes, images, banners and author avatars into
 * GGSMD report calls, and posts banner and click data to the HTTP server. Most report methods
 * branch on tabType in the same way: the follow (0) and recommend (1) tabs call one GGSMD method
 * with a tab or type name and the topic card name, while the community tab (2) calls another that
 * also carries getPageSource(). In those methods any other tabType value sends nothing. Card ids
 * come from ArticleInfoBean, converted with toString() where needed. getPageSource and
 * mapSourceType both depend on isGamersCircleOpen, which rescans the open activities on every
 * call, so their result follows whatever is open at that moment.
 */
package com.dalsalor.yiyuan.main.community.helper

import android.annotation.SuppressLint
import android.text.TextUtils
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.CommunityTrackHelper
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.StringUtils

object CommunityGioHelper {

    /**
     * Reports a card browse in two steps: first the publish-style card click, then the scan event
     * for the same tab, so one call emits two events for tabs 0, 1 and 2 and none for other
     * values.
     */
    fun reportArticleBrowse(
        tabType: Int,
        typeName: String,
        topicCardName: String,
        bean: ArticleInfoBean
    ) {
        // Runs before the scan event and shares its tab branching, so for a tab outside 0, 1 and 2
        // neither event is sent.
        reportArticlePublish(tabType, typeName, topicCardName, bean)

        //#浏览
        if (tabType == Contants.RECOMMEND_TAB || tabType == Contants.FOLLOW_TAB) {
            GGSMD.reportTopicCardScanClick(
                typeName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                topicCardName
            )
        } else if (tabType == Contants.COMMUNITY_TAB) {
            GGSMD.reportCommunityScanClick(
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                getPageSource()
            )
        }
    }

    /**
     * Builds the publish label from publishType: 1 (POST_TYPE_VIDEO) gives "发动态", and any other
     * value, including 0, gives "发图文". The label is then passed to the tab or community card
     * click.
     */
    fun reportArticlePublish(
        tabType: Int,
        typeName: String,
        topicCardName: String,
        bean: ArticleInfoBean
    ) {
        //#发布
        val articlePushType = if (bean.publishType == Contants.POST_TYPE_VIDEO) {
            "发动态"
        } else {
            "发图文"
        }

        if (tabType == Contants.RECOMMEND_TAB || tabType == Contants.FOLLOW_TAB) {
            GGSMD.reportTopicCardClick(
                typeName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                if (bean.hasVote()) 1 else 0,
                topicCardName,
                articlePushType
            )
        } else if (tabType == Contants.COMMUNITY_TAB) {
            // Unlike the tab branch, which asks bean.hasVote(), this branch sets the vote flag
            // from communityVote != null, and it also sends moduleId and the page source.
            GGSMD.communityCardClick(
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                if (bean.communityVote != null) 1 else 0,
                topicCardName,
                articlePushType,
                bean.moduleId.toString(),
                getPageSource()
            )
        }
    }

    /**
     * Exposure report. releaseFlag maps 0 to "" and 2 to "hot", and every other value, for example
     * 1, to "new". The tab name is "关注" for tab 0 and "推荐" for tab 1.
     */
    fun reportArticleRelease(
        tabType: Int,
        communityId: String,
        gameId: String,
        circleId: String,
        moduleId: String,
        bean: ArticleInfoBean
    ) {
        //#曝光
        val releaseFlag = if (bean.releaseFlag == Contants.RELEASE_FALG_NORMAL) "" else if (bean.releaseFlag == Contants.RELEASE_FALG_HOT) "hot" else "new"
        val tabName =   if (tabType == Contants.FOLLOW_TAB) "关注" else if (tabType == Contants.RECOMMEND_TAB) "推荐" else ""
        val hasVote =   if (bean.communityVote != null) 1 else 0
        //发图文 | 发动态
        val articlePushType = if (bean.publishType == Contants.POST_TYPE_VIDEO) "发动态" else "发图文"

        if (tabType == Contants.RECOMMEND_TAB || tabType == Contants.FOLLOW_TAB) {
           if (tabName.isEmpty()) return
            GGSMD.reportTopicCardView(
                tabName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                if (bean.hasVote()) 1 else 0,
                releaseFlag,
                articlePushType
            )
        } else if (tabType == Contants.COMMUNITY_TAB) {
            // This branch takes communityId, gameId, circleId and moduleId from the caller's
            // arguments rather than from the bean, so only articleId, the vote flag and the two
            // labels depend on bean.
            GGSMD.reportCommunityCardView(
                communityId,
                gameId,
                circleId,
                bean.articleId.toString(),
                hasVote,
                releaseFlag,
                articlePushType,
                moduleId,
                getPageSource()
            )
        }

    }

    /**
     * For the community tab, reporting is handed to reportArticleLike and the method stops there.
     * Every other tabType value, not only 0 and 1, falls through to the topic card like or unlike
     * calls.
     */
    fun reportArticlePraise(
        tabType: Int,
        typeName: String,
        topicCardName: String,
        bean: ArticleInfoBean
    ) {
        if (tabType == Contants.COMMUNITY_TAB) {
            //社区 点赞
            reportArticleLike(bean)
            return
        }
        //#点赞

        if (bean.praiseSelf == Contants.PRAISE) {
            // praiseSelf equal to PRAISE (1) selects the unlike call, and any other value selects
            // the like call. The bean state must therefore be read before it is toggled, or the
            // opposite event is sent.
            GGSMD.reportTopicCardUnlikeClick(
                typeName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                topicCardName
            )
        } else {
            GGSMD.reportTopicCardLikeClick(
                typeName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                topicCardName
            )
        }

    }

    /**
     * options.selected true sends SELECT_ACTION (1) and false sends CANCEL_SELECT_ACTION (2),
     * together with the option's optionDesc text.
     */
    fun reportVoteOptionClick(
        tabType: Int,
        bean: ArticleInfoBean,
        options: VoteOptions,
        topicCardName: String
    ) {
        val tabName =
            if (tabType == Contants.FOLLOW_TAB) "关注" else if (tabType == Contants.RECOMMEND_TAB) "推荐" else ""

        //#投票选项
        if (tabType == Contants.RECOMMEND_TAB || tabType == Contants.FOLLOW_TAB) {
            GGSMD.reportVoteOptionsClick(
                tabName,
                topicCardName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                options.optionDesc,
                if (options.selected) Contants.SELECT_ACTION else Contants.CANCEL_SELECT_ACTION
            )
        } else if (tabType == Contants.COMMUNITY_TAB) {
            GGSMD.reportCommunityVoteOptionsClick(
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                options.optionDesc,
                if (options.selected) Contants.SELECT_ACTION else Contants.CANCEL_SELECT_ACTION,
                getPageSource()
            )
        }
    }


    fun reportVoteClick(tabType: Int, bean: ArticleInfoBean, topicCardName: String) {
        // Posts without a communityVote report nothing, on any tab.
        val voteCard = bean.communityVote ?: return
        // multipleChoice 0 gives SIGNLE_ACTION (1), and any other value, for example 1, gives
        // MUlTIPLE_ACTION (2).
        val voteType = if (voteCard.multipleChoice == 0) Contants.SIGNLE_ACTION else Contants.MUlTIPLE_ACTION
        //#撤销投票
        val tabName =
            if (tabType == Contants.FOLLOW_TAB) "关注" else if (tabType == Contants.RECOMMEND_TAB) "推荐" else ""

        if (tabType == Contants.RECOMMEND_TAB || tabType == Contants.FOLLOW_TAB) {
            GGSMD.reportCancelVoteClick(
                tabName,
                topicCardName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                voteType
            )
        } else if (tabType == Contants.COMMUNITY_TAB) {
            GGSMD.trackCommunityCancelVoteClick(
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                voteType,
                getPageSource()
            )
        }
    }

    /**
     * Reports the answer to the cancel-vote confirmation: result true sends 1 and false sends 2.
     * Nothing is sent when the post carries no vote.
     */
    fun reportVoteResult(
        tabType: Int,
        bean: ArticleInfoBean,
        result: Boolean,
        topicCardName: String
    ) {
        if (bean.communityVote == null) return

        //#撤销选项
        val tabName =
            if (tabType == Contants.FOLLOW_TAB) "关注" else if (tabType == Contants.RECOMMEND_TAB) "推荐" else ""

        if (tabType == Contants.RECOMMEND_TAB || tabType == Contants.FOLLOW_TAB) {
            GGSMD.reportCancelVoteConfirmClick(
                tabName,
                topicCardName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                if (result) Contants.SELECT_ACTION else Contants.CANCEL_SELECT_ACTION
            )
        } else if (tabType == Contants.COMMUNITY_TAB) {
            GGSMD.reportCommunityCancelVotePopupClick(
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                if (result) Contants.SELECT_ACTION else Contants.CANCEL_SELECT_ACTION,
                getPageSource()
            )
        }
    }

    /**
     * Reports a vote submission with the vote type, worked out as in reportVoteClick, and the
     * chosen option texts joined into one string.
     */
    fun reportVoteSubmit(
        tabType: Int,
        bean: ArticleInfoBean,
        selectVoteItemDesc: List<String>,
        topicCardName: String
    ) {
        val voteCard = bean.communityVote ?: return
        val voteType = if (voteCard.multipleChoice == 0) Contants.SIGNLE_ACTION else Contants.MUlTIPLE_ACTION
        //#提交投票
        val tabName =
            if (tabType == Contants.FOLLOW_TAB) "关注" else if (tabType == Contants.RECOMMEND_TAB) "推荐" else ""
        // The join adds a comma only once the builder already holds text. For example, ["A", "B"]
        // gives "A,B", an empty list gives "", and ["", "B"] gives "B" with no leading comma.
        val optionItem = StringBuilder("")
        selectVoteItemDesc.forEach {
            if (!TextUtils.isEmpty(optionItem.toString())) {
                optionItem.append(",")
            }
            optionItem.append(it)
        }
        if (tabType == Contants.RECOMMEND_TAB || tabType == Contants.FOLLOW_TAB) {
            GGSMD.reportTopicVoteClick(
                tabName,
                topicCardName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                voteType,
                optionItem.toString()
            )
        } else if (tabType == Contants.COMMUNITY_TAB) {
            GGSMD.reportCommunityVoteButtonClick(
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                voteType,
                optionItem.toString(),
                getPageSource()
            )
        }
    }

    /**
     * Reports a tap on the show-all-options control. The tab branch sends the tab name and topic
     * card name, and the community branch sends the page source.
     */
    fun reportArticleDisplay(tabType: Int, bean: ArticleInfoBean, topicCardName: String) {
        //#全部选项
        val tabName =
            if (tabType == Contants.FOLLOW_TAB) "关注" else if (tabType == Contants.RECOMMEND_TAB) "推荐" else ""
        if (tabType == Contants.RECOMMEND_TAB || tabType == Contants.FOLLOW_TAB) {
            GGSMD.reportRecommendAllOptionsClick(
                tabName,
                topicCardName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString()
            )
        } else if (tabType == Contants.COMMUNITY_TAB) {
            GGSMD.reportCommunityAllOptionsClick(
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                getPageSource()
            )
        }
    }

    /**
     * Reports a reply tap. Like reportArticleBrowse, it sends the card click from
     * reportArticlePublish first, so each reply tap yields two events.
     */
    fun reportArticleAction(
        tabType: Int,
        typeName: String,
        topicCardName: String,
        bean: ArticleInfoBean
    ) {
        reportArticlePublish(tabType, typeName, topicCardName, bean)
        //#评论
        if (tabType == Contants.RECOMMEND_TAB || tabType == Contants.FOLLOW_TAB) {
            GGSMD.reportTopicCardReplyClick(
                typeName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                topicCardName
            )
        } else if (tabType == Contants.COMMUNITY_TAB) {
            GGSMD.trackCommunityReplyClick(
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                getPageSource()
            )
        }
    }

    /**
     * Community-only like toggle, also used by reportArticlePraise. praiseSelf 1 sends the unlike
     * event and anything else sends the like event, each with the page source.
     */
    fun reportArticleLike(bean: ArticleInfoBean) {
        //#点赞
        if (bean.praiseSelf == Contants.PRAISE) {
            GGSMD.reportCommunityUnlikeClick(
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                getPageSource()
            )
        } else {
            GGSMD.reportCommunityLikeClick(
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                getPageSource()
            )
        }
    }

    /**
     * Only the community tab reports a hot topic click. All ids except commentId come from the
     * caller, and other tabs are ignored.
     */
    fun reportHotSearchComment(
        tabType: Int,
        communityId: String,
        gameId: String,
        circleId: String,
        moduleId: String,
        bean: HotSearchBean
    ) {
        //#话题点击
        if (tabType == Contants.COMMUNITY_TAB) {
            GGSMD.reportHotTopicClick(
                communityId,
                gameId,
                circleId,
                moduleId,
                bean.commentId.toString(),
                getPageSource()
            )
        }

    }

    /**
     * linkType is translated by mapLinkType, so an unmapped type reaches GGSMD as "".
     */
    fun reportBanner(bannerInfoBean: BannerInfoBean) {
        GGSMD.reportRecommendBannerExposure(
            bannerInfoBean.bannerName,
            mapLinkType(bannerInfoBean.linkType),
            bannerInfoBean.jumpurl
        )
    }

    /**
     * The subscription result is dropped on purpose, hence the CheckResult suppression. Both the
     * success and error handlers are empty, so a failed upload leaves no trace and is not retried.
     */
    @SuppressLint("CheckResult")
    fun postCommunityBannerBehavior(id: Int, type: Int) { //banner 数据上报
        // The body holds exactly two keys, id and type, and is encoded by
        // BasePresenter.buildPostBody before it is sent to reportBannerUserBehavior.
        val map = HashMap<String, Any>()
        map.put("id", id)
        map.put("type", type)
        BTApp.getInstances().getHttpServer()
            .reportBannerUserBehavior(BasePresenter.buildPostBody(map))
            .subscribe({}, {})
    }

    /**
     * Posts the click source and, when present, the comment id to saveCommunityClickNum. As with
     * the banner upload, both the result and any error are discarded.
     */
    @SuppressLint("CheckResult")
    fun communityClickNum(clickSource: Int, commentId: String?) { //社区点击位置上报
        val map = HashMap<String, Any>()
        map.put("clickSource", clickSource)
        // When StringUtils.isNotEmpty rejects commentId, the key is left out and the body carries
        // only clickSource.
        if (StringUtils.isNotEmpty(commentId)) {
            map.put("commentId", commentId!!)
        }
        BTApp.getInstances().getHttpServer()
            .saveCommunityClickNum(BasePresenter.buildPostBody(map))
            .subscribe({}, {})
    }


    fun reportSourceExpose(type: CommunitySourceType?) {
        // A null source type returns silently. Otherwise its ids and imageStatus are passed
        // through unchanged.
        if (type == null) return
        //#图片曝光
        GGSMD.reportCommunityImageClick(
            type.communityId,
            type.gameId,
            type.circleId,
            type.articleId,
            type.imageStatus
        )
    }

    //#图片可下载
    fun reportSourceImageDownload(type: CommunitySourceType?) {
        // Same null guard and fields as reportSourceExpose, sent to the image download method
        // instead.
        if (type == null) return
        GGSMD.reportCommunityImageDownloadClick(
            type.communityId,
            type.gameId,
            type.circleId,
            type.articleId,
            type.imageStatus
        )
    }


    /**
     * The tab branch sends typeName and the basic ids. The community branch sends communityName in
     * place of gameId and adds the author's openid and nickName.
     */
    fun reportAuthorInfo(tabType: Int, typeName: String, bean: ArticleInfoBean) {
        if (tabType == Contants.RECOMMEND_TAB || tabType == Contants.FOLLOW_TAB) {
            GGSMD.reportRecommendAvatarClick(
                typeName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString()
            )
        } else if (tabType == Contants.COMMUNITY_TAB) {
            // Author flags use 1 for yes and 2 for no: an authType other than 0 gives 1, and a
            // non-empty frameImg gives 1.
            GGSMD.reportCommunityPostListUserClick(
                bean.communityId.toString(),
                bean.communityName,
                bean.circleId,
                bean.moduleId.toString(),
                bean.articleId.toString(),
                bean.author.openid,
                bean.author.nickName,
                if (bean.author.authType != 0) 1 else 2,
                if (bean.author.frameImg.isNotEmpty()) 1 else 2,
                getPageSource()
            )
        }
    }


    /**
     * Returns true as soon as any activity in AppUtils.getActivities() is a
     * GamersCircleActivity, whatever its position in the list; an empty list gives false.
     */
    fun isGamersCircleOpen(): Boolean {
        val list = AppUtils.getActivities()
        list.forEach {
            // Inside the inline forEach, return@forEach only skips to the next activity, while the
            // following return true leaves isGamersCircleOpen itself.
            if (it !is GamersCircleActivity) {
                return@forEach
            }
            return true
        }
        return false
    }

    /**
     * Passes the gamers circle check to CommunityTrackHelper.getPageName, so the community-branch
     * events are labelled by which activities are open when they fire.
     */
    fun getPageSource(): String {
        return CommunityTrackHelper.getPageName(isGamersCircleOpen())
    }

    /**
     * Private codes shared by every branch above. Tab values are 0 for follow, 1 for recommend and
     * 2 for community.
     */
    private object Contants {
        /**
         * 帖子发布类型
         */
        const val POST_TYPE_VIDEO = 1

        /**
         * Vote type codes, chosen from the vote's multipleChoice field.
         */
        const val SIGNLE_ACTION = 1
        const val MUlTIPLE_ACTION = 2

        /**
         * Select and cancel codes, shared by option clicks, cancel confirmations and vote results.
         */
        const val SELECT_ACTION = 1
        const val CANCEL_SELECT_ACTION = 2

        /**
         * 推荐发现页
         */
        const val RECOMMEND_TAB = 1

        /**
         * 关注
         */
        const val FOLLOW_TAB = 0

        /**
         * 社区
         */
        const val COMMUNITY_TAB = 2

        /**
         * 热门帖标志
         */
        const val RELEASE_FALG_HOT = 2

        /**
         * 普通标志
         */
        const val RELEASE_FALG_NORMAL = 0


        /**
         * 点赞
         */
        const val PRAISE = 1

    }

    /**
     * Maps 0 to 1 and 1 to 2. Input 2 gives 4 while a GamersCircleActivity is open and 3
     * otherwise, and any other input gives -1.
     */
    fun mapSourceType(type: Int): Int {
        return when(type){
            0 -> 1
            1 -> 2
            2 -> {
                if (isGamersCircleOpen()) 4 else 3
            }
            else  ->  -1
        }
    }

    /**
     * Maps 1 to "2", 2 to "3", 3 to "1" and 17 to "4". Every other link type, including 0, gives
     * an empty string.
     */
    fun mapLinkType(linkType: Int): String {
        return when (linkType) {
            1 -> "2"
            2 -> "3"
            3 -> "1"
            17 ->"4"
            else -> ""
        }
    }
}
