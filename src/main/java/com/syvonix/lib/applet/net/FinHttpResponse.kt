package com.syvonix.lib.applet.net

import okhttp3.Response
import java.io.InputStream

/**
 *
 * what a response from a API http request looks like.
 * @property response Wrapper for response which returned from the reading request call
 */
public class FinHttpResponse(private val response: Response) {

    /**
     * getter for the body stream of the API response
     */
    public fun stream(): InputStream? {
        // Each accessor reads the same body once; calling stream and then string, or string twice,
        // will not return the content again.
        return response.body?.byteStream()
    }

    /**
     * getter for content of the API response
     */
    public fun string(): String? {
        // Reads the whole body into memory, so this is meant for small responses.
        return response.body?.string()
    }

}
