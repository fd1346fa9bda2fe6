package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.utils.StringUtils

data class GameProfileInfo(
    val mainTitle: String = "",
    val profileTypeDesc: String = "",
    val releaseTime: String = "",
    val title: String = "",
    val img: String = "",
    val content: String = ""
) {
    /**
     * True only when releaseTime has content per StringUtils; the empty default hides it.
     */
    fun showReleaseTime(): Boolean {
        return StringUtils.hasContent(releaseTime)
    }
}
