/*
 * Describes a left title with label text and colour, and status must be supplied.
 */
package com.dalsalor.yiyuan.bean.web

data class WebLeftTitleStyle(
    var title: String = "",
    var label:String = "", //标题旁内容
    var labelBgColor:String = "",//标题旁背景颜色
    var status: Int
)
