package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.utils.DateUtils

/**
 * Both times are epoch seconds; zero defaults format as the epoch start, not an empty range.
 */
data class CommentGiftBean(
    val status: Int = 0,
    val startTime: Long = 0,
    val endTime: Long = 0
) {
    // Times are stored in seconds; the formatter expects milliseconds
    val validTimeDes: String
        get() = "${DateUtils.formatDate(startTime * 1000)}-${DateUtils.formatDate(endTime * 1000)}"
}
