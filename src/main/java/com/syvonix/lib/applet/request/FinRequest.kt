/*
 * Holds a deduplication key, the okhttp request to send and an optional typed callback for its
 * result.
 */
package com.syvonix.lib.applet.request

import okhttp3.Request as NetworkRequest
import com.syvonix.lib.applet.interfaces.FinCallback

class FinRequest<T>(val key: String, val request: NetworkRequest, val callback: FinCallback<T>? = null) {

    override fun toString(): String {
        return "FinRequest(key='$key', request=$request, callback=$callback)"
    }
}
