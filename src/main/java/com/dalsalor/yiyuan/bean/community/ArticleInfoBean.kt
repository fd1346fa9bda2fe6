/*
 * Holds one community article and its display helpers, and carries it between Android components
 * as a Parcelable with a hand-written field order. The display helpers pick the body text from
 * fullComment or content. They take image URLs either from the comma-separated picList or from the
 * img tags inside the HTML body. They also choose badge drawables from goodFlag and releaseFlag,
 * and build localized activity captions from commentActivity. writeToParcel and
 * CREATOR.createFromParcel must stay in the same order, field by field, because the parcel has no
 * keys. Nullable children are preceded by a 1/0 presence int, and lists are preceded by their
 * size.
 */
package com.dalsalor.yiyuan.bean.community

import kotlinx.parcelize.parcelableCreator

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.SpannableString
import android.text.style.ImageSpan
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

/**
 * ArticleInfoBean
 * @desc 文章list bean
 **/
data class ArticleInfoBean(
    /**
     * 	否	状态-1下架1在线
     */
    val articleIStatus: Int = 0,
    /**
     * 是	文章id
     */
    val articleId: Int = 0,
    /**
     * 	否	文章作者信息
     */
    val author: Author,
    /**
     * 是	发布帖子的板块id
     */
    val circleId: String = "",
    /**
     * 	否	板块名称
     */
    val circleName: String = "",
    /**
     * 是	是否可以评论0不可以1可以
     */
    val commentStatus: Int = 0,
    /**
     * 否	小区域id(是全部的时候传空字符串)
     */
    val communityId: Int = 0,
    /**
     * 否	小区域名称
     */
    val communityName: String = "",
    /**
     * 是	区域类型-1不显示区域"1"精华2全部
     */
    val communityType: Int = 0,
    /**
     * 否	投票信息
     */
    var communityVote: VoteInfoBean? = null,
    /**
     * 是	文章内容
     */
    val content: String = "",
    /**
     * 是	文章全部内容
     */
    val fullComment: String = "",
    /**
     * 是	发布时间
     */
    val createTime: String = "",
    /**
     * 否	关联游戏ID
     */
    val gameId: Int = 0,
    /**
     * 否	游戏名称
     */
    val gameName: String = "",
    /**
     *  否	游戏类型 3:H5 1:IOS 2:视频 0:不是手游
     */
    val gameOs: Int = 0,
    /**
     * 是	精华帖0不是精华1是精华
     */
    val goodFlag: Int = 0,
    /**
     * 否	头像
     */
    val headImg: String = "",
    /**
     * 否	是否有投票:0无1有
     */
    val isVote: Int = 0,
    /**
     * 是	点赞数量 单位:W,K
     */
    var likeCountStr: String = "",
    val memberIdentityList: List<UserTitleBean> = listOf(),
    /**
     * 	否	模块id:1用户文章2活动文章3游戏攻略4游戏截图
     */
    val moduleId: Int = 0,
    /**
     * 	否	模块名称(文章类型)
     */
    val moduleName: String = "",
    /**
     * 是	文章ID
     */
    val objId: Int = 0,
    /**
     * 是	是否我的0：不是我的1我的
     */
    val oneself: Int = 0,
    /**
     * 	否	图片数组
     */
    val picList: String = "",
    /**
     * 是	是否点赞0否1是
     */
    var praiseSelf: Int = 0,
    /**
     * 是	点赞id
     */
    val relaCommentId: Int = 0,
    /**
     * 否	点赞id
     */
    val relaReplyCommentId: Int = 0,
    /**
     * 否	是否是热帖1新帖2热帖,大于1000浏览
     */
    val releaseFlag: Int = 0,
    /**
     * 是	回复数量 单位:W,K
     */
    val replayCountStr: String = "",
    /**
     * 是	评论回复数量
     */
    val replyTotal: Int = 0,
    /**
     *	是否显示今日热游0显示1不显示
     */
    val showGame: Int = 0,

    /**
     * status	否	活动状态 1:未开始;2:非直播中,可报名;3:直播中,不能报名
     */
    val status: Int = 0,
    /**
     * 是	标题，活动标题
     */
    val title: String = "",
    val type: Int = 0,

    /**
     * collectTotal 是合计收藏609
     */
    val collectTotal: Int = 0,
    /**
     * viewNumStr	否	浏览次数
     */
    var viewNumStr: String = "",
    /**
     * circleTid	是	发布帖子模块ID 3官方动态 4游戏评测 5游戏推荐 6游戏攻略 7游戏截图 8认证板块
     */
    val circleTid: String = "",
    val userMedalDetailList: List<UserMedal> = emptyList(),
    val publishType: Int = 0,
    var isReport: Boolean,
    var commentActivity: CommentListActivity?,
    val popularize: String = "",
) : Parcelable {

    fun hasMedal() = userMedalDetailList.isNotEmpty()

    /**
     * Both conditions are required, so isVote == 1 with a null communityVote still reports no vote
     * and keeps callers from dereferencing a missing vote.
     */
    fun hasVote() = isVote == 1 && communityVote != null

    /**
     * 正文内容 富文本返回
     */
    val showContentStr
        get() = if (StringUtils.isNotEmpty(fullComment)) {
            // fullComment wins whenever it is non-empty. Otherwise content is returned, even if it
            // is empty too, so the result is never null.
            fullComment
        } else {
            content
        }

    /**
     * 正文内容 加工处理
     *
     * @return 若参数为0, 则返回[String]类型文字内容; 否则返回[List], 类型为[String]
     */
    fun getShowContentType(type: Int): Any {
        // The HTML is parsed again on every call, because showContent is a computed getter. A type
        // of 0 yields the plain-text String, and every other value yields the image list, so
        // callers must cast the Any result themselves.
        val pair = showContent
        return if (type == 0) pair.first else pair.second
    }

    /**
     * 获取正文内容
     * pair.first:文字内容
     * pair.second:图片列表
     */
    private val showContent: Pair<String, MutableList<String>>
        get() {
            // Html.fromHtml turns each img tag into an ImageSpan. The spans' source URLs are
            // collected in the order getSpans returns them, and blank or null sources are skipped.
            val newComment = ArrayList<String>()
            var showContent = showContentStr
            try {
                val receivedCommentText = Html.fromHtml(showContent)
                val spannableReceivedComment =
                    SpannableString.valueOf(receivedCommentText)
                val end = spannableReceivedComment.length
                val spans = spannableReceivedComment.getSpans(
                    0, end, ImageSpan::class.java
                )
                for (span in spans) {
                    val source = span.source
                    if (source != null && StringUtils.isNotEmpty(source)) {
                        newComment.add(source)
                    }
                }
                // The spanned text becomes a plain String. Each image leaves an object replacement
                // character (U+FFFC, 65532) in the text, and it is stripped here so only readable
                // text remains.
                showContent = spannableReceivedComment.toString()
                if (showContent.isNotEmpty()) {
                    showContent = showContent.replace(
                        (65532).toChar().toString() + "", ""
                    )
                }
            } catch (e: Exception) {
                // If parsing throws, the raw HTML string from showContentStr is returned as the
                // text, along with whatever image sources were gathered before the failure.
                e.printStackTrace()
            }
            return Pair(showContent, newComment)
        }

    /**
     * 获取图片列表
     *
     * @return [List]中实例为[String]
     */
    fun getPicLists(): MutableList<String> {
        // When publishType is 1 and picList is non-empty, images come from the comma-separated
        // list and empty pieces are dropped, so "a.jpg,,b.jpg" gives [a.jpg, b.jpg]. In every
        // other case the URLs are pulled from the img tags of the body HTML. Either path builds a
        // new list on each call.
        if (publishType == 1 && StringUtils.isNotEmpty(picList)) {
            return picList.split(",").filter { StringUtils.isNotEmpty(it) }.toMutableList()
        }
        return getShowContentType(1) as MutableList<String>
    }

    /**
     * Only goodFlag values 2 and 3 get their own drawables. Every other value, 0 included, falls
     * through to ic_good_article, so callers that hide the badge must check goodFlag first, as
     * showChoiceNess does.
     */
    fun showGoodFlagImg(): Drawable? =
        when (goodFlag) {
            2 -> ResExpFun.getDrawableById(R.drawable.ic_good_article1)
            3 -> ResExpFun.getDrawableById(R.drawable.ic_good_comment)
            else -> ResExpFun.getDrawableById(R.drawable.ic_good_article)
        }

    fun getTopMarkImg(): Drawable? {
        // A releaseFlag of 2 picks the hot icon. Any other value, including the default 0, shows
        // the new icon.
        return if (releaseFlag == 2) ResExpFun.getDrawableById(R.drawable.ic_article_hot)
        else ResExpFun.getDrawableById(R.drawable.ic_article_new)
    }

    fun showChoiceNess(): Boolean {
        // A non-empty title and a non-zero goodFlag are both required. An untitled article with
        // goodFlag set therefore still returns false.
        return StringUtils.isNotEmpty(title) && goodFlag != 0
    }


    /**
     * 是否滑量帖
     *
     * 若[popularize] == 1, 则为滑量帖
     */
    fun showPopularize(): Boolean {
        // This is an exact string comparison, so values such as "01" or " 1" count as not
        // popularized.
        return popularize == "1"
    }

    fun showCommentActivity(): Boolean {
        // Returns false when commentActivity is null, when its activityId is null, or when the
        // activityId is empty.
        return commentActivity?.activityId?.isNotEmpty() ?: false
    }

    fun getActivityStatus(): String {
        // status is null when there is no commentActivity. Each CommentActivityStatus value is
        // tested in turn, and a status matching none of them yields an empty string.
        val status = commentActivity?.status
        return when {
            status == CommentActivityStatus.GOTO_LOGIN.value -> {
                BTApp.getInstances().getString(R.string.community_activity_not_login)
            }
            status == CommentActivityStatus.NOT_STARTED.value -> {
                BTApp.getInstances().getString(R.string.community_activity_not_start)
            }
            status == CommentActivityStatus.NOT_JOIN.value -> {
                BTApp.getInstances().getString(R.string.community_activity_not_join_track)
            }
            status == CommentActivityStatus.HAVE_JOINED.value -> {
                BTApp.getInstances().getString(R.string.community_activity_had_join)
            }
            status == CommentActivityStatus.LOSING_REWARDS.value -> {
                BTApp.getInstances().getString(R.string.community_activity_losing_lottery)
            }
            status == CommentActivityStatus.WIN_REWARDS.value -> {
                BTApp.getInstances().getString(R.string.community_activity_got_lottery)
            }
            else -> ""
        }
    }

    fun getActivityListStatus(): String {
        // This mirrors getActivityStatus, except that joined, lost and won all map to the same
        // joined caption here, so the list view does not reveal the lottery outcome.
        val status = commentActivity?.status
        return when {
            status == CommentActivityStatus.GOTO_LOGIN.value -> {
                BTApp.getInstances().getString(R.string.community_activity_not_login)
            }
            status == CommentActivityStatus.NOT_STARTED.value -> {
                BTApp.getInstances().getString(R.string.community_activity_not_start)
            }
            status == CommentActivityStatus.NOT_JOIN.value -> {
                BTApp.getInstances().getString(R.string.community_activity_not_join_track)
            }
            status == CommentActivityStatus.HAVE_JOINED.value || status == CommentActivityStatus.LOSING_REWARDS.value || status == CommentActivityStatus.WIN_REWARDS.value -> {
                BTApp.getInstances().getString(R.string.community_activity_had_join)
            }
            else -> ""
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        // The write order below is the contract that createFromParcel reads back positionally.
        // Inserting, removing or reordering a field on one side only corrupts every field after
        // it.
        dest.writeInt(articleIStatus)
        dest.writeInt(articleId)
        // author is non-null, so it is written without a presence flag and read back directly
        // through parcelableCreator<Author>.
        author.writeToParcel(dest, flag)
        dest.writeString(circleId)
        dest.writeString(circleName)
        dest.writeInt(commentStatus)
        dest.writeInt(communityId)
        dest.writeString(communityName)
        dest.writeInt(communityType)
        // A presence int of 1 is followed by the vote body, and a null vote writes only 0. The
        // reader checks this int before deciding whether to parse a VoteInfoBean.
        communityVote?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flag)
        } ?: dest.writeInt(0)
        dest.writeString(content)
        dest.writeString(fullComment)
        dest.writeString(createTime)
        dest.writeInt(gameId)
        dest.writeString(gameName)
        dest.writeInt(gameOs)
        dest.writeInt(goodFlag)
        dest.writeString(headImg)
        dest.writeInt(isVote)
        dest.writeString(likeCountStr)

        // The element count comes first so that the reader knows how many UserTitleBean bodies
        // follow. An empty list writes just 0.
        dest.writeInt(memberIdentityList.size)
        for (userTitleBean in memberIdentityList) {
            userTitleBean.writeToParcel(dest, flag)
        }
        dest.writeInt(moduleId)
        dest.writeString(moduleName)
        dest.writeInt(objId)
        dest.writeInt(oneself)
        dest.writeString(picList)
        dest.writeInt(praiseSelf)
        dest.writeInt(relaCommentId)
        dest.writeInt(relaReplyCommentId)
        dest.writeInt(releaseFlag)
        dest.writeString(replayCountStr)
        dest.writeInt(replyTotal)
        dest.writeInt(showGame)
        dest.writeInt(status)
        dest.writeString(title)
        dest.writeInt(type)
        dest.writeInt(collectTotal)
        dest.writeString(viewNumStr)
        dest.writeString(circleTid)
        // Medals use the same count-then-items layout as memberIdentityList.
        dest.writeInt(userMedalDetailList.size)
        for (medal in userMedalDetailList) {
            medal.writeToParcel(dest, flag)
        }
        dest.writeInt(publishType)
        // Parcel has no boolean write here, so isReport is stored as 1 or 0 and restored as
        // readInt() != 0.
        dest.writeInt(if (isReport) 1 else 0)

        // commentActivity uses the same 1/0 presence flag as communityVote.
        commentActivity?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flag)
        } ?: dest.writeInt(0)

        // popularize is the last field. Any new field must be appended in the same position on
        // both the write and the read side.
        dest.writeString(popularize)
    }

    companion object CREATOR : Parcelable.Creator<ArticleInfoBean> {
        /**
         * Arguments are read positionally in constructor-parameter order, which equals the write
         * order. Each readString()!! depends on the writer having stored a non-null string, which
         * holds because all those properties are non-null Strings.
         */
        override fun createFromParcel(parcel: Parcel): ArticleInfoBean = ArticleInfoBean(
            parcel.readInt(),
            parcel.readInt(),
            parcelableCreator<Author>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),

            if (parcel.readInt() == 0) null
            else VoteInfoBean.CREATOR.createFromParcel(parcel),

            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,

            ArrayList<UserTitleBean>().also {
                // Reads the count written by writeToParcel and then exactly that many
                // UserTitleBean bodies. A count of 0 leaves the list empty.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    val item = UserTitleBean.CREATOR.createFromParcel(parcel)
                    it.add(item)
                }
            },

            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            ArrayList<UserMedal>().also {
                // Reads the medal count and then each UserMedal, looking up its CREATOR through
                // parcelableCreator.
                val size1 = parcel.readInt()
                for (j in 0 until size1) {
                    val item1 = parcelableCreator<UserMedal>().createFromParcel(parcel)
                    it.add(item1)
                }
            },
            parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcelableCreator<CommentListActivity>().createFromParcel(parcel),
            parcel.readString()!!
        )

        /**
         * Returns an array of nulls of the requested size, which the Parcelable framework then
         * fills.
         */
        override fun newArray(size: Int): Array<ArticleInfoBean?> = arrayOfNulls(size)
    }

}
