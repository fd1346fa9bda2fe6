/*
 * Builds the group list for the current user and publishes it through groupData, with emptyState
 * mirroring whether the list is empty. getGroupList collects the user's own teams with a mute
 * flag, adds emo reply notices and red envelope tip flags fetched over HTTP, publishes the list,
 * then merges recent IM sessions and re-sorts it. RxJava requests are bridged into coroutines with
 * suspendCancellableCoroutine, and subscriptionMap keeps one disposable per endpoint key so that a
 * repeated request disposes the earlier one. A separate path opens the topic page or loads topic
 * data through setData.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo
import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.manager.ChatRoomExitTimeManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.utils.RxUtils
import com.netease.nimlib.sdk.msg.model.RecentContact
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * my group vm
 */
class MyGroupViewModel : BaseVM<GameTopicBean>() {

    /**
     * Starts false and is set true only after a load publishes a list with no items.
     */
    val emptyState = ObservableField(false)

    /** 群聊数据 */
    val groupData by lazy { MutableLiveData<ArrayList<GroupItemBean>>() }

    /**
     * Holds the running load so that each getGroupList call cancels the previous one before
     * launching its own.
     */
    private var loadJob: Job? = null

    /** 打开专题页 */
    fun openGroupTopic(view: View) {
        val trackData = createTrackData()
        // Without user data, nothing is opened.
        UserManager.instance.getUserData()?.let {
            val subjectId = it.subjectId
            GameTopicActivity.start(view.context, subjectId, trackData)
        }
    }

    /**
     * Both the trigger model and the trigger id are the class's simple name.
     */
    private fun createTrackData(): TrackData {
        val triggerId = MyGroupViewModel::class.java.simpleName
        val triggerModel = MyGroupViewModel::class.java.simpleName
        return TrackData.create(triggerModel, triggerId)
    }

    /**
     * Passing false skips rebuilding the list: the current groupData value, or an empty list, is
     * reused and its beans are updated in place.
     */
    fun getGroupList(refreshGroupList: Boolean = true) {
        // 重置逻辑
        loadJob?.cancel()
        // Any uncaught failure in the load is only logged, so groupData and emptyState keep
        // whatever values were last set.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            Log.d(this@MyGroupViewModel.javaClass.simpleName, "getGroupList被取消")
        }
        // The tips request starts in parallel here and is awaited only after the emo replies are
        // applied.
        loadJob = viewModelScope.launch(exceptionHandler) {
            // 请求需要展示的红包tips
            val jobTips = async { fetchRedEnvelopeTips() }

            // 1. 列表元素
            val curList = if(refreshGroupList) {
                val mutableList: ArrayList<GroupItemBean> = arrayListOf()
                val map = MyGroupListManager.INSTANCE.getGroupList()
                for(key in map.keys) {
                    val team = map[key]
                    // Null map entries and teams that are not the user's own are skipped.
                    if(team?.isMyTeam == true) {
                        val curAccount = NimManager.getInstance().account
                        // With no logged-in account, the item counts as not muted.
                        val isMuted = curAccount?.let { account ->
                            DisturbHelper.instance
                                .isDisturbEnabled(account, team.id)
                        } ?: false
                        mutableList.add(GroupItemBean("", team, isMuted))
                    }
                }
                mutableList
            } else {
                groupData.value ?: arrayListOf()
            }

            // 2. emo回复
            val emoReplies = fetchEmoReplies(curList)
            for(groupItem in curList) {
                // When several notices share a tid, only the first one found is applied.
                emoReplies.find { info -> info.tid == groupItem.team.id }?.let {
                    groupItem.setEmoReply(it)
                }
            }
            // 更新红包tips状态
            val redEnvelopes = jobTips.await()
            curList.forEach {
                // Each item's flag is set or cleared; for example, tips ["12"] marks team 12 true
                // and every other team false.
                it.setShowTips(redEnvelopes.contains(it.team.id))
            }

            // empty展示逻辑
            emptyState.set(curList.size <= 0)
            // The list is published before the recent contacts are merged, so observers receive it
            // a second time once it is sorted.
            groupData.value = curList

            // 3. 最近会话原始数据
            loadRecentData()
        }
    }

    /**
     * Must run after groupData has been assigned, because mergeRecentContacts casts its current
     * value.
     */
    private suspend fun loadRecentData() {
        // IM会话原始数据
        val map = GroupSessionManager.getInstance().fetchRecentContacts()
        mergeRecentContacts(map = map)
    }

    /** 获取emo回复的群聊 */
    private suspend fun fetchEmoReplies(groups: List<GroupItemBean>): List<EmoReplyNoticeInfo> =
        suspendCancellableCoroutine { continuation ->
            // 组装数据
            val map = ChatRoomExitTimeManager.exitTimesInSeconds()
            val keysList = groups.map { it.team.id }
            // Only groups with a recorded exit time are sent; exit times for teams A and C with a
            // list holding A and B send only A.
            val params = map.filterKeys { keysList.contains(it) }
                .map { mapOf("tid" to it.key, "exitTime" to it.value) }

            // 设置返回值
            val http = BTApp.getInstances().getHttpServer()
                .getEmoReplyNotice(BasePresenter.buildPostBody(mutableMapOf<String, Any>("exitList" to params)))
                .map { it.data ?: emptyList() }
                .subscribe({
                    continuation.resume(it)
                }, {
                    it.printStackTrace()
                    // A failed request yields an empty list, so the load continues without emo
                    // replies.
                    continuation.resume(emptyList())
                })
            // Cancelling the coroutine disposes the request, so its callbacks no longer fire.
            continuation.invokeOnCancellation { http.dispose() }
        }

    /** 获取红包tips */
    private suspend fun fetchRedEnvelopeTips(): List<String> =
        suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation {
                // 取消请求
                RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/getHbRedPoint"])
            }
            // Disposes any earlier tips request stored under the same key before storing the new
            // one; cancellation disposes whatever is stored under that key at that moment.
            RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/getHbRedPoint"])
            subscriptionMap["yunXinImApp/getHbRedPoint"] = BTApp.getInstances().getHttpServer()
                .getHbRedPoint(BasePresenter.buildGetParams(mutableMapOf()))
                .map {
                    it.data ?: emptyList()
                }.subscribe({
                    continuation.resume(it)
                }, {
                    it.printStackTrace()
                    // On error no tips are shown, because every flag ends up false.
                    continuation.resume(emptyList())
                })
        }

    private fun mergeRecentContacts(map: ConcurrentHashMap<String, RecentContact>) {
        // Mutates the same list instance that was just published, then reassigns it so that
        // observers are notified.
        val curList = groupData.value as ArrayList<GroupItemBean>

        // recentContact数据合并
        for(entry in map.entries) {
            val value = entry.value
            for(groupItemBean in curList) {
                // Every item whose team id matches receives the contact, checking each contact
                // against each item.
                if(groupItemBean.team.id == value.contactId) {
                    groupItemBean.setRecentContact(value)
                }
            }
        }
        ReceiverUtil.getInstance().sortGroupItems(curList)
        groupData.value = curList
    }

    /** 空数据填充 */
    fun loadEmptyTopicData() {
        UserManager.instance.getUserData()?.let {
            val params = HashMap<String, Any>().apply {
                put("subjectid", it.subjectId)
            }
            val method = "subjectfront/newgetappsubjectrelbyid"
            // Any earlier request for this method is disposed so that only the newest result is
            // delivered.
            RxUtils.disposeQuietly(subscriptionMap[method])
            subscriptionMap[method] =
                BTApp.getInstances().getHttpServer().getSubjectRelatedById(setGetParams(params))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // The entry is cleared only on success; after a failure the disposed
                        // subscription stays in the map.
                        subscriptionMap[method] = null
                        setData(it)
                    }, {
                        // A failure is reported to setData as a bean whose code is -1.
                        setData(GameTopicBean().apply { code = -1 })
                    })
        }
    }
}
