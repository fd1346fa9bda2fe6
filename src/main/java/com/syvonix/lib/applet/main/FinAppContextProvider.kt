package com.syvonix.lib.applet.main

/**
 * Something that belongs to one running applet (its screen) and gives that applet's context.
 */
interface FinAppContextProvider {

    val appContext: FinAppContext

    companion object {
        /** The context of the applet in front, or null when none runs. */
        @JvmStatic
        fun getCurrentContext(): FinAppContext? =
            (AppletRegistry.get(AppletRegistry.currentAppId()) as? FinAppContextProvider)?.appContext
    }
}
