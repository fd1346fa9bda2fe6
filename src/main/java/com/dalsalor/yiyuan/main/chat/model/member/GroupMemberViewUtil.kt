/*
 * Holds one lazily created shared instance with a map of NimUserInfo keyed by account id.
 * fetchAllUserInfo adds the users returned by the NIM UserService to that map and resumes at once
 * with the map itself, not a copy, so later fetches change what callers hold. loadGroupMembers
 * asks the given MessageService for the current team's members.
 */
package com.dalsalor.yiyuan.main.chat.model.member

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.group.GroupMember
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import u3.MessageService
import kotlin.coroutines.resume

class GroupMemberViewUtil {

    val userInfoMap= HashMap<String, NimUserInfo>()

    companion object {
        private val holder by lazy {
            GroupMemberViewUtil()
        }

        val instance: GroupMemberViewUtil
            get() = holder
    }


    @SuppressLint("LogNotTimber")
    suspend fun fetchAllUserInfo(): Map<String, NimUserInfo> = suspendCancellableCoroutine { continuation ->
        val allUserInfo = NIMClient.getService(UserService::class.java).allUserInfo
        // A null or empty result leaves the map unchanged; users with a null account are skipped,
        // and existing entries are never replaced.
        allUserInfo?.takeIf {
            it.isNotEmpty()
        }?.let {
            it.forEach {
                it?.account?.let { accId->
                    if (!userInfoMap.containsKey(accId)){
                        userInfoMap[accId] = it
                    }
                }
            }
        }
        continuation.resume(userInfoMap)
    }

    suspend fun loadGroupMembers(imMsg: MessageService?): List<GroupMember>? {
        // A null service gives null instead of a list.
        return imMsg?.queryMemberList2(NimManager.getInstance().teamId)
    }


}
