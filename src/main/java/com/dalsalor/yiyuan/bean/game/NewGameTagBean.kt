package com.dalsalor.yiyuan.bean.game

/**
 * 热门标签
 */
data class NewGameTagBean(
    /**
     * 标签icon
     */
    var icon: String = "",

    /**
     * 标签内容
     */
    var gameTagList: String = "",

    /**
     * 1为热门标签
     */
    var type: Int = 0,
    var name: String = "",

    //标签的背景颜色
    val backgroundColor: String = "",
    val wordColor: String = ""
)
