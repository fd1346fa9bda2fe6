package com.dalsalor.yiyuan.manager

import android.util.Log
import androidx.lifecycle.MutableLiveData
import bd.ComparableHelper
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.nim.group.ImTeam
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import t3.MessageListener
import u3.MessageServiceFactory

object NewAitMessageManager {
    private var currentSessionId: String? = null
    private val cacheMessages = hashMapOf<String, IMMessage>()

    /**
     * 最新的被@消息
     */
    val aitMessageLiveData = MutableLiveData<IMMessage>()

    /**
     * 是否有@消息
     */
    val hasAitLiveData = MutableLiveData<Boolean>(false)

    /**
     * 上一次查询出来的被@消息
     */
    private var latestAitMessage: IMMessage? = null

    /**
     * 是否已实时收到@我的消息
     */
    private var aitFound = false


    /**
     * 群列表
     */
    var groupTeamMap: Map<String, ImTeam>? = null

    /**
     * 是否首次从会话列表加载
     */
    private var initialLoad = true


    /**
     * 设置当前会话，并清除该会话缓存的被@消息
     */
    fun setCurrentSessionId(sessionId: String?) {
        currentSessionId = sessionId
        // Opening a session drops its cached mention, so it no longer drives the indicator.
        sessionId?.run {
            removeCachedAitMessage(this)
        }
    }

    /**
     * 清除被@消息内存中所有缓存，并移除群聊会话监听器
     */
    fun clearCache() {
        cacheMessages.clear()
        GroupSessionManager.getInstance().setSessionListener(null)
    }

    /**
     * 注册群聊会话监听器
     */
    fun registerGroupSessionListener() {
        GroupSessionManager.getInstance().setSessionListener(object :
            MessageListener {
            override fun onRecentContacts(recentContactList: List<RecentContact>) {
                pullUnreadHistory(recentContactList)
            }

            // Real-time messages are shown first, then stored in the cache for sessions other than
            // the open one.
            override fun onMessages(imList: List<IMMessage>) {
                checkAitMessages(imList, true)
                calcUnReadMessage(imList)
            }

        })
    }


    /**
     * 拉取会话列表中所有会话的未读消息，保存被@的消息到缓存
     */
    private fun pullUnreadHistory(list: List<RecentContact>) {
        initialLoad = true
        list.forEach { recent ->
            var count = recent.unreadCount
            // Unread count is capped at 100 messages per session; for example 250 unread pulls
            // only the newest 100.
            if (count > 100) {
                count = 100
            }
            // Sessions with nothing unread are skipped without a query.
            if (count <= 0) {
                return@forEach
            }
            // An empty message stamped with the current time anchors the query so it walks back
            // from now.
            val anchor = MessageBuilder.createEmptyMessage(
                recent.contactId, recent.sessionType, System.currentTimeMillis()
            )
            MessageServiceFactory.forSessionType(recent.sessionType.value)
                ?.pullMessageHistoryExType(
                    anchor,
                    0,
                    count,
                    QueryDirectionEnum.QUERY_OLD,
                    arrayOf(MsgTypeEnum.text),
                )
                ?.setCallback(object : RequestCallbackWrapper<List<IMMessage?>?>() {
                    override fun onResult(code: Int, result: List<IMMessage?>?, exception: Throwable?) {
                      result?.filterNotNull()?.run {
                          saveAitMessage(this)
                      }
                    }
                })
        }
    }

    private fun removeCachedAitMessage(sessionId: String) {
        if (cacheMessages.containsKey(sessionId)) {
            cacheMessages.remove(sessionId)
        }

        // The indicator clears only when no session holds a cached mention.
        if (cacheMessages.isEmpty()) {
            hasAitLiveData.postValue(false)
        }
    }

    /**
     * 获取指定群聊会话被@消息
     */
    fun getCachedAitMessage(tid: String): IMMessage? {
        return cacheMessages[tid]
    }


    /**
     * 判断是否是@我的消息
     */
    private fun isAitMessage(imMessage: IMMessage): Boolean {
        val account = NimManager.getInstance().account ?: return false
        return AitManager.isMentionedIn(imMessage, account)
    }

    /**
     * 实时计算新消息，并更新被@消息缓存
     */
    private fun calcUnReadMessage(messageList: List<IMMessage>) {
        GlobalScope.launch(Dispatchers.IO) {
            messageList.forEach { it ->
                if (GroupSessionManager.getInstance().isTeamSession(it.sessionType)
                    && it.sessionId != currentSessionId
                ) {
                    if (isAitMessage(it)) {
                        // One entry per session; a later mention replaces the earlier one.
                        cacheMessages[it.sessionId] = it
                    }
                }
            }
        }
    }

    /**
     * 获取所有群聊，并重新检查缓存的被@消息
     */
    fun getAllGroupTeam() {
        GlobalScope.launch(Dispatchers.IO) {
            groupTeamMap = MyGroupListManager.INSTANCE.getGroupList()
            if (cacheMessages.isNotEmpty()) {
                cacheMessages.values.forEach {
                    checkAitMessages(listOf(it), false)
                }
            }
        }
    }

    /**
     *  重新获取所有群聊
     */
    fun getAllGroupTeamAgain(imMessage: IMMessage) {
        GlobalScope.launch(Dispatchers.IO) {
            groupTeamMap = MyGroupListManager.INSTANCE.getGroupList()
            checkAitMessages(listOf(imMessage), true)
        }
    }

    /**
     * 保存@我的消息
     */
    private fun saveAitMessage(imMessage: List<IMMessage>) {
        GlobalScope.launch(Dispatchers.IO) {
            // Newest first, so the cache keeps the most recent mention of each session.
            val sortedList = imMessage.sortedWith { n1, n2 ->
                ComparableHelper.compare(n2.time, n1.time)
            }
            for (msg in sortedList) {
                if (isAitMessage(msg)) {
                    cacheMessages[msg.sessionId] = msg
                    // Only the first batch that yields a mention after a session-list load
                    // triggers a check; initialLoad is reset to true on each pullUnreadHistory
                    // call.
                    if (initialLoad) {
                        // Checks the whole unsorted batch, which takes the cached-message branch
                        // and so reads cacheMessages rather than this list.
                        checkAitMessages(imMessage, false)
                        initialLoad = false
                    }
                    break
                }
            }
        }
    }

    /**
     * 查询出来的未读消息哪封@我
     */
    private fun checkAitMessages(messages: List<IMMessage>, receivedInRealTime: Boolean) {
        // Without the group list nothing is reported; getAllGroupTeam and getAllGroupTeamAgain
        // load it first and then re-run this check.
        if (messages.isEmpty() || !NimManager.getInstance().isLoggedIn() || groupTeamMap.isNullOrEmpty()) {
            return
        }

        //  只显示接收到的@我的消息，而且该会话没有开启免打扰
        if (receivedInRealTime) {
            for (msg in messages.toMutableList()) {
                // Sessions the current account has muted are skipped and raise no indicator.
                if (DisturbHelper.instance.isDisturbEnabled(NimManager.getInstance().account!!, msg.sessionId)) {
                    continue
                } else if (isAitMessage(msg)) {
                        latestAitMessage = msg
                        aitMessageLiveData.postValue(msg)
                        hasAitLiveData.postValue(true)
                        aitFound = true
                        // Only the first qualifying mention in a batch is published.
                        break
                }
            }
        } else { //  缓存的被@消息仅在还没有实时收到@消息时处理
            // Cached mentions are only shown while no real-time mention has arrived; once aitFound
            // is set it is never cleared here, so later cached checks always return early.
            if (cacheMessages.isEmpty() || aitFound) {
                return
            }
            for (msg in cacheMessages.values) {
                if (DisturbHelper.instance.isDisturbEnabled(NimManager.getInstance().account!!, msg.sessionId)) {
                    continue
                }
                try {
                    //  保证更晚的消息不会被旧消息替换了
                    if (latestAitMessage != null && latestAitMessage!!.time >= msg.time) {
                        return
                    }
                    // When latestAitMessage is null it is not assigned here, so only a real-time
                    // mention ever seeds it.
                    if (latestAitMessage != null && latestAitMessage!!.time < msg.time) {
                        latestAitMessage = msg
                    }
                    aitMessageLiveData.postValue(msg)
                } catch (e: Exception) {
                    Log.e("NewAitMessageManager", e.toString())
                }
                // Posted for each non-muted cached message reached, even if posting the message
                // itself threw.
                hasAitLiveData.postValue(true)
            }
        }
    }


}
