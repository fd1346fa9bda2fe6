/*
 * Lazily builds one shared instance that loads a JSON record stored in MMKV under
 * key_new_notice_record. It exposes the record's notice map from string keys to booleans, and
 * starts with an empty record and map when nothing is stored.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.MmkvPrefs

class NoticeHelper {
    companion object {
        val INSTANCE: NoticeHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NoticeHelper()
        }
    }

    var noticeMap: MutableMap<String, Boolean>
    var record: JSONObject

    init {
        val recordJson =
            MmkvPrefs.getStringWithContextDefault(BTApp.getContext(), "key_new_notice_record", "");
        record = if (!TextUtils.isEmpty(recordJson)) {
            JSON.parseObject(recordJson)
        } else {
            JSONObject()
        }
        noticeMap = if (record.containsKey("notice")) {
            (record["notice"]) as MutableMap<String, Boolean>
        } else {
            HashMap()
        }
        // Storing the map back under "notice" means noticeMap and record share one map, so changes
        // made through noticeMap appear in record.
        record["notice"] = noticeMap
    }
}
