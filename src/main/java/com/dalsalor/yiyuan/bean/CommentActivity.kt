/*
 * Activity data whose endTime string is shown as a formatted date when read.
 */
package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.utils.DateUtils

data class CommentActivity(
    val activityId: String?,
    val activityName: String?,
    val status: Int? = 0,
    val endTime: String?,
    val jumpUrl:String?
){
    /**
     * endTime is parsed as a Long timestamp on every read.
     */
    val endTimeStr: String
        get() = endTime?.let { DateUtils.formatTimestamp(it.toLong()) }.toString()
}
