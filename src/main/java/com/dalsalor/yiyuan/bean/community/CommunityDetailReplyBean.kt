/*
 * Holds the data for one comment on a community post: the author's display fields, like and reply
 * counts, and the nested replies in replyVoList. Every constructor parameter has a default (zero,
 * empty string, empty list or null author), so an instance can be built from partial data without
 * null checks on most fields. highlightBg is the only var, so it is the one field that can change
 * after construction; the rest change only through the data class copy.
 */
package com.dalsalor.yiyuan.bean.community

import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean

/**
 * 用户每条评论的信息
 */
data class CommunityDetailReplyBean(val articleId: Long = 0,
                                    val authDesc: String = "",
                                    val authType: Int = 0,
                                    val author: Author? = null,
                                    val communityCoinTotal: Int = 0,//社区币总数
                                    val content: String = "",
                                    val createTime: String = "",
                                    val frameImg: String = "",
                                    val goodFlag: Int = 0,
                                    val headImg: String = "",
                                    val highlight: Int = 0,
                                    val likeCountStr: String = "",
                                    val likeNum: Int = 0,
                                    val manager: Int = 0,//是否是管理员
                                    val memberIdentityList: List<UserTitleBean> = emptyList(),
                                    val nickname: String = "",
                                    val oneself: Int = 0,
                                    val openid: String = "",
                                    val picList: String = "",
                                    val praiseSelf: Int = 0,
                                    val replayCountStr: String = "",
                                    val replyNickname: String = "",
                                    val replyNum: Int = 0,
                                    val replyType: Int = 0,
                                    val replyVoList: List<CommunityDetailReplyVoBean> = emptyList(),
                                    val rewardCoinValue: Int = 0,
                                    val userMedalDetailList: List<UserMedal> = emptyList(),
                                    val vIcon: String = "",
                                    var highlightBg: Boolean = false) {
    // Turns the integer flag into a Boolean. Only the value 1 gives true, so the default 0, and
    // any other value such as 2, gives false.
    fun getIsPraiseSelf(): Boolean = praiseSelf == 1
}
