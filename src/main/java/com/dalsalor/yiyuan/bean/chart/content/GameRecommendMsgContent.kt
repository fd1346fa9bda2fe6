package com.dalsalor.yiyuan.bean.chart.content

/**
 * 游戏推荐消息体
 * @param id 游戏id
 * @param show_duration 展示的时长
 */
data class GameRecommendMsgContent(
    val id: Long?,
    val show_duration: Int?
)
