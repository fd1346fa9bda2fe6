package com.dalsalor.yiyuan.bean.message.reply

/**
 * 社区回复其他评论或者贴子的实体
 */
data class CommunityCommentReply(
		val moduleId: String? = "",
		val objId: String? = "",
		val relaArticleId: String? = "",
		val replyCommentid: String? = "",
		val communityId: String? = "",
		/** 回复评论的id  */
		val relaReplyArticleId: String? = "",
		val type: String? = "",
		val circleId: String? = ""
)
