/*
 * Captures the generic Map<String, Long> type so Gson can rebuild exit-time maps.
 */
package com.dalsalor.yiyuan.manager

import com.google.gson.reflect.TypeToken

class ChatRoomExitTimeTypeToken : TypeToken<Map<String, Long>>()
