package com.dalsalor.yiyuan.bean.category

/**
 * 游戏排行榜时间选择栏目
 */
data class GameDateBean(var date : String)
