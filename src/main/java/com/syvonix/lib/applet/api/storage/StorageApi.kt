/*
 * Exposes key-value storage operations to the applet API layer by name, passing every call to a
 * lazily created StorageModuleHandler. apis() lists the fourteen supported names. The two invoke
 * overloads pick a method by the event string: one covers the seven "Sync" names and returns a
 * String? result, the other covers the seven asynchronous names and hands over a callback. Each
 * wrapper forwards the event name unchanged, so the handler sees exactly the name the caller used.
 */
package com.syvonix.lib.applet.api.storage

import android.content.Context

import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.interfaces.ICallback

import org.json.JSONObject

class StorageApi(context: Context, val apiListener: ApiListener) : SyncApi(context) {

    /**
     * Built on first access, so no handler exists until a storage call arrives; it receives this
     * instance along with the context and listener.
     */
    val storageModuleHandler: StorageModuleHandler by lazy {
        StorageModuleHandler(context, this, apiListener)
    }

    /**
     * Every name listed here has a branch in exactly one invoke overload, so a name added here
     * also needs a matching branch there or it will never be dispatched.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            "setStorage",
            "setStorageSync",
            "getStorage",
            "getStorageSync",
            "batchSetStorage",
            "batchSetStorageSync",
            "batchGetStorage",
            "batchGetStorageSync",
            "getStorageInfo",
            "getStorageInfoSync",
            "removeStorage",
            "removeStorageSync",
            "clearStorage",
            "clearStorageSync"
        )
    }

    fun removeStorage(event: String, param: JSONObject, callback: ICallback) {
        storageModuleHandler.removeStorage(event, param, callback)
    }

    /**
     * The info and clear operations take no parameters, so invoke drops param for them.
     */
    fun getStorageInfoSync(event: String): String? {
        return storageModuleHandler.getStorageInfoSync(event)
    }

    fun setStorage(event: String, param: JSONObject, callback: ICallback) {
        storageModuleHandler.setStorage(event, param, callback)
    }

    fun setStorageSync(event: String, param: JSONObject): String? {
        return storageModuleHandler.setStorageSync(event, param)
    }

    fun removeStorageSync(event: String, param: JSONObject): String? {
        return storageModuleHandler.removeStorageSync(event, param)
    }

    fun getStorageInfo(event: String, callback: ICallback) {
        storageModuleHandler.getStorageInfo(event, callback)
    }

    fun batchSetStorage(event: String, param: JSONObject, callback: ICallback) {
        storageModuleHandler.batchSetStorage(event, param, callback)
    }

    fun clearStorageSync(event: String): String? {
        return storageModuleHandler.clearStorageSync(event)
    }

    fun batchGetStorage(event: String, param: JSONObject, callback: ICallback) {
        storageModuleHandler.batchGetStorage(event, param, callback)
    }

    fun getStorage(event: String, param: JSONObject, callback: ICallback) {
        storageModuleHandler.getStorage(event, param, callback)
    }

    fun clearStorage(event: String, callback: ICallback) {
        storageModuleHandler.clearStorage(event, callback)
    }

    fun batchGetStorageSync(event: String, param: JSONObject): String? {
        return storageModuleHandler.batchGetStorageSync(event, param)
    }

    fun getStorageSync(event: String, param: JSONObject): String? {
        return storageModuleHandler.getStorageSync(event, param)
    }

    fun batchSetStorageSync(event: String, param: JSONObject): String? {
        return storageModuleHandler.batchSetStorageSync(event, param)
    }

    /**
     * Only "Sync" names match here; an asynchronous name such as invoke("getStorage", p) falls
     * through to else and returns null, the same as an unknown name.
     */
    override fun invoke(event: String, param: JSONObject): String? {
        return when (event) {
            "setStorageSync" -> setStorageSync(event, param)
            "getStorageSync" -> getStorageSync(event, param)
            "batchSetStorageSync" -> batchSetStorageSync(event, param)
            "batchGetStorageSync" -> batchGetStorageSync(event, param)
            "getStorageInfoSync" -> getStorageInfoSync(event)
            "clearStorageSync" -> clearStorageSync(event)
            "removeStorageSync" -> removeStorageSync(event, param)
            else -> null
        }
    }

    /**
     * With no else branch, a "Sync" or unknown name matches nothing here, so this class neither
     * calls the callback nor reports an error.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "setStorage" -> setStorage(event, param, callback)
            "getStorage" -> getStorage(event, param, callback)
            "batchSetStorage" -> batchSetStorage(event, param, callback)
            "batchGetStorage" -> batchGetStorage(event, param, callback)
            "getStorageInfo" -> getStorageInfo(event, callback)
            "removeStorage" -> removeStorage(event, param, callback)
            "clearStorage" -> clearStorage(event, callback)
        }
    }

}
