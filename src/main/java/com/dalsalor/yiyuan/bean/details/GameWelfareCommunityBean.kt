package com.dalsalor.yiyuan.bean.details

/**
 * 游戏社群福利信息
 */
data class GameWelfareCommunityBean(
    val activityIcon: String = "",          // 活动icon
    val activityName: String = "",          // 活动标题
    val communityComment: CommunityComment? = null,        // 评论信息
    val content: String = "",               // 活动内容
    val countDown: String = "",             // 活动倒计时
    val gameId: Int = 0,                    // 游戏ID
    val id: String = "",                    // 活动id
    val linkType: Int = 0,                  // 链接类型
    val linkUrl: String = "",               // 链接地址
    val activityType: Int = 0               // 社区活动类型
)
