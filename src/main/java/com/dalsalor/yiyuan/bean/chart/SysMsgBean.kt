/*
 * Decodes a system message JSON string into its numeric type and a typed payload, using a
 * type-to-class table to choose which class the payload is read into.
 */
package com.dalsalor.yiyuan.bean.chart

import androidx.collection.arrayMapOf

import com.dalsalor.yiyuan.utils.GsonUtils
import com.google.gson.JsonObject

data class SysMsgBean(
    val sys_custom_data: Any?, val sys_custom_type: Int?
) {
    companion object {
        /**
         * Types 2 and 6 share one payload class; type 5 has no entry, so its data stays null.
         */
        private val typeMap: Map<Int, Class<*>> = arrayMapOf(
            Pair(1, RecommendGameSysMsgBean::class.java),
            Pair(2, RedEnvelopeMsgBean::class.java),
            Pair(3, RedEnvelopeStatusNotificationBean::class.java),
            Pair(4, SysReplyEmojiBean::class.java),
            Pair(6, RedEnvelopeMsgBean::class.java),
        )

        fun parse(json: String): SysMsgBean =
            GsonUtils.fromJson(json, JsonObject::class.java).let {
                // The type is null when the JSON did not give an object or has no sys_custom_type,
                // and a null key finds no class.
                val type = if (it != null && it.get("sys_custom_type") != null) it.get("sys_custom_type").asInt else null
                // Only known types are deserialized; anything else yields no data
                val data = typeMap[type]?.let { clazz ->
                    GsonUtils.fromJson(
                        it?.get("sys_custom_data"), clazz
                    )
                }
                SysMsgBean(data, type)
            }
    }
}
