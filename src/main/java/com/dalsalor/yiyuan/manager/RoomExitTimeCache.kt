package com.dalsalor.yiyuan.manager

/**
 * Per-room last exit time, read by tid. The times are those kept by [ChatRoomExitTimeManager],
 * in seconds (the form the server takes as exitTime); null for a room never left.
 */
class RoomExitTimeCache private constructor() {

    fun get(tid: String): Long? = ChatRoomExitTimeManager.exitTimesInSeconds()[tid]

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { RoomExitTimeCache() }

        @JvmStatic
        fun getInstance(): RoomExitTimeCache = instance
    }
}
