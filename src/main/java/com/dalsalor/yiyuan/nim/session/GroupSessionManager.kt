/*
 * Tracks group chats, meaning Team and SUPER_TEAM sessions, on top of NIM. start registers the
 * observers once. After that, each received batch of group messages goes to the session listener
 * and triggers a fresh read of the recent contacts. updateSessions is where recentSessions is
 * rebuilt and the unread total recomputed, both for refreshRecentContacts callbacks and for
 * fetchRecentContacts. A full read goes to the listener, while a read after messages posts only
 * the changed sessions to latestContactLiveData. Team updates drop that team's cached members and
 * post its reloaded member list, and memberCache otherwise fills lazily through the member
 * queries.
 */
package com.dalsalor.yiyuan.nim.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.nim.group.GroupMember
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.superteam.SuperTeamServiceObserver
import com.netease.nimlib.sdk.team.TeamServiceObserver
import com.netease.nimlib.sdk.team.model.Team
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import t3.MessageListener
import u3.MessageService
import u3.MessageServiceFactory

/**
 * 群聊会话管理：群会话（普通群与超大群）的最近会话、未读总数、最新会话变化和群成员变化
 */
class GroupSessionManager private constructor() {

    /**
     * Both accessors return the same lazy singleton; the JvmName keeps the property getter from
     * clashing with getInstance on the JVM.
     */
    companion object {
        @get:JvmName("sharedInstance")
        val instance: GroupSessionManager by lazy { GroupSessionManager() }

        @JvmStatic
        fun getInstance(): GroupSessionManager = instance
    }

    /** 群会话未读消息总数 */
    val unreadCountLiveData: MutableLiveData<Int> = MutableLiveData(0)

    /** 有新消息的群会话 */
    private val latestContactLiveData = MutableLiveData<RecentContact>()

    /** 成员有变化的群的成员列表 */
    val groupMembersLiveData: MutableLiveData<List<GroupMember>> = MutableLiveData()

    // 群会话，key 为群 id
    private val recentSessions = ConcurrentHashMap<String, RecentContact>()

    // 已查询过的群成员，key 为 "群id/账号"
    private val memberCache = ConcurrentHashMap<String, GroupMember>()

    private var sessionListener: MessageListener? = null

    /**
     * Guards the observer registration so repeated start calls do not register twice.
     */
    private var started = false

    private val receiveObserver = Observer<List<IMMessage>> { list ->
        if (list.isNullOrEmpty()) return@Observer
        // Non-group messages are dropped, and a batch with no group messages changes nothing.
        val teamMessages = list.filter { isTeamSession(it.sessionType) }
        if (teamMessages.isEmpty()) return@Observer
        sessionListener?.onMessages(teamMessages)
        // The unread counts live in the recent contacts, so they are read again after each batch.
        refreshRecentContacts(teamMessages.map { it.sessionId }.toSet())
    }

    /**
     * Each updated team is refreshed with its session type value, so MessageServiceFactory picks
     * the matching service.
     */
    private val teamUpdateObserver = Observer<List<Team>> { teams ->
        teams?.forEach { refreshMembers(SessionTypeEnum.Team.value, it.id) }
    }

    private val superTeamUpdateObserver = Observer<List<SuperTeam>> { teams ->
        teams?.forEach { refreshMembers(SessionTypeEnum.SUPER_TEAM.value, it.id) }
    }

    /**
     * Registers the message and team observers once, then reads the recent sessions; called when
     * the IM data sync has completed.
     */
    fun start() {
        // Registration happens only on the first call, but every call re-reads the recent contacts
        // with null, which sends the full list to the listener.
        if (!started) {
            started = true
            NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, true)
            NIMClient.getService(TeamServiceObserver::class.java).observeTeamUpdate(teamUpdateObserver, true)
            NIMClient.getService(SuperTeamServiceObserver::class.java).observeTeamUpdate(superTeamUpdateObserver, true)
        }
        refreshRecentContacts(null)
    }

    /**
     * The listener is told the recent group sessions on each reading and every batch of received
     * group messages; null removes it.
     */
    fun setSessionListener(listener: MessageListener?) {
        sessionListener = listener
    }

    fun getLatestContactLiveData(): LiveData<RecentContact> = latestContactLiveData

    /**
     * A null type matches neither value, so it counts as not a group.
     */
    fun isTeamSession(sessionType: SessionTypeEnum?): Boolean {
        return sessionType == SessionTypeEnum.Team || sessionType == SessionTypeEnum.SUPER_TEAM
    }

    /**
     * 查询群会话，结果按群 id 存放
     */
    suspend fun fetchRecentContacts(): ConcurrentHashMap<String, RecentContact> {
        // Suspends until NIM answers; a null result clears recentSessions and leads to an empty
        // map.
        val list = queryRecentContacts()
        updateSessions(list)
        // Returns a copy, so callers can iterate or change it without touching the live map.
        return ConcurrentHashMap(recentSessions)
    }

    /**
     * 查询群成员（本地），查到的成员会缓存
     */
    fun queryTeamMember(imMsg: MessageService?, tid: String, account: String): GroupMember? {
        // A missing service or member returns null and caches nothing, so the next
        // getOrFetchTeamMember call queries again.
        val member = imMsg?.queryTeamMemberBlock(tid, account) ?: return null
        memberCache[memberKey(tid, account)] = member
        return member
    }

    /**
     * 先取缓存的群成员，没有时再查询
     */
    fun getOrFetchTeamMember(imMsg: MessageService?, tid: String, account: String?): GroupMember? {
        // A null account returns null at once, without a query.
        if (account == null) return null
        return memberCache[memberKey(tid, account)] ?: queryTeamMember(imMsg, tid, account)
    }

    /**
     * 修改自己的群昵称，成功后清掉该群的成员缓存
     */
    fun updateTeamNick(sessionType: Int, tid: String, nick: String, callback: RequestCallback<Void>) {
        // When there is no service for the session type, or no future is returned, failure code -1
        // is reported at once.
        val service = MessageServiceFactory.forSessionType(sessionType)
        val future = service?.updateMyTeamNick(tid, nick)
        if (future == null) {
            callback.onFailed(-1)
            return
        }
        future.setCallback(object : RequestCallback<Void?> {
            override fun onSuccess(param: Void?) {
                // Keys start with the team id and a slash, so clearing team 12 leaves team 123's
                // entries untouched.
                memberCache.keys.removeAll { it.startsWith("$tid/") }
                callback.onSuccess(param)
            }

            override fun onFailed(code: Int) {
                callback.onFailed(code)
            }

            override fun onException(exception: Throwable?) {
                callback.onException(exception)
            }
        })
    }

    /**
     * A null changedSessions means a full read for the listener; otherwise only the matching group
     * sessions are posted.
     */
    private fun refreshRecentContacts(changedSessions: Set<String>?) {
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                    val list = updateSessions(result)
                    if (changedSessions == null) {
                        sessionListener?.onRecentContacts(list)
                    } else {
                        // Each match is set in turn; setValue dispatches synchronously to active
                        // observers and must run on the main thread.
                        list.filter { changedSessions.contains(it.contactId) }
                            .forEach { latestContactLiveData.value = it }
                    }
                }
            })
    }

    /**
     * Keeps the group sessions of list, and posts their unread total when it changed (its
     * observers reload the sessions, so an unchanged total posted again would loop); returns them.
     */
    private fun updateSessions(list: List<RecentContact?>?): List<RecentContact> {
        // Nulls and non-group contacts are removed, and a null list counts as empty.
        val teams = list?.filterNotNull()?.filter { isTeamSession(it.sessionType) } ?: emptyList()
        // Cleared before refilling, so groups that left the recent list disappear from the map.
        recentSessions.clear()
        teams.forEach { recentSessions[it.contactId] = it }
        // For example, unread counts of 3 and 0 give a total of 3.
        val unread = teams.sumOf { it.unreadCount }
        if (unreadCountLiveData.value != unread) unreadCountLiveData.postValue(unread)
        return teams
    }

    private suspend fun queryRecentContacts(): List<RecentContact>? = suspendCancellableCoroutine { cont ->
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                    // The code and exception are not checked, so the caller only gets result,
                    // which updateSessions treats as empty when it is null.
                    if (cont.isActive) cont.resume(result)
                }
            })
    }

    private fun refreshMembers(sessionType: Int, tid: String) {
        // Session types without a service are skipped, and their cache is left as it is.
        val service = MessageServiceFactory.forSessionType(sessionType) ?: return
        // A team update may carry a join, a nickname or a mute change: the cached members of the
        // team are dropped so they are read again.
        memberCache.keys.removeAll { it.startsWith("$tid/") }
        // The member query runs on GlobalScope's default dispatcher; postValue hands the list to
        // the main thread, and a null list is posted as empty.
        GlobalScope.launch {
            groupMembersLiveData.postValue(service.queryMemberList2(tid) ?: emptyList())
        }
    }

    /**
     * Shared by the cache writes and the tid-slash prefix clears above.
     */
    private fun memberKey(tid: String, account: String) = "$tid/$account"
}
