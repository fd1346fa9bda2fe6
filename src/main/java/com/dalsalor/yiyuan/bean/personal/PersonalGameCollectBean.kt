/*
 * Holds one comment entry with user, reply and game fields, and turns raw count and score strings
 * into display labels. Replies nest as lists of the same type. The label getters append fixed
 * Chinese suffixes, and only the player count is first scaled through changeWanNumber.
 */
package com.dalsalor.yiyuan.bean.personal

import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.utils.DecimalFormatUtils

data class PersonalGameCollectBean(
        var userid: Int = 0,
        var commentId: Int = 0,
        var isOneself: Boolean = false,
        var comment: String = "",
        var picList: String = "",
        var likeNum: Long = 0,
        var starNum: Float = 0f,                            //评分
        var nickname: String = "",
        var headImg: String = "",
        var frameImg: String = "",
        var vipLevel: Int = 0,
        var gameTimes: String = "",
        var goodFlag: Int = 0,
        var award: String = "",
        var uptimes: Long = 0,
        var createTime: Long = 0L,
        var updateTime: Long = 0,
        var type: Int = 0,
        var replyNickname: String = "",
        var userType: Int = 0,
        var praiseSelf: Boolean = false,
        var replyList: List<PersonalGameCollectBean> = listOf(),
        var replyNum: Int = 0,
        var replyPageNum: String = "",
        var creatTimeShow: String = "",
        var gameTimesShow: String = "",
        var goodIcon: String = "",
        var authType: Int = 0,
        var vIcon: String = "",
        var authDesc: String = "",
        var openid: String = "",
        var memberIdentityList: ArrayList<UserTitleBean> = ArrayList(),
        var commentStatus: String = "",
        var objId: Int = 0,
        var relaCommentId: Int = 0,
        var relaReplyCommentId: Int = 0,
        val phoneModel: String = "",
        val os: Int = 1,
        var gameId: Int = 0,
        var gameIcon: String = "",
        var gameName: String = "",

        var gameNamePrefix: String = "",

        var gameNameSuffix: String = "",
        //评分
        var gameScore: String = "",

        var tagList: List<String> = ArrayList(),

        //在玩人数
        var playerTotal: String = "",

        // 浏览次数
        var viewNumStr: String = "",

        // 赞同人数
        var likeCountStr: String = "",

        // 评价个数
        var replayCountStr: String = "",

        val publishType: Int = 1
) {

    // Parses the text as a Float. Values of 10000 or more are divided by 10000, passed to
    // DecimalFormatUtils and suffixed with "w", so "25000" formats 2.5. Smaller values are
    // returned as the Float's string.
    fun changeWanNumber(numberString: String): String {
        return try {
            if (numberString.toFloat() >= 10000) {
                "${DecimalFormatUtils.formatDecimal(numberString.toFloat() / 10000)}w"
            } else {
                // A whole number gains a decimal here, e.g. "123" becomes "123.0".
                numberString.toFloat().toString()
            }
        } catch (e: Exception) {
            // Text that fails to parse, such as "" or "abc", is returned unchanged.
            numberString
        }
    }

    fun getLikeStr() = "${likeCountStr}赞同"

    // Unlike the like and reply labels, the player count goes through changeWanNumber before the
    // suffix is added.
    fun getPlayNum(): String = "${changeWanNumber(playerTotal)}人在玩"

    fun getReplyNumStr(): String = "${replayCountStr}评价"

    // At most the first two tags are shown, joined by a spaced bar; any further tags are dropped
    // and an empty list yields "".
    fun getTagStr() = if (tagList.isNotEmpty()) {
        if (tagList.size == 1) {
            tagList[0]
        } else {
            "${tagList[0]}  |  ${tagList[1]}"
        }
    } else ""

    fun getScore(): String = "${gameScore}分"

    // Any nonzero count, negative included, gives true.
    fun showPoint1() = replyNum != 0

    fun showPoint2() = likeNum != 0L
}
