/*
 * Keeps per-conversation do-not-disturb flags in memory and persists them as one JSON string under
 * "key_disturb_switch" in MmkvPrefs. The single shared instance loads that string once. It keeps
 * the "status" object as statusMap, keyed by "<account>_<tid>". Reads use only memory, while every
 * set rewrites the whole stored JSON.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.MmkvPrefs

/**
 * 消息免打扰帮助类
 */
class DisturbHelper {

    companion object {
        /**
         * The synchronized lazy ensures the stored JSON is parsed only once, even on concurrent
         * first access.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DisturbHelper() }
    }

    private val jsonObject: JSONObject

    private val statusMap: MutableMap<String, Boolean>

    init {
        val json = MmkvPrefs.getStringWithContextDefault(BTApp.getContext(), "key_disturb_switch", "")

        jsonObject = if (!TextUtils.isEmpty(json)) JSON.parseObject(json) else JSONObject()

        // When stored JSON already has "status", the parsed map object itself becomes statusMap,
        // so later edits to it change jsonObject's content too.
        statusMap = if (jsonObject.containsKey("status")) {
            jsonObject["status"] as MutableMap<String, Boolean>
        } else {
            HashMap()
        }

        // This also gives a fresh, empty jsonObject its "status" entry before the first write.
        jsonObject["status"] = statusMap
    }

    /**
     * @param account: 当前登陆用户的：account
     * @param tid: 群id或用户的：account
     * 是否免打扰
     */
    fun isDisturbEnabled(account: String, tid: String): Boolean {
        // Account "a1" and tid "t9" give key "a1_t9", so the same conversation under another
        // account has its own flag.
        val key = "${account}_${tid}"
        // A missing key or a null value both read as false.
        return if (statusMap.containsKey(key)) statusMap[key] ?: false else false
    }

    /**
     * @param tid: 群id或用户的：account
     * 是否免打扰
     */
    fun isDisturbEnabledForCurrent(tid: String) = run {
        val account = NimManager.getInstance().account
        // With no logged-in account, nothing counts as muted.
        if (account == null) {
            false
        } else {
            isDisturbEnabled(account, tid)
        }
    }

    /**
     * @param account: 当前登陆用户的：account
     * @param tid: 群id或用户的：account
     * 设置是否免打扰
     */
    fun setDisturbEnabled(account: String, tid: String, enabled: Boolean) {
        val key = "${account}_${tid}"
        statusMap[key] = enabled
        jsonObject["status"] = statusMap
        // The full object is serialized and overwrites the stored string, so flags survive
        // restarts.
        MmkvPrefs.putStringWithContext(BTApp.getContext(), "key_disturb_switch", jsonObject.toString())
    }
}
