package com.dalsalor.yiyuan.bean.cloud

/**
 * Only selected is var, so selection can be toggled while the server-supplied fields stay fixed.
 */
data class CloudGameResult(
    val gameId: Int = 0, // 游戏id
    val gameName: String = "", // 游戏名称
    val categoryName: String = "", // 游戏分类名称
    val gameExtIcon: String = "", // 游戏图标
    val canHook: Int = 0, // 游戏是否可脚本
    val haveCornerMark: Int = 0, // 游戏是否有角标
    val cornerMarkName: String = "", // 角标名称
    val cornerMarkUrl: String = "", // 角标图片链接
    var selected: Boolean = false
)
