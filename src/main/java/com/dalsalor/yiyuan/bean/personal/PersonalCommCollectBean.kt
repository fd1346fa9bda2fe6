/*
 * Holds the fields of one collected community post as a plain data class, with no behaviour beyond
 * what Kotlin generates. Counts appear both as numbers and as separate text fields, and the post
 * can carry an optional author and vote.
 */
package com.dalsalor.yiyuan.bean.personal

import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.community.Author
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean

import java.util.ArrayList

/**
 * Every parameter has a default, so an instance can be built with no arguments, and equality,
 * hashing, copy and toString cover all of them. The last four fields are val and fixed after
 * construction. publishType starts at 1, while the other ints start at 0. The default list is
 * created fresh for each instance, so instances never share it.
 */
data class PersonalCommCollectBean(
    var articleId: Int = 0,
    var author: Author? = null,
    var title: String = "",
    var content: String = "",
    var fullComment: String = "",
    var likeCount: Long = 0,
    var replayCount: Int = 0,
    var createTime: String = "",
    var oneself: Int = 0,
    var praiseSelf: Int = 0,
    var moduleId: Int = 0,
    var moduleName: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var status: Int = 0,
    var communityId: Int = 0,
    var replyTotal: Int = 0,
    var goodFlag: Int = 0,
    var isVote: Int = 0,
    var communityVote: VoteInfoBean? = null,
    var articleIStatus: Int = 0,
    var showGame: Int = 0,
    var picList: String = "",
    var memberIdentityList: ArrayList<UserTitleBean> = arrayListOf(),
    var releaseFlag: Int = 0,
    var commentStatus: Int = 0,
    var objId: Int = 0,
    var relaCommentId: Int = 0,
    var relaReplyCommentId: Int = 0,
    var headImg: String = "",
    var gameOs: Int = 0,
    var communityName: String = "",// 社区名字
    var communityType: Int = 0,
    var circleId: String = "",
    var circleName: String = "",
    var circleTid: String = "",
    var type: Int = 0,
    var viewNum: Long = 0,// 浏览数
    val likeCountStr: String = "",
    val replayCountStr: String = "",
    val viewNumStr: String = "",
    val publishType: Int = 1,

)
