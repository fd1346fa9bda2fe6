/*
 * Reads one int or string from a JSON object string. It falls back to 0 or "" when the text or key
 * is empty, the key is missing, or the text is not valid JSON.
 */
package com.dalsalor.yiyuan.utils

import org.json.JSONException
import org.json.JSONObject

/**
 * json数据取值
 */
object JsonUtils {
    /**
     * 获取一个json数据里面的int
     */
    fun getIntParam(params: String, key: String): Int {
        try {
            if (StringUtils.isNotEmpty(params) && StringUtils.isNotEmpty(key)) {
                val obj = JSONObject(params)
                // Numeric strings are coerced, so {"n":"7"} gives 7, while "abc" gives the default
                // 0.
                return obj.optInt(key, 0)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 获取一个json数据里面的String
     */
    fun getStringParam(params: String, key: String): String {
        try {
            if (StringUtils.isNotEmpty(params) && StringUtils.isNotEmpty(key)) {
                val obj = JSONObject(params)
                return obj.optString(key, "")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }
}
