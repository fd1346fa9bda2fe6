package com.dalsalor.yiyuan.bean.init

/**
 * 选项数据模型：文本、图标、url
 */
data class OptionBean(
    val type: Int = 0,

    val name: String = "",

    val icon: String = "",

    val jumpUrl: String = "",
)
