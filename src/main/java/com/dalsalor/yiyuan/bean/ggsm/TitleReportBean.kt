/*
 * Carries a tag's source type, tag type and name, each defaulting to zero or empty.
 */
package com.dalsalor.yiyuan.bean.ggsm

data class TitleReportBean(
    var sourceType: Int = 0, //来源类型
    var tagType: Int = 0, //标签类型
    var tagName: String = "",
)
