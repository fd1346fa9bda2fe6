/*
 * Reads values from org.json and Gson trees and falls back instead of throwing: parse errors are
 * logged and give the caller's default, missing keys give the default, and null receivers count as
 * empty. JsonUtils repeats the emptiness checks and adds conversions to maps and string lists.
 */
package com.syvonix.lib.applet.util

import com.syvonix.lib.applet.modules.log.FLog
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 解析json成为IntArray
 */
fun parseIntArray(jsonData: String?): IntArray {
    // Any JSONException, including one from a non-numeric element, drops the whole parse; empty or
    // malformed input all yields the one-element array [0].
    try {
        val array = JSONArray(jsonData)
        val arrayLength = array.length()

        if (arrayLength > 0) {
            val result = IntArray(arrayLength)

            for (i in 0 until arrayLength) {
                result[i] = array.getInt(i)
            }
            return result
        }
    } catch (e: JSONException) {
        FLog.e("Json", "parseToIntArray ${jsonData} exception, ${e.message}")
    }
    return intArrayOf(0)
}

fun JSONObject.hasNonNullValues(vararg keys: String): Boolean {
    if (keys.isEmpty()) {
        return false
    }

    // JSONObject.NULL is a real object, so a key that is set to JSON null still passes this check.
    return keys.all { key ->
        has(key) && opt(key) != null
    }
}

fun JSONObject.isEmpty(): Boolean {
    return length() < 1
}

fun getStringValue(json: String?, key: String?, def: String?): String? {
    if (json == null || json.isBlank()) {
        return def
    }
    try {
        val jsonObject = JSONObject(json)
        if (jsonObject.has(key)) {
            // optString turns non-string values into text: {"a":1} with key "a" gives "1".
            return jsonObject.optString(key)
        }
    } catch (e: JSONException) {
        FLog.e("Json", "getStringValue exception, ${e.message}")
    }

    return def
}

fun getIntValue(json: String?, key: String?, def: Int): Int {
    if (json == null || json.isBlank()) {
        return def
    }
    try {
        val jsonObject = JSONObject(json)
        if (jsonObject.has(key)) {
            // optInt returns 0, not def, when the key exists but its value is not a number, as in
            // {"a":"x"}.
            return jsonObject.optInt(key)
        }
    } catch (e: JSONException) {
        FLog.e("Json", "getIntValue exception, ${e.message}")
    }

    return def
}

fun JSONArray.clampColorChannel(index: Int): Int {
    // 300 gives 255 and -7 gives 0; a missing index or a non-numeric value throws JSONException.
    return Math.min(Math.max(0, getInt(index)), 255)
}

fun isEmptyJson(jsonElement: JsonElement?): Boolean {
    if (jsonElement == null || jsonElement is JsonNull) {
        return true
    } else if (jsonElement is JsonArray) {
        if (jsonElement.size() == 0) {
            return true
        }
    } else if (jsonElement is JsonObject) {
        if ((jsonElement.entrySet()?.size).orZero() == 0) {
            return true
        }
    } else if (jsonElement is JsonPrimitive) {
        return jsonElement.toString().isBlank()
    } else {
        return true
    }
    return false
}

fun <T> JSONArray?.toObjectList(): List<T>? {
    this ?: return null
    val list = mutableListOf<T>()
    if (this.length() < 1) {
        return list
    }

    for (i in 0 until length()) {
        val element = this.get(i)
        if (element != null) {
            // The cast is unchecked, so a wrong T fails only later, where an element is used as T.
            list.add(element as T)
        }
    }
    return list
}

fun JSONObject?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

/**
 * The JSON helpers above in the static form the API modules call.
 */
object JsonUtils {

    @JvmStatic
    fun isEmpty(json: JSONObject?): Boolean = json == null || json.length() == 0

    @JvmStatic
    fun isNullOrEmpty(json: JSONObject?): Boolean = isEmpty(json)

    /** The members of an object as texts (e.g. request headers). */
    @JvmStatic
    fun toMap(json: JSONObject?): Map<String, String> {
        json ?: return emptyMap()
        val map = LinkedHashMap<String, String>()
        // LinkedHashMap keeps the keys in the order keys() yields them; JSON null values become
        // the text "null".
        json.keys().forEach { key -> map[key] = json.opt(key)?.toString().orEmpty() }
        return map
    }

    @JvmStatic
    fun toStringList(array: JSONArray?): List<String> {
        array ?: return emptyList()
        // Entries that hold JSON null are dropped, so the list can be shorter than the array.
        return (0 until array.length()).mapNotNull { i -> array.opt(i)?.takeUnless { it == JSONObject.NULL }?.toString() }
    }
}
