/*
 * Mutable holder for a time label, an integer flag and a divider toggle.
 */
package com.dalsalor.yiyuan.bean.game

data class NewGameTimeBean(
    var upTimeStr: String = "",
    var isTop: Int = 0,

    var showGameSortDivider: Boolean = false,//排序游戏分割线
)
