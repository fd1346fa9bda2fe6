/*
 * Immutable value of three strings and two flags, all defaulting to empty or false.
 */
package com.dalsalor.yiyuan.bean.welfare2

data class WelfareDetailGameBean(
    val title: String = "",//游戏礼包名
    val rebate: Boolean = false,//是否返利
    val quickly: Boolean = false,//是否闪电打金
    val gameIcon: String = "",
    val gameName: String = "",//游戏名称
)
