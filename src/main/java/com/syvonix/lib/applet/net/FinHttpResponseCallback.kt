package com.syvonix.lib.applet.net

/**
 *  Observer for the result of request.
 *  notify requester when the response has been acquired
 */
interface FinHttpResponseCallback {

    /**
     * Called for any received response, including error status codes; only transport failures go
     * to the failure callback.
     */
    fun onResponse(response: FinHttpResponse)

}
