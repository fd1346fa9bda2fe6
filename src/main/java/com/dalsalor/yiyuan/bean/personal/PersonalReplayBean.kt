/*
 * Holds one reply record as constructor properties, each with a default so none is null, and
 * derives display flags from them. Each canShow method tests one string field through
 * AppUtils.isBlank, and hasSecondComment combines two integer type fields.
 */
package com.dalsalor.yiyuan.bean.personal

import com.dalsalor.yiyuan.utils.AppUtils

/**
 * Being a data class, equals, hashCode and copy cover every constructor property; only publishType
 * and replyCommentid are val, so the rest can be reassigned after construction.
 */
data class PersonalReplayBean(var replyType: Int = 1,
                              var headImg: String = "",
                              var frameImg: String = "",
                              var praiseSelf:Int=0,//判断是否点赞
                              var articleId: Int = 0,
                              var authDesc: String = "",
                              var content: String = "",
                              var vIcon: String = "",
                              var likeNum: Int = 0,
                              var createTime: String = "",
                              var nickname: String = "",
                              var replyNickname: String = "",
                              var authType: Int = 0,
                              var oneself: Int = 0,
                              var openid: String = "",//用户ID
                              var goodFlag: Int = 0,
                              var picList: String = "",
                              var manager: Int = 0,
                              var byContent: String = "",//评论的评论
                              var communityUrl: String = "",
                              var relaCommentid: String = "",
                              var relaType: Int = 0,
                              var gameName: String = "",
                              var gameId: String = "",
                              var circleId: String = "",
                              var circleName: String = "",
                              var circleTid: String = "",
                              var viewNumStr: String = "",
                              var likeCountStr: String = "",
                              var replayCountStr: String = "",
                              val publishType:Int = 1,
                              val replyCommentid:Int = 0
) {
    // Every canShow check returns the negation of AppUtils.isBlank on its own field, so it flips
    // whenever that field is reassigned.
    fun canShowContentView(): Boolean = !AppUtils.isBlank(content)

    fun canShowPic(): Boolean = !AppUtils.isBlank(picList)

    fun canShowReplayContent(): Boolean = !AppUtils.isBlank(byContent)

    fun canShowTime(): Boolean = !AppUtils.isBlank(createTime)

    // Both conditions must hold: relaType 0 with replyType 2 gives true, while a default bean,
    // with replyType 1, gives false.
    fun hasSecondComment():Boolean{
        return relaType==0&&replyType==2
    }
}
