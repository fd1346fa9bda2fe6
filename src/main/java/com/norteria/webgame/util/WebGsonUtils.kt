/*
 * Wraps one shared Gson instance and org.json parsing so that callers get null instead of an
 * exception on malformed input. The Gson helpers decode either to a class or to a generic type
 * taken from a TypeToken. jsonToMap turns a top-level JSON object into a map of its direct values,
 * and toJson serializes with the same Gson.
 */
package com.norteria.webgame.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class WebGsonUtils private constructor() {
    companion object {
        /**
         * SYNCHRONIZED lazy initialization means the first caller on any thread builds the Gson,
         * and every later call reuses it.
         */
        private val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Gson()
        }

        /**
         * Only JsonSyntaxException is caught, so other Gson errors still propagate. A null data
         * string yields null.
         */
        fun <T> fromJson(data: String?, className: Class<T>): T? {
            var t: T? = null
            try {
                t = gson.fromJson(data, className)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            return t
        }

        fun <T> fromJson(data: JsonElement?, className: Class<T>): T? {
            var t: T? = null
            try {
                t = gson.fromJson(data, className)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            return t
        }

        /**
         * Catches any Exception, which is wider than the class-based overloads.
         */
        fun <T> fromJsonByGenerics(data: String?, typeToken: TypeToken<T>): T? {
            var t: T? = null
            try {
                t = gson.fromJson(data, typeToken.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return t
        }

        fun jsonToMap(jsonString: String): HashMap<String, Any>? {
            var jsonObject: JSONObject? = null
            var t: HashMap<String,Any>?=null
            try{
                // Input that is not a JSON object throws JSONException here, and the method then
                // returns null.
                jsonObject = JSONObject(jsonString)
                val iterator:MutableIterator<String> = jsonObject.keys()
                val map = HashMap<String,Any>()
                while(iterator.hasNext()){
                    val key = iterator.next()
                    // Values keep their org.json types, so nested objects and arrays come back as
                    // JSONObject and JSONArray, not as maps.
                    val value = jsonObject.get(key)
                    map[key] = value;
                }
                return map;
            }catch (e: JSONException) {
                e.printStackTrace()
            }
            return t
        }

        fun toJson(data: Any): String {
            val json = gson.toJson(data)
            return json
        }
    }
}
