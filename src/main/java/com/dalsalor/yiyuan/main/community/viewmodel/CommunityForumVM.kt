/*
 * Backs the forum tab with three independent loads: the forum list, fetched by an Rx request into
 * forumLiveData; saving the top-forum order, a suspend call wrapped around an Rx request; and the
 * unread prompt of one group chat, read through NimManager in viewModelScope. Request failures
 * become BaseDataModel.onFail values, so observers and callers receive them as data rather than as
 * exceptions.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.ForumCommunityBean
import com.dalsalor.yiyuan.enums.ChatGroupPromptType
import com.dalsalor.yiyuan.manager.NimManager
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 社区广场-论坛：论坛列表（置顶与推荐）、置顶编辑，以及所选论坛群聊入口的未读提示
 */
@SuppressLint("CheckResult")
class CommunityForumVM : BaseVM<Unit>() {

    val forumLiveData = MutableLiveData<BaseDataModel<ForumCommunityBean>>()

    /**
     * 群聊入口的提示：提示类型与未读数
     */
    val promptLiveData = MutableLiveData<Pair<ChatGroupPromptType, String>?>()

    fun loadForumCommunityList() {
        // Disposing the earlier request under the same key first means a quick second refresh
        // cannot let an older list overwrite a newer one.
        subscriptionMap["community/forumPage/getCommunityList"]?.dispose()
        subscriptionMap["community/forumPage/getCommunityList"] =
            BTApp.getInstances().httpServer.getForumCommunityList(setGetParams(hashMapOf()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    forumLiveData.value = it
                }, {
                    forumLiveData.value = BaseDataModel.onFail(it.message)
                })
    }

    /**
     * 保存置顶论坛，按列表顺序提交论坛id
     */
    suspend fun editTopCommunityList(communityIds: List<Int>): BaseDataModel<Unit> =
        suspendCancellableCoroutine { continuation ->
            val params = hashMapOf<String, Any>("communityIds" to communityIds.joinToString(","))
            // The ids go as one comma-joined text in list order; for example [3, 7, 12] becomes
            // "3,7,12".
            val disposable = BTApp.getInstances().httpServer.editTopCommunity(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    continuation.resume(it)
                }, {
                    // Both branches resume normally, so the caller gets a failed model instead of
                    // an exception.
                    continuation.resume(BaseDataModel.onFail(it.message))
                })
            // Cancelling the calling coroutine disposes the pending request.
            continuation.invokeOnCancellation { disposable.dispose() }
        }

    /**
     * 查询群聊的未读消息，无未读时清空提示
     */
    fun loadPrompt(tid: String) {
        if (tid.isEmpty()) {
            promptLiveData.value = null
            return
        }
        viewModelScope.launch {
            val contact = NimManager.getInstance().queryUnreadTeams(listOf(tid)).firstOrNull()
            // Only this one team is queried; a missing contact or a count of 0 or less clears the
            // prompt.
            if (contact == null || contact.unreadCount <= 0) {
                promptLiveData.value = null
                return@launch
            }
            val type = NimManager.getInstance().getUnReadType(contact, contact.unreadCount)
            // The count goes out as text, so 12 unread becomes "12", paired with the type
            // NimManager derives from the contact.
            promptLiveData.value = type to contact.unreadCount.toString()
        }
    }
}
