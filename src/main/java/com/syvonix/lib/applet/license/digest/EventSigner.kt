/*
 * Turns an event name plus optional extras into a comma-separated string and returns the license
 * service's messageDigest of it. The public methods differ only in the extras they append: an
 * object's hashCode, the top-level keys of a JSON string, codes narrowed to shorts, or a plain
 * value.
 */
package com.syvonix.lib.applet.license.digest

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.finochat.sdkcore.client.IFinoLicenseService
import org.json.JSONObject

object EventSigner {

    /**
     * Resolved lazily, so the SDK core client must be ready before the first digest call.
     */
    private val service: IFinoLicenseService by lazy {
        FinoChatSDKCoreClient.getInstance().finoLicenseService()
    }

    /**
     * Digest the event with the hashCode of the given object
     */
    fun digestEventWithHashCode(event: String, obj: Any? = null): String {
        return StringBuilder().run {
            append(event)
            if (obj != null) {
                append(",")
                append(obj.hashCode())
            }
            toString()
        }.run {
            digest(this)
        }
    }

    /**
     * Digest the event with the keys of the params json string and the given codes,
     * each code narrowed to a short.
     */
    fun digestEventWithKeysAndCodes(event: String, params: String?, codes: IntArray? = null): String {
        return StringBuilder().run {
            append(event)
            if (params != null) {
                val json = JSONObject(params)
                // Keys appear in JSONObject's iteration order and values are ignored; malformed
                // params throw JSONException.
                json.keys().forEach { key ->
                    append(",")
                    append(key)
                }
            }
            if (codes != null) {
                codes.forEach { code ->
                    append(",")
                    // Keeps only the low 16 bits, so 70000 appends 4464 and 65535 appends -1.
                    append(code.toShort())
                }
            }
            toString()
        }.run {
            digest(this)
        }
    }

    fun digestEventWithKeysAndCode(event: String, params: String?, code: Int): String {
        return digestEventWithKeysAndCodes(event, params, intArrayOf(code))
    }

    /**
     * Digest the event with the keys of the json string and the value
     */
    fun digestEventWithKeysAndValue(event: String, keys: String?, value: String?): String {
        return StringBuilder().run {
            append(event)
            if (keys != null) {
                val json = JSONObject(keys)
                // Same key-only rule as above; the value, if any, is appended after all keys.
                json.keys().forEach { key ->
                    append(",")
                    append(key)
                }
            }
            if (value != null) {
                append(",")
                append(value)
            }
            toString()
        }.run {
            digest(this)
        }
    }

    private fun digest(content: String): String {
        return service.messageDigest(content)
    }

}
