/*
 * Gets the loaded recent contact list and lists of received group chat messages.
 */
package t3

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * 群聊会话监听：会话列表加载完成、收到群聊消息
 */
interface MessageListener {
    fun onRecentContacts(recentContactList: List<RecentContact>)

    fun onMessages(imList: List<IMMessage>)
}
