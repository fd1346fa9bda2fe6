package com.syvonix.lib.applet.main

/** Questions the download states ask about the applet being loaded. */
object AppletUtils {

    /**
     * Applets that do not come from a store (local, from the app's assets, or handed over by the
     * host's local interface) have no group whose domain certificates could be fetched.
     */
    @JvmStatic
    fun shouldSkipDomainCrts(appContext: FinAppContext): Boolean =
        appContext.isLocalApplet() || appContext.isLocalAssetsApplet() || appContext.isLocalInterfaceApplet()
}
