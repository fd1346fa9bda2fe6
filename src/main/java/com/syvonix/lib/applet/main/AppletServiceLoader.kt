package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.jsengine.ServiceView

/**
 * Starts the applet's service (logic) layer in its ServiceView: the service reports that it is
 * loading (loadService), the launch states prepare it (write and open its service page), hand it
 * the start parameters and reload it while it has not reported ready.
 */
class AppletServiceLoader {

    private var service: ServiceView? = null

    /** The service view that reported it is loading; the one the other calls act on. */
    fun loadService(service: ServiceView) {
        this.service = service
    }

    fun isReady(): Boolean = service?.isServiceReady == true

    fun prepare() {
        service?.preLoadService()
    }

    fun load(startParams: FinAppInfo.StartParams?) {
        service?.setStartParams(startParams)
    }

    fun reload() {
        service?.resetEngine()
    }
}
