package com.syvonix.lib.applet.service.j2v8

import com.syvonix.lib.applet.concurrent.RemoteDebugManager
import com.syvonix.lib.applet.jsengine.ServiceView

/**
 * The V8 service of a remote-debug session: it runs like the async engine, and once its runtime
 * is ready the remote debug session is told that the service runtime is there.
 */
class V8DebugEngine(appService: ServiceView) : J2V8AsyncEngine(appService) {

    override fun getEngineName(): String = "j2v8-debug"

    override fun onRuntimeReady() {
        super.onRuntimeReady()
        activity.runOnUiThread {
            RemoteDebugManager.onRuntimeWebViewAttached(getEngineName())
        }
    }
}
