/*
 * Description item whose fields all have defaults; only xPoint and yPoint can be reassigned.
 */
package com.dalsalor.yiyuan.bean.details

data class MoreDescData(
    val title: String = "",
    val text: String = "",
    val coverImg: String = "",
    val video: String = "",
    val jumpUrl: String? = null,
    var xPoint: Float = 0F,
    var yPoint: Float = 0F,
    val videoType: Int = 0
)
