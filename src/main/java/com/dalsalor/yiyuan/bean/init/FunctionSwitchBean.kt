package com.dalsalor.yiyuan.bean.init

/**
 * Each flag is an Int, not a Boolean; only 1 means enabled, and the default 0 leaves every feature
 * off.
 */
data class FunctionSwitchBean(
    // 分类页 0关闭 1开启
    val classification: Int = 0,
    // 社区页 0关闭 1开启
    val community: Int = 0,
    // 福利中心页 0关闭 1开启
    val welfareCentre: Int = 0,
    // 搜索框 0关闭 1开启
    val searchBox: Int = 0,
)
