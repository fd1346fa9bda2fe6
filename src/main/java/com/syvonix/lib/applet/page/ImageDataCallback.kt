/*
 * Sends an image result back to page script by packing src and a base64 data URI into JSON and
 * passing it to PageCore under the stored callback id.
 */
package com.syvonix.lib.applet.page

import org.json.JSONObject

internal class ImageDataCallback(
    private val serviceBridge: ServiceBridge,
    private val callbackId: String?
) : (String?, String?, String?) -> Unit {

    override fun invoke(src: String?, type: String?, base64: String?) = sendImageData(src, type, base64)

    fun sendImageData(src: String? = null, type: String? = null, base64: String? = null) {
        val data = JSONObject()
            .put("src", src)
            .put("data", "data:image/$type;base64,$base64")
        serviceBridge.pageCore.notifySubscribeHandler(callbackId, data.toString())
    }

}
