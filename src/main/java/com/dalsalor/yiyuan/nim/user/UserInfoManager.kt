/*
 * Keeps an in-memory cache of NIM user profiles keyed by account, filled in two ways.
 * fetchAllUserInfos reads the profile list the SDK holds locally and requests fresh copies from
 * the server in batches. An update observer, once startObserving has registered it, pushes changed
 * profiles into the same cache. Both paths end in cacheUserInfos, so getUserInfo only returns what
 * a fetch callback or an update notification has already stored and never triggers a request
 * itself. Access goes through the lazily created shared instance.
 */
package com.dalsalor.yiyuan.nim.user

import android.util.Log
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.UserServiceObserve
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode

class UserInfoManager {

    //缓存用户信息的map，key是用户account即帐号。
    private val userInfoCache = ConcurrentHashMap<String, NimUserInfo>()

    /**
     * Maximum number of accounts sent in one fetchUserInfo request; lists of this size or smaller
     * go out in a single call.
     */
    private val batchSize = 150


    //批量加载数据到本地
    fun fetchAllUserInfos() {

        // Reads the profiles the SDK already holds locally; their accounts are then fetched again
        // so the cache receives server data.
        val infos = NIMClient.getService(UserService::class.java).allUserInfo

        run {
            try {
                Log.e("UserInfoManager", "size=" + infos.size)
                val size = infos.size
                //符合批量查询
                if (size > batchSize) {
                    var fromIndex: Int
                    // Ceiling division gives the batch count: with 320 profiles, 320 / 150 = 2
                    // remainder 20, so maxIndex becomes 3 and the batches cover [0,150), [150,300)
                    // and [300,320).
                    var maxIndex = size / batchSize
                    if (size % batchSize != 0) {
                        maxIndex += 1
                    }
                    var i = 0
                    fromIndex = 0
                    while (i < maxIndex) {
                        //maxIndex个模块的数据
                        var toIndex = batchSize * (i + 1)

                        //判断一下是否是最后一组，如果不是，正常加一组数据，如果是，直接加载到最大值
                        toIndex = if (toIndex <= infos.size) toIndex else infos.size

                        // Skips a batch only if it would be empty; fromIndex moves to the end of
                        // each batch sent, so batches never overlap.
                        if (toIndex > fromIndex) {
                            val accounts: MutableList<String> = ArrayList()
                            for (j in fromIndex until toIndex) {
                                accounts.add(infos[j].account)
                            }
                            // Each batch is a separate asynchronous request, and each result is
                            // merged by cacheUserInfos in whatever order the callbacks arrive.
                            fetchUserInfos(accounts)
                            fromIndex = toIndex
                        }
                        i++
                    }
                } else {
                    // A list of exactly 150 profiles also lands here and goes out as one request;
                    // an empty list sends nothing.
                    if (infos.isNotEmpty()) {
                        val accounts: MutableList<String> = ArrayList()
                        var i = 0
                        while (i < size) {
                            accounts.add(infos[i].account)
                            i++
                        }
                        fetchUserInfos(accounts)
                    }
                }
            } catch (e: Exception) {
                // Any exception from reading the list or building batches is only printed, so the
                // method returns normally.
                e.printStackTrace()
            }
        }
    }

    fun startObserving() {
        setObserving(true)
    }

    fun stopObserving() {
        setObserving(false)

    }

    /**
     * Registers the observer when observe is true and unregisters it when false, passing the same
     * observer instance both times.
     */
    fun setObserving(observe: Boolean) {
        NIMClient.getService(UserServiceObserve::class.java).observeUserInfoUpdate(userInfoObserver, observe)

    }

    //用户信息变化观察者，收到变更通知后更新缓存
    private val userInfoObserver = Observer<List<NimUserInfo>> { userInfos ->
        if (userInfos != null && userInfos.isNotEmpty()) {
            // Null or empty notifications leave the cache untouched.
            cacheUserInfos(userInfos)
        }
    }

    /**
     * Returns null for any account that no fetch or update notification has cached yet; it does
     * not request the profile.
     */
    fun getUserInfo(account: String): NimUserInfo? {
        return userInfoCache[account]
    }

    fun fetchUserInfos(list: List<String>) {
        Log.e("UserInfoManager", "accounts = " + list.size)
        NIMClient.getService(UserService::class.java).fetchUserInfo(list)
            .setCallback(object : RequestCallback<List<NimUserInfo>> {
                override fun onSuccess(user: List<NimUserInfo>?) {
                    //监听接收新的用户数据

                    if (user != null && user.isNotEmpty()) {
                        cacheUserInfos(user)
                    }
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable?) {

                }
            })
    }

    /**
     * Later entries for the same account overwrite earlier ones, so the last profile written wins.
     */
    fun cacheUserInfos(user: List<NimUserInfo>) {
        for (info in user) {
            userInfoCache[info.account] = info
        }
    }


    companion object {

        //单例
        val instance: UserInfoManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The synchronized lazy delegate creates this instance once on first access, even when
            // several threads read instance at the same time.
            UserInfoManager()
        }
    }

}
