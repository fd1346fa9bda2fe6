/*
 * Holds the data for one published game comment and derives display strings from it by appending
 * Chinese unit suffixes to counts and scores. The getters are recomputed on every read from the
 * mutable fields, so changing a field changes the text at once, and two Boolean checks decide
 * whether the reply and like markers appear.
 */
package com.dalsalor.yiyuan.bean.personal

import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import java.util.ArrayList

/**
 * tagList is the only constructor parameter without a default, so every caller must pass it.
 */
data class PersonalPublishCommentResult(var gameId : Int = 0,
                                        var headImg : String = "",
                                        var openid : Long = 0,
                                        var playersNum : Long = 0,
                                        var likeNum : Long = 0,
                                        var replyNum: Int = 0,
                                        var tagList : List<String>,
                                        var gameName : String = "",
                                        var gameOs : String? = "",
                                        var createTime : String= "",
                                        var picList : String = "",
                                        var gameTimes : String = "",
                                        var nickname : String = "",
                                        var commentId : Int = 0,
                                        var comment : String = "",
                                        var gameScore : String = "",
                                        var starNum : Float = 0f,
                                        var gameIcon : String = "",
                                        var createTimeShow : String = "",
                                        var memberIdentityList : ArrayList<UserTitleBean> = arrayListOf(),
                                        val os : Int? = null,
                                        var viewNumStr : String = "",
                                        var likeCountStr : String = "",
                                        var replayCountStr : String = "",
                                        val publishType: Int = 1
) {

    val likeStr: String
        get() = likeCountStr + "赞同"

    val playNum: String
        get() = playersNum.toString() + "人在玩"

    // Built from the preformatted replayCountStr, while showPoint1 checks the numeric replyNum.
    val replyNumStr: String
        get() = replayCountStr + "评价"

    val score: String
        get() = gameScore + "分"

    val tagStr: String
        get() {
            // An empty tag list falls through to the empty string.
            if (!tagList.isNullOrEmpty()) {
                val size = tagList.size
                return when {
                    // For example, ["RPG"] gives "RPG", and ["RPG", "Card", "Puzzle"] gives "RPG
                    // |  Card", since tags after the second are dropped.
                    size == 1 -> tagList[0]
                    else -> tagList[0] + "  |  " + tagList[1]
                }
            }
            return ""
        }

    //有回复时展示
    fun showPoint1(): Boolean {
        // A count of zero hides the marker, and any other value shows it, including a negative
        // one.
        return replyNum != 0;
    }
    //展示游戏评论赞同
    fun showPoint2(): Boolean {
        // likeNum is a Long, so the check compares against 0L, and any nonzero count shows the
        // marker.
        return likeNum != 0L;
    }
}
