package com.syvonix.lib.applet.net

/**
 * Receives the exception for a failed request, such as an IOException from the network layer.
 */
interface FinHttpFailureCallback {
    /**
     * called when the request fails
     */
    fun onFailure(e: Exception)
}
