/*
 * Stores a mini-program's key-value data in one SharedPreferences file whose name joins the app id
 * and the user id. Each storage call is answered either as a JSON string built by syncApi (the
 * Sync methods) or through an ICallback. Writes check a cached total size against a 10 MiB quota
 * and each key plus value against 1 MiB, then store the value as text. The cached size,
 * currentSize, is measured at construction, measured again after each write, removal and info
 * request, and set to zero on clear. Quota checks therefore see the size as of the last such call.
 */
package com.syvonix.lib.applet.api.storage

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.util.orZero
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * context opens the preferences file and the limit messages, syncApi builds the Sync response
 * strings, and apiListener supplies the app id and user id that name the file.
 */
class StorageModuleHandler(
    val context: Context,
    val syncApi: SyncApi,
    val apiListener: ApiListener
) {
    companion object {
        private const val TAG = "StorageModuleHandler"
    }

    /**
     * Byte count of the whole preferences map rendered as text, not the size of the file on disk.
     * Its initializer runs before the init block below, which then replaces the zero with a real
     * measurement.
     */
    private var currentSize = 0L

    init {
        // Measures data left by earlier runs, so the quota also covers values this instance did
        // not write.
        currentSize = measureStorageSize(getPreferenceName())
    }

    private var storageFile: File? = null
    /**
     * Validates the name, the quota, the key, the data and the item size in that order, then
     * stores the data and returns the success string. Each check that fails returns a failure
     * string at once and writes nothing.
     */
    fun setStorageSync(event: String, params: JSONObject): String? {
        val preferenceName = getPreferenceName()
        if (preferenceName.isBlank()) {
            return syncApi.getFailureRes(event, "mPreferenceName is $preferenceName")
        } else {
            // 10 * 1024 * 1024 = 10,485,760 bytes. Only the size recorded before this call is
            // compared, so one write can take the total past it. Later writes are then refused
            // until keys are removed or the store is cleared.
            if (currentSize >= 10 * 1024 * 1024) {
                return syncApi.getFailureRes(
                    event,
                    context.getString(R.string.fin_applet_all_data_max_ten_mb)
                )
            }
            // optString yields an empty string when "key" is absent, so a missing key fails here
            // as well.
            val key = params.optString("key")
            if (key.isBlank()) {
                return syncApi.getFailureRes(event, "key is $key")
            }
            // opt returns null only when "data" is absent. A JSON null value is JSONObject.NULL,
            // which passes this check and is stored as the text "null".
            val data = params.opt("data")
            if (data == null) {
                return syncApi.getFailureRes(event, "data is $data")
            }

            // The item size counts the key and the value's text together in UTF-8. For example,
            // key "k" and data "abc" give "kabc", which is 4 bytes, and each CJK character adds 3
            // bytes.
            val value = key + data
            val dataSize = value.toByteArray().size
            FLog.d(TAG, "setStorage dataSize : $dataSize")
            // The limit is 1,048,576 bytes. Because the test is a strict greater-than, an item of
            // exactly 1 MiB is accepted.
            if (dataSize > 1024 * 1024) {
                return syncApi.getFailureRes(
                    event,
                    context.getString(R.string.fin_applet_single_key_max_one_mb)
                )
            }
            // Strings are stored unchanged, while numbers, objects and arrays are stored as their
            // JSON text, so reads give back only text. apply updates the in-memory map at once and
            // writes to disk later, which lets the measurement below already include this value.
            context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
                .edit()
                .putString(key, data.toString())
                .apply()
            currentSize = measureStorageSize(getPreferenceName())
            FLog.d(TAG, "setStorageSync mCurSize : $currentSize")
            return syncApi.getSuccessRes(event).toString()
        }
    }

    /**
     * Runs the same checks as setStorageSync but reports through the callback. A blank name or
     * absent data calls onFail() with no message, and a blank key goes through the fail helper.
     * The two size limits send an errMsg of the form "<event>:fail <message>".
     */
    fun setStorage(event: String, params: JSONObject, callback: ICallback) {
        val preferenceName = getPreferenceName()
        if (preferenceName.isBlank()) {
            callback.onFail()
        } else {
            if (currentSize >= 10 * 1024 * 1024) {
                callback.onFail(
                    JSONObject().put(
                        "errMsg",
                        "$event:fail " + context.getString(R.string.fin_applet_all_data_max_ten_mb)
                    )
                )
                return
            }
            val key = params.optString("key")
            if (key.isBlank()) {
                callback.fail("key is empty")
                return
            }
            val data = params.opt("data")
            if (data == null) {
                callback.onFail()
                return
            }

            val value = key + data
            var valueData: ByteArray
            // Yields the UTF-8 byte count of key plus data for the 1 MiB check.
            val dataSize = run valueData@{
                valueData = value.toByteArray()
                return@valueData valueData.size
            }
            FLog.d(TAG, "setStorage dataSize : $dataSize")
            if (dataSize > 1024 * 1024) {
                callback.onFail(
                    JSONObject().put(
                        "errMsg",
                        "$event:fail " + context.getString(R.string.fin_applet_single_key_max_one_mb)
                    )
                )
                return
            }
            context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
                .edit()
                .putString(key, data.toString())
                .apply()
            currentSize = measureStorageSize(getPreferenceName())
            FLog.d(TAG, "setStorage mCurSize : $currentSize")
            callback.onSuccess(null)
        }
    }

    /**
     * Expects "data" to be an array of objects, each with its own "key" and "data", and writes
     * them in array order into one preferences file.
     */
    fun batchSetStorageSync(event: String, params: JSONObject): String? {
        FLog.d(TAG, "batchSetStorageSync event=$event params=$params")
        val preferenceName = getPreferenceName()
        if (preferenceName.isNullOrBlank()) {
            return syncApi.getFailureRes(event, "mPreferenceName is $preferenceName")
        } else {
            // The quota is checked once for the whole batch. Items are not compared with 10 MiB
            // again as they are written.
            if (currentSize >= 10 * 1024 * 1024) {
                return syncApi.getFailureRes(
                    event,
                    context.getString(R.string.fin_applet_all_data_max_ten_mb)
                )
            }
            val jsonArray = params.optJSONArray("data")
            return if (jsonArray == null || jsonArray.length() == 0) {
                syncApi.getFailureRes(event, "data is null or empty")
            } else {
                // The first pass only validates keys, so a blank key anywhere fails the call
                // before anything is written. Entries that are not objects make optJSONObject
                // return null and are skipped in both passes.
                for (index in 0 until jsonArray.length()) {
                    val item = jsonArray.optJSONObject(index)
                    if (item != null) {
                        val key = item.optString("key")
                        if (key.isBlank()) {
                            return syncApi.getFailureRes(event, "internal error set DB data fail")
                        }
                    }
                }
                val sharedPreferences =
                    context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
                // The second pass writes item by item. If an item has absent data or exceeds 1
                // MiB, the call fails, but the items before it are already stored. For example,
                // with [a: small, b: oversized], a is kept and the call still reports failure.
                for (index in 0 until jsonArray.length()) {
                    val item = jsonArray.optJSONObject(index)
                    if (item != null) {
                        val key = item.optString("key")
                        if (key.isBlank()) {
                            return syncApi.getFailureRes(event, "internal error set DB data fail")
                        } else {
                            val data = item.opt("data")
                            if (data == null) {
                                return syncApi.getFailureRes(event, "value is null")
                            }
                            val value = key + data
                            var valueData: ByteArray
                            valueData = value.toByteArray()
                            if (valueData.size > 1024 * 1024) {
                                return syncApi.getFailureRes(
                                    event,
                                    context.getString(R.string.fin_applet_single_key_max_one_mb)
                                )
                            } else {
                                sharedPreferences.edit().putString(key, data.toString()).apply()
                                // Measuring after every item keeps currentSize matching what has
                                // been stored so far, even when a later item ends the batch with a
                                // failure.
                                currentSize = measureStorageSize(getPreferenceName())
                            }
                        }
                    }
                }
                syncApi.getSuccessRes(event).toString()
            }
        }
    }

    /**
     * Callback form of batchSetStorageSync with the same two passes. Each failure message is built
     * by apiFail with the event.
     */
    fun batchSetStorage(event: String, params: JSONObject, callback: ICallback) {
        FLog.d(TAG, "batchSetStorage event=$event params=$params")
        val preferenceName = getPreferenceName()
        if (preferenceName.isNullOrBlank()) {
            callback.onFail(apiFail(event, "mPreferenceName is $preferenceName"))
        } else {
            if (currentSize >= 10 * 1024 * 1024) {
                callback.onFail(
                    apiFail(
                        event,
                        context.getString(R.string.fin_applet_all_data_max_ten_mb)
                    )
                )
                return
            }
            val jsonArray = params.optJSONArray("data")
            if (jsonArray == null || jsonArray.length() == 0) {
                callback.onFail(apiFail(event, "data is null or empty"))
                return
            } else {
                for (index in 0 until jsonArray.length()) {
                    val item = jsonArray.optJSONObject(index)
                    if (item != null) {
                        val key = item.optString("key")
                        if (key.isBlank()) {
                            callback.onFail(apiFail(event, "internal error set DB data fail"))
                            return
                        }
                    }
                }
                val sharedPreferences =
                    context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
                for (index in 0 until jsonArray.length()) {
                    val item = jsonArray.optJSONObject(index)
                    if (item != null) {
                        val key = item.optString("key")
                        if (key.isBlank()) {
                            callback.onFail(apiFail(event, "internal error set DB data fail"))
                            return
                        } else {
                            val data = item.opt("data")
                            if (data == null) {
                                callback.onFail(apiFail(event, "value is null"))
                                return
                            }
                            val value = key + data
                            var valueData: ByteArray
                            valueData = value.toByteArray()
                            if (valueData.size > 1024 * 1024) {
                                callback.onFail(
                                    apiFail(
                                        event,
                                        context.getString(R.string.fin_applet_single_key_max_one_mb)
                                    )
                                )
                                return
                            } else {
                                sharedPreferences.edit().putString(key, data.toString()).apply()
                                currentSize = measureStorageSize(getPreferenceName())
                            }
                        }
                    }
                }
                // Reached only when every object entry has been stored.
                callback.onSuccess(null)
                return
            }
        }
    }

    /**
     * Renders the whole map of the file named by getPreferenceName() with toString and counts its
     * UTF-8 bytes. For example, {a=bc} is 6 bytes. A null map or a null byte array counts as 0
     * through orZero.
     */
    fun measureStorageSize(preferencesName: String): Long {
        val sharedPreferences =
            context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
        val dataSize = sharedPreferences.all?.toString()?.toByteArray()
        return dataSize?.size.orZero().toLong()
    }

    /**
     * Returns the stored text under "data" with "dataType" "String". A missing key gives a failure
     * rather than an empty value.
     */
    fun getStorageSync(event: String, params: JSONObject): String? {
        val preferenceName = getPreferenceName()
        if (preferenceName.isBlank()) {
            return syncApi.getFailureRes(event, "mPreferenceName is $preferenceName")
        } else {
            val key = params.optString("key")
            return if (key.isBlank()) {
                syncApi.getFailureRes(event, "key is $key")
            } else {
                try {
                    val sharedPreferences =
                        context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
                    // Checking contains first separates a missing key from a stored empty string.
                    // The "" default of getString then matters only if the value vanishes between
                    // the two calls.
                    if (!sharedPreferences.contains(key)) {
                        return syncApi.getFailureRes(event, "data not found")
                    }
                    val returnValue = sharedPreferences.getString(key, "")
                    return syncApi.getSuccessRes(event)
                        .put("data", returnValue)
                        .put("dataType", "String").toString()
                } catch (exception: JSONException) {
                    FLog.e(TAG, "getStorage assemble result exception!")
                    syncApi.getFailureRes(event, exception.localizedMessage)
                }
            }
        }
    }

    /**
     * On success the callback gets an object with only "data" and "dataType". A JSONException
     * while building it calls onFail() with no message.
     */
    fun getStorage(event: String, params: JSONObject, callback: ICallback) {
        val preferenceName = getPreferenceName()
        if (preferenceName.isBlank()) {
            callback.onFail()
        } else {
            val key = params.optString("key")
            if (key.isBlank()) {
                callback.fail("key is empty")
            } else {
                try {
                    val sharedPreferences =
                        context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
                    if (!sharedPreferences.contains(key)) {
                        callback.onFail(
                            JSONObject().put(
                                "errMsg",
                                "$event:fail data not found"
                            )
                        )
                        return
                    }
                    val returnValue = sharedPreferences.getString(
                        key,
                        ""
                    )
                    callback.onSuccess(
                        JSONObject()
                            .put("data", returnValue)
                            .put("dataType", "String")
                    )
                } catch (exception: JSONException) {
                    FLog.e(TAG, "getStorage assemble result exception!")
                    callback.onFail()
                }
            }
        }
    }

    /**
     * Reads the key list from "data" and answers under "data". The callback form below reads
     * "keyList" and answers under "dataList".
     */
    fun batchGetStorageSync(event: String, params: JSONObject): String? {
        FLog.d(TAG, "batchGetStorageSync event=$event params=$params")
        val preferenceName = getPreferenceName()
        if (preferenceName.isBlank()) {
            return syncApi.getFailureRes(event, "mPreferenceName is $preferenceName")
        }
        return try {
            val sharedPreferences =
                context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
            val keys = params.optJSONArray("data")

            if (keys == null) {
                syncApi.getFailureRes(event, "empty keys")
            } else {
                val dataList = JSONArray()
                // Results keep the order of the keys, with a null entry for each key that is not
                // stored. For example, keys ["a","x"] with only a stored give [value of a, null].
                for (index in 0 until keys.length()) {
                    val key = keys.optString(index)
                    // optString turns non-string elements into text and missing ones into an empty
                    // string. A single blank key fails the whole call, and no partial list is
                    // returned.
                    if (key.isNullOrBlank()) {
                        return syncApi.getFailureRes(event, "key is $key")
                    } else {
                        if (sharedPreferences.contains(key)) {
                            val data = sharedPreferences.getString(key, "")
                            dataList.put(data)
                        } else {
                            dataList.put(null)
                        }
                    }
                }
                syncApi.getSuccessRes(event)
                    .put("data", dataList)
                    .toString()
            }
        } catch (throwable: Throwable) {
            // Any failure while reading, not only a JSON error, ends in a failure string carrying
            // the exception's message.
            throwable.printStackTrace()
            syncApi.getFailureRes(event, throwable.localizedMessage)
        }
    }

    /**
     * Same lookup as batchGetStorageSync, but it reads "keyList" and delivers the list under
     * "dataList" inside the object built by apiOk.
     */
    fun batchGetStorage(event: String, params: JSONObject, callback: ICallback) {
        FLog.d(TAG, "batchGetStorageSync event=$event params=$params")
        val preferenceName = getPreferenceName()
        if (preferenceName.isBlank()) {
            callback.onFail(apiFail("mPreferenceName is $preferenceName"))
            return
        }
        try {
            val sharedPreferences =
                context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
            val keys = params.optJSONArray("keyList")

            if (keys == null) {
                callback.onFail(apiFail(event, "empty keys"))
            } else {
                val dataList = JSONArray()
                for (index in 0 until keys.length()) {
                    val key = keys.optString(index)
                    if (key.isNullOrBlank()) {
                        callback.onFail(apiFail(event, "key is $key"))
                        return
                    } else {
                        if (sharedPreferences.contains(key)) {
                            val data = sharedPreferences.getString(key, "")
                            dataList.put(data)
                        } else {
                            dataList.put(null)
                        }
                    }
                }
                callback.onSuccess(
                    apiOk(event)
                        .put("dataList", dataList)
                )
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // localizedMessage can be null, so an empty string is passed instead.
            callback.onFail(apiFail(event, throwable.localizedMessage ?: ""))
        }
    }

    /**
     * Concatenates the app id and the user id, using an empty string when the user id is null. The
     * "%s" format leaves the result unchanged. Different users of one app therefore get separate
     * files, while every handler for the same app and user shares one file. The result is blank
     * only when both parts are empty or whitespace.
     */
    fun getPreferenceName(): String {
        return String.format("%s", apiListener.appConfig.appId + apiListener.appContext.finAppConfig.userId.orEmpty())
    }

    /**
     * Lists all stored keys and reports currentSize in KiB by integer division, so 5000 bytes
     * gives 4. limitSize is 10 * 1024 = 10,240 KiB, the same 10 MiB quota as the writes.
     */
    fun getStorageInfoSync(event: String): String {
        val preferenceName = getPreferenceName()
        if (preferenceName.isBlank()) {
            return syncApi.getFailureRes(event, "mPreferenceName is $preferenceName")
        } else {
            try {
                val sharedPreferences =
                    context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
                val jsonArray = JSONArray(sharedPreferences.all?.keys)
                // Measuring again here also refreshes the cache used by later quota checks.
                currentSize = measureStorageSize(getPreferenceName())
                return syncApi.getSuccessRes(event)
                    .put("keys", jsonArray)
                    .put("currentSize", currentSize / 1024)
                    .put("limitSize", 10 * 1024)
                    .toString()
            } catch (exception: JSONException) {
                FLog.e(TAG, "getStorageInfo assemble result exception!")
                return syncApi.getFailureRes(event, exception.localizedMessage)
            }
        }
    }

    /**
     * Callback form of getStorageInfoSync. The success object carries only "keys", "currentSize"
     * and "limitSize", and a JSONException calls onFail() with no message.
     */
    fun getStorageInfo(event: String, callback: ICallback) {
        val preferenceName = getPreferenceName()
        if (preferenceName.isBlank()) {
            callback.onFail()
        } else {
            try {
                val sharedPreferences =
                    context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
                val jsonArray = JSONArray(sharedPreferences.all?.keys)
                val jsonObject = JSONObject()
                currentSize = measureStorageSize(getPreferenceName())
                jsonObject.put("keys", jsonArray)
                    .put("currentSize", currentSize / 1024)
                    .put("limitSize", 10 * 1024)
                callback.onSuccess(jsonObject)
            } catch (exception: JSONException) {
                FLog.e(TAG, "getStorageInfo assemble result exception!")
                callback.onFail()
            }
        }
    }

    /**
     * Removes every key without checking the preference name and always reports success.
     * currentSize is set to 0 rather than measured, although the empty map's text "{}" would
     * measure as 2 bytes.
     */
    fun clearStorageSync(event: String): String? {
        context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
        storageFile?.delete()
        currentSize = 0L
        return syncApi.getSuccessRes(event).toString()
    }

    fun clearStorage(event: String, callback: ICallback) {
        context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
        storageFile?.delete()
        currentSize = 0L
        callback.onSuccess(null)
    }

    /**
     * Returns the removed value under "data", or an empty string when the key was not stored.
     * Removing a missing key still succeeds.
     */
    fun removeStorageSync(event: String, params: JSONObject): String? {
        val preferenceName = getPreferenceName()
        if (preferenceName.isBlank()) {
            return syncApi.getFailureRes(event, "mPreferenceName is $preferenceName")
        } else {
            val key = params.optString("key")
            return if (key.isBlank()) {
                syncApi.getFailureRes(event, "key is $key")
            } else {
                try {
                    val sharedPreferences =
                        context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
                    // The value must be read before remove, because once the removal is applied
                    // the value can no longer be returned.
                    val returnValue = sharedPreferences.getString(key, "")
                    sharedPreferences.edit().remove(key).apply()
                    currentSize = measureStorageSize(getPreferenceName())
                    FLog.d(TAG, "removeStorageSync mCurSize : $currentSize")
                    return syncApi.getSuccessRes(event).put("data", returnValue).toString()
                } catch (exception: JSONException) {
                    FLog.e(TAG, "removeStorage assemble result exception!")
                    // The removal has already been applied when building the response fails, so
                    // the size is measured again before returning the failure.
                    currentSize = measureStorageSize(getPreferenceName())
                    FLog.d(TAG, "removeStorageSync mCurSize : $currentSize")
                    syncApi.getFailureRes(event, exception.localizedMessage)
                }
            }
        }
    }

    /**
     * Callback form of removeStorageSync. The success object holds only the previous value under
     * "data", and a blank name or a JSONException calls onFail() with no message.
     */
    fun removeStorage(event: String, params: JSONObject, callback: ICallback) {
        val preferenceName = getPreferenceName()
        if (preferenceName.isBlank()) {
            callback.onFail()
        } else {
            val key = params.optString("key")
            if (key.isBlank()) {
                callback.fail("key is empty")
            } else {
                try {
                    val sharedPreferences =
                        context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
                    val returnValue = sharedPreferences.getString(key, "")
                    sharedPreferences.edit().remove(key).apply()
                    currentSize = measureStorageSize(getPreferenceName())
                    callback.onSuccess(JSONObject().put("data", returnValue))
                } catch (exception: JSONException) {
                    FLog.e(TAG, "removeStorage assemble result exception!")
                    currentSize = measureStorageSize(getPreferenceName())
                    callback.onFail()
                }
            }
        }
    }
}
