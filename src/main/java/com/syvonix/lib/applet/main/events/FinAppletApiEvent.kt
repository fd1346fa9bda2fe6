/*
 * A queued API event that carries its queue flags and the handler that runs it.
 */
package com.syvonix.lib.applet.main.events

data class FinAppletApiEvent(
    val name: String,
    val key: String,
    val isKeyEvent: Boolean,
    val isDiscardedWhenBusy: Boolean,
    val handler: EventHandler
) {
    fun handle(): EventHandler.HandleResult {
        return handler.handle(this)
    }
}
