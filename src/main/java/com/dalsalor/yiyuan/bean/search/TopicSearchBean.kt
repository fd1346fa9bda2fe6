package com.dalsalor.yiyuan.bean.search

/**
 * 圈子- 搜索 主题贴
 */
data class TopicSearchBean(
    var author: TopicAuthorBean? = null,//作者
    var commentId: Int = 0,
    var commentStatus: Int = 0,
    var communityId: Int = 0,
    var content: String = "",//描述
    var createTime: String = "",
    var headImg: String = "",//用户头像
    var likeCount: Long = 0,
    var picList: String = "",
    var replayCount: Int = 0,
    var collectTotal :Int=0,
    var title: String = "",//主题贴名称
    var type: Int = 0,
    var isOver :Boolean = false,
    var praiseSelf:String = "0",
    var collectStatus:String = "0",
    var showMore : Boolean = false //是否有回复评论
)
