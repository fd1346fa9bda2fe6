package com.dalsalor.yiyuan.utils.web

import com.dalsalor.yiyuan.bean.chart.RoomTipsParams
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import org.json.JSONObject

/**
 * 批量查询群聊房间的未读提示，供 H5 页面展示
 */
object RoomTipsHelper {

    // One JSON object per requested room, in request order: the room fields plus its unread count
    // and last message from the recent-contact list (0 and "" when the room has no session yet)
    @JvmStatic
    fun getRoomTips(params: RoomTipsParams, callback: (List<JSONObject>) -> Unit) {
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact?>?>() {
                override fun onResult(code: Int, result: List<RecentContact?>?, exception: Throwable?) {
                    val contacts = result.orEmpty().filterNotNull().associateBy { it.contactId }
                    val tips = params.roomInfo.map { room ->
                        val contact = contacts[room.circleTid]
                        JSONObject().apply {
                            put("circleTid", room.circleTid)
                            put("circleRoomType", room.circleRoomType)
                            put("index", room.index)
                            put("unreadCount", contact?.unreadCount ?: 0)
                            put("content", contact?.content ?: "")
                            put("time", contact?.time ?: 0L)
                        }
                    }
                    callback(tips)
                }
            })
    }
}
