package com.dalsalor.yiyuan.bean.game

/**
 * 在玩游戏的服务入口（礼包、客服等）：名称、跳转与红点
 */
data class ServiceListData(
    var name: String = "",
    var type: Int = 0,
    var jumpUrl: String = "",
    var giftOpenType: Int = 1,
    var redPoint: Int = 0
)
