package com.syvonix.lib.applet.main.loader

/** Told by the applet loader (FinAppletLoader.addLoadingListener) that the applet has finished loading. */
interface AppletLoadingListener {
    fun onAppletLoadingFinish()
}
