/*
 * Holds one top icon entry with its jump target. The JSON key "title" or "name" fills title, and a
 * missing field keeps its default.
 */
package com.dalsalor.yiyuan.bean.chart.community

import com.google.gson.annotations.SerializedName

data class TopIconBean(
    val communityId: Int = 0,
    val icon: String = "",
    val iconId: Int = 0,
    val jumpType: Int = 0,
    val jumpUrl: String = "",
    val subjectType: Int = 0,
    @SerializedName(value = "title", alternate = ["name"])
    val title: String = "",
    val isNewRedPoint: Int = 0,
    val communityCommentId: Int = 0,
    val reportExt: String = "",

)
