/*
 * Holds a room's id and name plus its circle name; only circleName is read-only.
 */
package com.dalsalor.yiyuan.bean.chart

data class RoomBean(
    /**
     * 房间id
     */
    var roomid: String = "",
    /**
     * 房间名
     */
    var roomname: String = "",
    /**
     * 圈子名字
     */
    val circleName: String = ""
)
