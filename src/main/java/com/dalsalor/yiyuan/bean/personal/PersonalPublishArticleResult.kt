/*
 * Holds one published article from the personal page and derives what the list item shows from it.
 * getShowComment picks the body text, getPicLists takes pictures from imgList or from that body's
 * HTML, and canShowPicOrVote combines those pictures with the vote flag to decide whether a media
 * area appears. The count strings arrive already formatted and only get fixed suffixes.
 */
package com.dalsalor.yiyuan.bean.personal

import android.text.Html
import android.text.SpannableString
import android.text.style.ImageSpan
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.utils.DecimalFormatUtils
import com.dalsalor.yiyuan.utils.StringUtils

/**
 * 功能模块：我的首页---我的发布-文章
 */
data class PersonalPublishArticleResult(
        var gameId: Int = 0,
        var headImg: String = "",
        var openid: String = "",
        var title: String = "",
        var likeNum: Long = 0,
        var gameName: String = "",
        var createTime: String = "",
        var nickname: String = "",
        var replyNum: Int = 0,
        var commentId: String = "",
        var comment: String = "",
        var fullComment: String = "",
        var communityName: String = "",
        var communityId: String = "",
        var createTimeShow: String = "",
        var communityJumpurl: String = "",
        var commentText: String = "",
        var imgList: ArrayList<String> = arrayListOf(),
        var circleTid: String = "",
        var circleId: String = "",
        var circleName: String = "",
        var memberIdentityList: ArrayList<UserTitleBean> = arrayListOf(),
        var viewNum: Long = 0,
        var isVote: Int = 0,//0正常文章1投票
        var communityVote: VoteInfoBean? = null,
        var viewNumStr: String = "",
        var likeCountStr: String = "",
        var replayCountStr: String = "",
        val publishType: Int = 0,//1时图片取自imgList，否则从正文HTML中解析
    ){
        /**
         * Ordinary articles (isVote 0) need at least one picture, and votes (isVote 1) need a
         * non-null communityVote. Any other isVote value gives false.
         */
        fun canShowPicOrVote(): Boolean {
                if (getPicLists().isNotEmpty() && isVote == 0)return true
                if (isVote == 1 && communityVote != null)return true
                return false
        }

        /**
         * Values of 10000 or more are divided by 10000 and given a "w" suffix, so 25000 becomes
         * formatDecimal(2.5) + "w". Smaller values, such as 9999, stay as plain digits.
         */
        fun changeWanNumber(number: Long): String {
                if (number >= 10000 ){
                        return DecimalFormatUtils.formatDecimal(number.toFloat() / 10000) + "w"
                }
                return number.toString()
        }

        fun getPicLists(): List<String> {
                return if (publishType == 1) {
                        imgList
                }else{
                        // Each img tag in the HTML body becomes an ImageSpan whose source holds
                        // its src, and spans with a null or empty source are dropped. This parses
                        // again on every call.
                        val result = SpannableString.valueOf(Html.fromHtml(getShowComment()))
                        result.getSpans(0, result.length, ImageSpan::class.java).mapNotNull {
                                val source = it.source
                                if (source != null && StringUtils.isNotEmpty(source)){
                                        source
                                }else null
                        }
                }
        }

        fun getLikeStr(): String {
                return this.likeCountStr + "赞同"
        }

        fun getReplyNumStrSuffix(): String {
                return this.replayCountStr + "评论"
        }

        /**
         * The full body is preferred, and commentText is used only when fullComment is empty.
         */
        fun getShowComment(): String {
                return if (StringUtils.isNotEmpty(fullComment)){
                        fullComment
                }else{
                        commentText
                }
        }

        fun getViewNumStrSuffix(): String {
                return this.viewNumStr + "浏览"
        }

        /**
         * Both counts must be nonzero, so 3 likes and 0 replies gives false.
         */
        fun showPoint(): Boolean {
                return likeNum != 0L && replyNum != 0
        }

        /**
         * Needs a nonzero view count plus at least one nonzero like or reply count.
         */
        fun showPoint2(): Boolean {
                return (likeNum != 0L || replyNum != 0) && viewNum != 0L
        }

        fun showVoteView(): Boolean {
                return isVote == 1
        }

}
