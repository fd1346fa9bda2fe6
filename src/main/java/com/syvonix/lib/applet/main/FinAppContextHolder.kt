package com.syvonix.lib.applet.main

/** The context of the applet in front (the last applet screen started that is still running), if any. */
object FinAppContextHolder {
    @JvmStatic
    fun get(): FinAppContext? =
        (AppletRegistry.get(AppletRegistry.currentAppId()) as? FinAppHomeActivity)?.appContext
}
