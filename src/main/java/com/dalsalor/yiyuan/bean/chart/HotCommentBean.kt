/*
 * Holds one hot comment's display and sharing data as a mutable, serializable record, with a
 * default for every field so an instance can be built empty and filled in later.
 */
package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import java.io.Serializable

/**
 * Equality, hashCode and copy() cover all these properties, and each instance gets its own
 * topicImgList. Java serialization needs voteInfo, when not null, to be serializable as well.
 */
data class HotCommentBean(
    var commentId: String = "",
    var desc: String = "",
    var group: String = "",
    var groupPrefix: String = "",
    var groupSuffix: String = "",
    var img: String = "",
    var nimName: String = "",
    var link: String = "",
    var objId: String = "",
    var relaCommentId: String = "",
    var relaReplyCommentId: String = "",
    var shareUserAccId: String = "",
    var shareUserHeadImg: String = "",
    var shareUserId: String = "",
    var shareUserNickname: String = "",
    var title: String = "",
    var state: Int = 0b1011,
    var rightHorn: String = "", //右侧角标
    var leftHorn: String = "", //左侧角标
    var senderPlatformId: String = "",
    var voteInfo: VoteInfoBean? = null,
    var imageNum: Int = 0,
    var linkMsgType: Int = 0,
    var topicType: Int = 5,
    var topicImgList: MutableList<String> = mutableListOf(),
    var messageId: String = ""
): Serializable
