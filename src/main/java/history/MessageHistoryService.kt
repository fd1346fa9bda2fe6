/*
 * Maps a session type's int value to the NIM MsgService. P2P and Team get it, and every other
 * value returns null, which callers must check.
 */
package history

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * 查询云端历史消息的服务：单聊与群聊走 MsgService，其他会话类型没有历史可查
 */
object MessageHistoryService {

    @JvmStatic
    fun forSessionType(sessionType: Int): MsgService? = when (sessionType) {
        SessionTypeEnum.P2P.value, SessionTypeEnum.Team.value -> NIMClient.getService(MsgService::class.java)
        else -> null
    }
}
