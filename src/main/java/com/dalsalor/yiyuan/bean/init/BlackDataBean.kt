package com.dalsalor.yiyuan.bean.init

/**
 *desc   : 游戏中心数据弹框
 */
class BlackDataBean(
    var gameName: MutableList<String> = mutableListOf(),
    var showStatus: Int = 0,
)
