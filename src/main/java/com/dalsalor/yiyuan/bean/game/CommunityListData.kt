package com.dalsalor.yiyuan.bean.game

//游戏社区列表
data class CommunityListData(
    var jumpUrl: String = "",
    var redPoint: Int = 0,
    var type: Int = 0,
    var name: String = ""
)
