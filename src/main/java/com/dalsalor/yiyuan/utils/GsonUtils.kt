/*
 * Wraps one lazily built, shared Gson instance behind static helpers that turn objects into JSON
 * text and parse JSON strings or trees back into objects, returning null on the parse errors they
 * catch instead of throwing. The three fromJson overloads only forward to the named variants, so
 * both spellings behave the same. jsonToMap takes a separate path through org.json and copies one
 * object's top-level keys into a HashMap.
 */
package com.dalsalor.yiyuan.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class GsonUtils {

    companion object {
        fun toJson(data: Any?): String = gson.toJson(data)

        fun <T> fromJson(data: String?, className: Class<T>): T? = fromJsonString(data, className)

        fun <T> fromJson(data: JsonElement?, className: Class<T>): T? = fromJsonElement(data, className)

        fun <T> fromJson(data: String?, typeToken: TypeToken<T>): T? = fromJsonWithType(data, typeToken)


        /**
         * The SYNCHRONIZED lazy builds the Gson once on first use, even if several threads arrive
         * together, and every helper here shares that single instance.
         */
        private val gsonLazy: Lazy<Gson> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Gson() }
        private val gson by gsonLazy

        fun <T> fromJsonWithType(data: String?, typeToken: TypeToken<T>): T? {
            return try {
                // This catches any Exception, while the Class-based variants below catch only
                // JsonSyntaxException and let other failures propagate.
                gson.fromJson<T>(data, typeToken.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun <T> fromJsonElement(data: JsonElement?, className: Class<T>): T? {
            return try {
                gson.fromJson(data, className)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }

        fun toJsonString(data: Any): String {
            return gson.toJson(data)
        }

        fun <T> fromJsonString(str: String?, className: Class<T>): T? {
            return try {
                gson.fromJson(str, className)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }

        fun jsonToMap(jsonString: String): HashMap<String, Any>? {
            try {
                val jsonObj = JSONObject(jsonString)
                val keyIter = jsonObj.keys()
                var key: String
                var value: Any
                val valueMap = HashMap<String, Any>()
                while (keyIter.hasNext()) {
                    key = keyIter.next()
                    // Values keep their org.json types, so a nested object stays a JSONObject and
                    // an array stays a JSONArray rather than becoming a map or list.
                    value = jsonObj[key]
                    valueMap[key] = value
                }
                return valueMap
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Reached only when JSONObject rejects the input, for example text that is not a
            // single JSON object.
            return null
        }

    }

}
