/*
 * Holds process-wide mutable game state, namely the shortcut flags, game id, name and token. It
 * also parses query parameters from a URL string into a map.
 */
package com.game.sdk.utils

import android.text.TextUtils

object WebConstants {
    var shortCutPermissionUnknown=false//是否未知的桌面快捷方式创建权限
    var reportShortCutClickResult=false//是否上报一次快捷方式创建的点击结果，true是执行过了，不再需要执行，false未执行过
    var gameId = 0

    var gameName = ""

    var appToken = ""

    /**
     * For example, "game?a=1&b=&c=2=3&a=4" gives a=4 and b="". The later a overwrites the earlier
     * one, and c is skipped because it splits into three parts. Values are not URL-decoded.
     */
    fun getParamFromUrl(url: String): Map<String, String> {
        val paramMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                // Everything after the first '?' is treated as the query, including any '#'
                // fragment.
                val totalParam = url.substring(url.indexOf("?") + 1)
                val paramArray = totalParam.split("&")
                for (param in paramArray) {
                    val keyValueArray = param.split("=")
                    if (keyValueArray.size == 2) {
                        val key = keyValueArray[0]
                        val value = keyValueArray[1]
                        paramMap[key] = value
                    }
                }
            }
        }
        return paramMap
    }
}
