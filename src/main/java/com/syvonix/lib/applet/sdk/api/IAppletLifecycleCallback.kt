package com.syvonix.lib.applet.sdk.api

/**
 * Lifecycle of the applets a host app starts, reported with the applet's id.
 */
interface IAppletLifecycleCallback {

    fun onCreate(appId: String)

    fun onInitComplete(appId: String)

    fun onFailure(appId: String, errMsg: String)

    fun onStart(appId: String)

    fun onResume(appId: String)

    fun onPause(appId: String)

    fun onStop(appId: String)

    fun onDestroy(appId: String)
}
