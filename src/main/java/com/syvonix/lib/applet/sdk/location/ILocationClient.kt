package com.syvonix.lib.applet.sdk.location

/**
 * A location source (the location plugin, loaded by LocationClientFactory): started once,
 * paused/resumed with the applet, destroyed at the end. allowBackground: it keeps running while
 * the applet is in the background (then a foreground service shows it).
 */
interface ILocationClient {
    val allowBackground: Boolean

    fun startLocation()

    fun isStarted(): Boolean

    fun pause()

    /** True when it runs again. */
    fun resume(): Boolean

    fun destroy()
}
