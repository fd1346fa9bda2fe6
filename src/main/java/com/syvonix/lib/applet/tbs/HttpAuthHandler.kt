/*
 * Declares the callbacks for answering an HTTP authentication challenge.
 */
package com.syvonix.lib.applet.tbs

interface HttpAuthHandler {

    fun useHttpAuthUsernamePassword(): Boolean

    fun cancel()

    fun proceed(username: String, password: String)

}
