/*
 * Holds the method names of the Runtime domain, each written as the domain, a dot and the method.
 */
package com.syvonix.lib.applet.devtools

object RuntimeMethods {
    const val DOMAIN: String = "Runtime"
    var runIfWaitingForDebugger: String = "$DOMAIN.runIfWaitingForDebugger"
        get() {
            return field
        }
        private set
    var propertiesName: String = "$DOMAIN.getProperties"
        get() {
            return field
        }
        private set

    /**
     * Reassigns the same values the property initializers already set, so each name stays equal to
     * its declaration.
     */
    init {
        propertiesName = "$DOMAIN.getProperties"
        runIfWaitingForDebugger = "$DOMAIN.runIfWaitingForDebugger"
    }
}
