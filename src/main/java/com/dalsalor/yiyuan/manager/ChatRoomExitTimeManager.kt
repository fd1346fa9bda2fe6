/*
 * Stores the time each chat room was last exited, as one JSON map in MMKV keyed by room id.
 * Recording a room reads the whole map, sets that room to the current millisecond time and writes
 * the map back.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs

/**
 * 记录各聊天室的最后退出时间
 */
object ChatRoomExitTimeManager {
    /**
     * 获取各个房间的退出时间（秒）
     */
    fun exitTimesInSeconds(): Map<String, Long> {
        // Integer division truncates, so 12345 ms becomes 12 s.
        return exitTimes().mapValues { it.value / 1000 }
    }

    /**
     * 记录房间退出的时间
     */
    fun recordExitTime(tid: String) {
        // toMutableMap makes a new map, and a repeated tid overwrites its earlier time.
        val map = exitTimes().toMutableMap()
        map[tid] = System.currentTimeMillis()
        MmkvPrefs.putString("key_chat_room_exit_time", GsonUtils.toJson(map))
    }

    /**
     * @return key 为 房间id（tid），value 为退出时间（毫秒）
     */
    fun exitTimes(): Map<String, Long> {
        // When parsing yields null, callers get an empty map rather than null.
        return GsonUtils.fromJson(
            MmkvPrefs.getStringOrNull("key_chat_room_exit_time"),
            ChatRoomExitTimeTypeToken()
        ) ?: emptyMap()
    }
}
