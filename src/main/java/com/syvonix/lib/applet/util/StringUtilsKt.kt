/*
 * String helpers for empty and null defaults, URL checks, file-name and extension parsing,
 * query-string parsing, and page paths with or without the .html suffix; replaceAppletName also
 * puts a configured label in place of the word 小程序.
 */
@file:JvmName("StringUtilsKt")

package com.syvonix.lib.applet.util

import android.text.TextUtils
import android.util.Patterns
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppEnv as FinAppConfigHolder

fun CharSequence?.isNotEmptyText(): Boolean {
    this?.let { return !TextUtils.isEmpty(it) }
    return false
}

fun String?.valueOrDefault(defaultValue: String): String {
    if (TextUtils.isEmpty(this)) {
        return defaultValue
    }
    return this!!
}

/**
 * 如果 [value] 是 null 或空字符串，返回 [defaultValueProvider] 对当前值的结果
 */
inline fun valueOrElse(value: String?, crossinline defaultValueProvider: (String?) -> String): String {
    return if (TextUtils.isEmpty(value)) {
        // The provider receives the original value, which is null or empty here.
        return defaultValueProvider(value)
    } else {
        value!!
    }
}

fun String?.isWebUrl(): Boolean {
    return this?.let { Patterns.WEB_URL.matcher(it).matches() } ?: false
}

fun String?.isWebSocketUrl(): Boolean {
    return this?.startsWith("ws:") == true || this?.startsWith("wss:") == true
}

fun CharSequence?.isFinFileUrl(): Boolean = this?.startsWith("finfile://") == true

fun String.fileName(): String? {
    val temp = substringAfterLast("/")
    return temp.ifBlank { null }
}

fun String.fileExt(): String? {
    // 通常最后一个 / 后面的字符是文件名，所以先找到文件名
    val temp = substringAfterLast("/")
    // 再在文件名中查找 . 来判断是否有后缀
    return temp.substringAfterLast(".", "").ifBlank { null }
}

fun String?.truncateTo(maxLen: Int): String? {
    return if (this != null && maxLen > 0) {
        // A maxLen of zero or less returns the string unchanged.
        substring(0, Math.min(length, maxLen))
    } else {
        this
    }
}

fun String?.replaceAppletName(appletName: String? = null): String {
    // The label comes from FinAppConfigHolder when it has a config, otherwise from
    // FinAppClient.finAppConfig, which may be null.
    val appletText = if (FinAppConfigHolder.hasConfig()) {
        FinAppConfigHolder.getConfig().appletText
    } else {
        FinAppClient.finAppConfig?.appletText
    }

    return if (this != null && this.contains("小程序") && !appletText.isNullOrBlank()) {
        val temp = if (appletName.isNullOrEmpty()) {
            this
        } else {
            // The applet name is swapped for a placeholder first so that a 小程序 inside it survives:
            // with name 小程序助手 and label Mini, 欢迎使用小程序助手小程序 becomes 欢迎使用小程序助手Mini.
            this.replace(appletName, "!@#")
        }
        val replaceSamllApp = temp.replace("小程序", appletText)
        if (appletName.isNullOrEmpty()) {
            replaceSamllApp
        } else {
            replaceSamllApp.replace("!@#", appletName)
        }
    } else {
        this.nullToEmpty()
    }
}

// 解析查询参数
fun String.parseQuery(): Map<String, String> {
    return split("&").mapNotNull {
        val array = it.split("=")
        // Pieces without exactly one '=' are dropped, so a=1&b&c=2=3 gives {a=1}; when a key
        // repeats, the later value wins.
        if (array.size == 2)
            array[0] to array[1]
        else
            null
    }.toMap()
}

fun getPageName(page: String?): String {
    if (page.isNullOrBlank()) {
        return ""
    }
    // 去掉参数
    val path = page.substringBefore("?").removeSuffix(".html")
    if (path.isBlank()) {
        return ""
    }
    return path
}

fun String?.nullToEmpty(): String {
    return this ?: ""
}

fun String?.isBracedText(): Boolean {
    return this?.let {
        it.isNotBlank() && it.startsWith("{") && it.endsWith("}")
    } ?: false
}

fun String?.appendHtmlSuffix(): String {
    if (this.isNullOrBlank()) {
        return ""
    }
    // 判断页面路径中是否存在参数,保证只对页面路径文件名添加.html,而不对参数添加.html
    val path = this.substringBefore("?")
    if (path.isBlank()) {
        return ""
    }
    if (!path.endsWith(".html")) {
        return "$path.html"
    }
    return path
}

fun String?.removeHtmlSuffix(): String {
    if (this.isNullOrBlank()) {
        return ""
    }
    // Removes every .html occurrence anywhere in the string, not only a trailing one.
    return this.replace(".html", "")
}

/**
 * 去掉路径的参数
 */
fun String?.getPathWithoutQuery(): String {
    if (this.isNullOrBlank()) {
        return ""
    }
    return substringBefore("?")
}

fun String.replaceApplet(text: String?): String {
    return text?.let { this.replace("小程序", it) } ?: this
}
