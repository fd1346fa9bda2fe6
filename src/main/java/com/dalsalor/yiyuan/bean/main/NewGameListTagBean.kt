package com.dalsalor.yiyuan.bean.main

/**
 * 游戏分类实体类
 * 用于 筛选游戏时 保存用户选择的所有筛选标签
 *
 * @property tagId 标识ID
 * @property tagName 标签名 用于显示
 * @property check 选中状态
 */
data class NewGameListTagBean (
    val tagId: Int ?,
    val tagName: String?,
    var check: Boolean = false,
)
