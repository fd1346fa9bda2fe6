/*
 * Wraps one shared Gson instance for converting JSON to objects and back, catching parse errors so
 * callers get null instead of an exception. A second, lazily built Gson drops every field named
 * "id" when serializing, and jsonToMap uses org.json to copy only the top level of an object into
 * a map.
 */
package com.game.sdk.utils

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class GsonUtils private constructor() {

    companion object {
        private val gson by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Gson()
        }

        /**
         * The exclusion checks field names at every nesting level, so nested objects lose their id
         * fields too.
         */
        private val skipIdGson by lazy {
            GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
                override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
                override fun shouldSkipField(f: FieldAttributes?): Boolean {
                    return arrayOf("id").contains(f?.name)
                }
            }
            ).create()
        }

        fun <T> fromJson(data: String?, className: Class<T>): T? {
            try {
                return gson.fromJson(data, className)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Takes a TypeToken so generic types such as lists keep their element type. Unlike
         * fromJson, this variant catches every Exception, not just syntax errors.
         */
        fun <T> fromJsonArray(data: String?, typeToken: TypeToken<T>): T? {
            try {
                return gson.fromJson(data, typeToken.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null

        }

        fun jsonToMap(jsonString: String): HashMap<String, Any>? {
            try {
                val jsonObject = JSONObject(jsonString)
                val i = jsonObject.keys()
                val map = HashMap<String, Any>()
                while (i.hasNext()) {
                    val key = i.next()
                    // Values keep their org.json types: nested objects stay JSONObject or
                    // JSONArray, and a JSON null becomes JSONObject.NULL rather than a Kotlin
                    // null.
                    map[key] = jsonObject[key]!!
                }
                return map
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return null
        }

        fun skipIdJson(data: Any): String = skipIdGson.toJson(data)

        fun toJson(data: Any): String = gson.toJson(data)

        fun <T> fromJson(data: JsonElement?, className: Class<T>): T? {
            try {
                return gson.fromJson(data, className)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            return null
        }
    }
}
