/*
 * Holds a community notice's icon, link, types, title, red-point flag and config id.
 */
package com.dalsalor.yiyuan.bean.chart.community

data class CommunityNotice(
    val icon: String = "",
    val jumpurl: String = "",
    val linkType: Int = 0,
    val subjectType: Int = 0,
    val title: String = "",
    val isNewRedPoint: Int = 0,
    val configId: Int = 0
)
