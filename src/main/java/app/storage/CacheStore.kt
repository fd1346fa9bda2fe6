/*
 * Keeps string values and JsonModel objects in a private SharedPreferences file as JSON text with
 * an absolute expiry time, expire_ts, in epoch milliseconds. Writers turn a duration into
 * expire_ts, where -1 means never expire. Readers return an entry while it is valid and delete it
 * once it has expired.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import org.json.JSONObject

class CacheStore(applicationContext: Application, spName: String) {
    var prefs: SharedPreferences? =
        SharedPrefsHelper.getSharedPreferences(applicationContext, spName, Application.MODE_PRIVATE)

    /**
     * @param key 指定键
     * @param data 存储的数据
     * 缓存数据
     */
    fun putCache(key: String, data: String?, duration: Long) { // -1 永不过期
        val jsonData = JSONObject()
        jsonData.put("data", data)
        // A duration of 60000 written at time 1000 gives expire_ts 61000. A duration of 0 gives
        // the current time, so the entry is already expired when it is read.
        jsonData.put("expire_ts", if (duration != -1L) System.currentTimeMillis() + duration else -1L)
        prefs?.edit()?.putString(key, jsonData.toString())?.apply()
    }

    /**
     * @return 返回获取到的数据，如果已缓存数据未过期，则返回可用的缓存数据。
     * @param key 指定键
     * 获取缓存数据
     */
    fun getCache(key: String): String? {
        // A JSON parse failure is caught here and turned into null rather than thrown. The inner
        // return null leaves getCache at once when the key is absent.
        return kotlin.runCatching {
            prefs?.getString(key, null).let { dataStr ->
                if (dataStr == null) return null
                val data = JSONObject(dataStr)
                val expire_ts = data.optLong("expire_ts")
                // A missing or non-positive expire_ts counts as expired, so -1 needs its own check
                // below. With expire_ts 61000, a read at 61000 or later removes the entry.
                val isExpiry = expire_ts <= 0 || System.currentTimeMillis() >= expire_ts
                if (expire_ts == -1L || !isExpiry) {
                    data.optString("data")
                } else {
                    prefs?.edit()?.remove(key)?.apply()
                    null
                }
            }

        }.getOrNull()
    }

    fun <T : JsonModel> getModel(key: String, clazz: Class<T>): T? {
        return kotlin.runCatching {
            prefs?.getString(key, null).let { dataStr ->
                if (dataStr == null) return null
                val data = JSONObject(dataStr)
                val expire_ts = data.optLong("expire_ts")
                val isExpiry = expire_ts <= 0 || System.currentTimeMillis() >= expire_ts
                if (expire_ts == -1L || !isExpiry) {
                    // The model is parsed from the whole stored object, which also carries
                    // expire_ts, and any exception it throws becomes null.
                    JsonModel.fromJson<T>(data, clazz)
                } else {
                    prefs?.edit()?.remove(key)?.apply()
                    null
                }
            }

        }.getOrNull()
    }

    fun putModel(key: String, data: JsonModel, duration: Long) {
        val model = data.toJson()
        // expire_ts is written into the model's own JSON, so it sits beside the model's fields
        // instead of wrapping them as putCache does.
        model.put("expire_ts", if (duration != -1L) System.currentTimeMillis() + duration else -1L)
        prefs?.edit()?.putString(key, model.toString())?.apply()
    }
}
