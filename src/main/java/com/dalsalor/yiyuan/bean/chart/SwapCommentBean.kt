/*
 * Parcelable holder of comment, room, circle and game identifiers, with defaults so any field may
 * be omitted.
 */
package com.dalsalor.yiyuan.bean.chart

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SwapCommentBean(
    val commentId: Int = 0,
    var tid: String = "",
    var roomId: String = "",
    val circleId: String = "",
    val circleName: String = "",
    val gameId: Int = 0
) : Parcelable
