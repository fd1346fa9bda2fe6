/*
 * Holds one community post's detail as a data class whose nullable constructor fields carry the
 * loaded values, with var fields for counts and states that can change after loading. Its helper
 * methods turn raw values into what the display needs: the comma-joined picture string into a
 * list, the comment activity status into a localized text, and integer or string flags into
 * booleans. The fields declared in the class body sit outside the constructor, so the generated
 * equals, hashCode, copy and toString ignore them.
 */
package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.community.Author
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommentActivityStatus
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.norteria.kapaiougdt00.R

data class CommunityDetailBean(
    val title: String?,
    val content: String?,
    val moduleId: Long?,
    val publishType: Int?,
    val picList: String?,
    val communityVote: VoteInfoBean?,
    val viewNumStr: String?,
    val createTime: String?,
    val moduleName: String?,
    val gameId: Long?,
    val showGame: Int?,
    val articleId: Long?,
    val circleId: String?,
    val communityId: Long?,
    val communityType: Int = 0,
    val communityName: String?,
    val author: Author?,
    val officialCommunity: Int?,
    val commentStatus: Int?,
    val articleIStatus: Int?,
    val isVote: Int?,
    val userMedalDetailList: List<UserMedal> = emptyList(),
    var memberIdentityList: List<UserTitleBean> = emptyList(),
    val goodFlag: Int?,
    var focusStatus: Int?,
    var objId: Long?,
    var collectStatus: Int?,
    var collectTotal: Long?,
    var replayCount: Int?,
    var replyTotal: Long?,
    var replayCountStr: String?,
    var praiseSelf: Int?,
    var likeCount: Long?,
    var likeCountStr: String?,
    var communityCoinTotal: Int?,
    var lockStatus: Int?,
    var oneself: Int?,
    var status: Int?,
    var commentActivity: CommentActivity?,
    val popularize: String = "",
) {
    // The reply list state that the reward dialog copies over from the detail it refreshed.
    var page: PageData<CommunityDetailReplyBean>? = null
    var user: Author? = null
    var commentCount: Int? = null
    var replyList: MutableList<CommunityDetailReplyBean>? = null
    var selectTagList: List<String>? = null
    var lastCommentTime: String? = null
    var sortOrder: Int? = null

    companion object {
        const val PUBLISH_TYPE_STRATEGY = 0
        const val PUBLISH_TYPE_DAILY = 1
    }

    fun getPicListList(): List<String> {
        // Null or empty yields an empty list; otherwise it splits on each comma with no trimming,
        // so "a.jpg,b.jpg" gives two entries and "a.jpg," gives "a.jpg" plus an empty string.
        return picList?.takeIf { it.isNotEmpty() }?.split(",") ?: emptyList()
    }

    /**
     * Reads strings through the application instance, so it needs that instance to exist; a null
     * commentActivity or a status matching none of the six listed values returns an empty string.
     */
    fun getActivityStatus(): String {
        return when (commentActivity?.status) {
            CommentActivityStatus.GOTO_LOGIN.value -> BTApp.getInstances().getString(R.string.community_activity_not_login)
            CommentActivityStatus.NOT_STARTED.value -> BTApp.getInstances().getString(R.string.community_activity_not_start)
            CommentActivityStatus.NOT_JOIN.value -> BTApp.getInstances()
                .getString(R.string.community_activity_not_join_track)

            CommentActivityStatus.HAVE_JOINED.value -> BTApp.getInstances()
                .getString(R.string.community_activity_had_join)

            CommentActivityStatus.LOSING_REWARDS.value -> BTApp.getInstances()
                .getString(R.string.community_activity_losing_lottery)

            CommentActivityStatus.WIN_REWARDS.value -> BTApp.getInstances().getString(R.string.community_activity_got_lottery)
            else -> ""
        }
    }

    /**
     * These flag checks treat only 1 as true, so null or any other number reads as false.
     */
    fun isVoteBoolean(): Boolean {
        return isVote == 1
    }

    fun isShowGame(): Boolean {
        return showGame == 1
    }

    fun isOneself(): Boolean {
        return oneself == 1
    }

    /**
     * Visible and hidden are not opposites: a null status, or one other than 0 and 1, makes both
     * return false.
     */
    fun isVisibleStatus(): Boolean {
        return status == 1
    }

    fun isHideStatus(): Boolean {
        return status == 0
    }

    /**
     * popularize is a string flag that defaults to empty, so only the exact text "1" counts as
     * true.
     */
    fun isPopularize(): Boolean {
        return popularize == "1"
    }
}
