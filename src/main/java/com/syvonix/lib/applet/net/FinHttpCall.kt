package com.syvonix.lib.applet.net

import okhttp3.Call

/**
 *
 * Functions as an http requests call
 * @property call the underlying http call
 */
public class FinHttpCall(private val call: Call) {

    /**
     * cancel the outstanding api http request call
     */
    public fun cancel() {
        // Cancelling is delegated to the wrapped call; a call that has already finished is not
        // undone.
        call.cancel()
    }

    /**
     * @return true if the call has been canceled, otherwise false
     */
    public val isCanceled: Boolean
        get() = call.isCanceled()

    /**
     * @return true if the call has been executed, otherwise false
     */
    public val isExecuted: Boolean
        get() = call.isExecuted()

}
