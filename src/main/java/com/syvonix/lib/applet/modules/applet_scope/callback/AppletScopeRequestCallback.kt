package com.syvonix.lib.applet.modules.applet_scope.callback

/** Answered once when the user chose in the scope dialog (or the stored choice applies). */
fun interface AppletScopeRequestCallback {
    fun allow(isAllow: Boolean)
}
