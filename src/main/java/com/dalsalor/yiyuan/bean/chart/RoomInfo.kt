/*
 * Holds a circle id and room type; index is -1 unless set.
 */
package com.dalsalor.yiyuan.bean.chart

data class RoomInfo(
    val circleTid: String,
    val circleRoomType: Int,
    var index: Int = -1
)
