/*
 * Callbacks for applet lifecycle events. Open, active, inactive, close and destroy take a nullable
 * applet id, while failure and init completion take a non-null one.
 */
package com.syvonix.lib.applet.sdk.api

/**
 * 小程序生命周期的监听
 */
interface IAppletLifecycleObserver {

    fun onOpen(appletId: String?)

    fun onActive(appletId: String?)

    fun onInActive(appletId: String?)

    fun onClose(appletId: String?)

    fun onDestroy(appletId: String?)

    fun onOpenFailure(appletId: String, reason: String)

    fun onInitCompletion(appletId: String)
}
