package com.dalsalor.yiyuan.bean.message

/**
 * Every field defaults to an empty string, so an item can be created without arguments.
 */
data class OfficialItemBean(
    var time: String = "",
    var title: String = "",
    var content: String = ""
)
