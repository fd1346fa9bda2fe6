/*
 * Keeps a per-tid jump style for the gamers circle in a JSON record stored in MMKV under
 * "key_open_select_item", and also resolves a game id to a tid, splits jump URLs and opens the
 * circle screen. The record is read once, on the object's first use, into noticeRecord. typeMap is
 * the same map held in that record under "type". saveType therefore changes the map in memory and
 * then writes the whole record back to storage.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.NumberUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 云信、玩家圈入口辅助帮助类
 */
object NimEnterHelper {

    private val noticeRecord: JSONObject = run {
        val recordJson = MmkvPrefs.getStringWithContextDefault(BTApp.getContext(), "key_open_select_item", "")
        // An empty or missing stored string starts a fresh empty record, so later reads of "type"
        // find nothing.
        if (!TextUtils.isEmpty(recordJson)) {
            JSON.parseObject(recordJson)
        } else {
            JSONObject()
        }
    }

    /**
     * 记录玩家圈的跳转样式
     */
    private val typeMap: MutableMap<String, Int> = if (noticeRecord.containsKey("type")) {
        noticeRecord["type"] as MutableMap<String, Int>
    } else {
        hashMapOf()
    }
        .also {
            // A newly made map is put into the record at once, so saveType serializes the same
            // instance it changes.
            noticeRecord["type"] = it
        }

    @SuppressLint("CheckResult")
    suspend fun getTidByGameId(gameId: Int): String =
        suspendCancellableCoroutine { continuation ->
            if (gameId != 0) {
                val params = HashMap<String, Any?>()
                params["gameId"] = gameId
                BTApp.getInstances().httpServer.swapGameIdToTid(BasePresenter.buildGetParams(params))
                    .subscribe({
                        // An unsuccessful response and a request error both resume with "", so
                        // callers test for an empty tid instead of catching an exception.
                        if (it.isSuccess) {
                            continuation.resume(it.data.tid)
                        } else {
                            continuation.resume("")
                        }

                    }, {
                        continuation.resume("")
                    })
            } else {
                continuation.resume("")
            }
        }

    /**
     * 解析跳转的地址
     *
     * 格式：app跳转地址&列表id，没有有效的列表id时返回-1
     */
    fun parseJumpUrl(jumpUrl: String): Pair<String, Int> {
        val list = jumpUrl.split("&")
        if (list.size <= 1) {
            return Pair(jumpUrl, -1)
        }
        var url = jumpUrl
        var listId = -1
        if (list.size == 2) {
            url = list[0]
            val idText = list[1]
            if (NumberUtils.isNumber(idText)) {
                listId = NumberUtils.parseInt(idText)
            }
        }
        return Pair(url, listId)
    }

    /**
     * 获取玩家圈的跳转样式
     */
    fun getType(tid: String): Int {
        // A tid with no saved style gets style 1.
        return typeMap[tid] ?: 1
    }

    /**
     * 保存玩家圈的跳转样式
     */
    fun saveType(tid: String?, type: Int) {
        if (tid == null) return

        // The map is written back into the record before serializing so the stored JSON includes
        // this change.
        typeMap[tid] = type
        noticeRecord["type"] = typeMap
        MmkvPrefs.putStringWithContext(
            BTApp.getContext(),
            "key_open_select_item",
            noticeRecord.toString()
        )
    }

    /**
     * 打开玩家圈详情
     */
    fun openGamersCircle(context: Context, jumpEnterBean: JumpEnterBean) {
        GamersCircleActivity.start(context, jumpEnterBean)
    }
}
