package com.dalsalor.yiyuan.bean.collect.wiki

/**
 * Plain holder with no module or event, so it is not itself a BaseCollectBean record.
 */
data class WikiPostData(
    //游戏ID
    var gameId: Int = 0,
    // 游戏名
    var gameName: String = "",
    //板块ID
    var groupId: String = "",
    // 板块名
    var groupName: String = "",
    //攻略ID
    var baikeId: Int = 0,
    // 攻略标题
    var baikeTitle: String = ""
)
