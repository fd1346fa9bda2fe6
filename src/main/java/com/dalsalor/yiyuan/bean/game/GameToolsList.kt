package com.dalsalor.yiyuan.bean.game

/**
 * Describe:游戏工具集合列表数据实体
 */
data class GameToolsList (
    val type :Int = 0,//游戏工具类型
    val name :String = "",//工具名称
    val jumpUrl :String = "",//跳转url
    val redPoint:Int = 0//红点提示
)
