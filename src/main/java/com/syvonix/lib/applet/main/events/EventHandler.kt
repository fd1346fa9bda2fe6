/*
 * Runs one queued event and says whether the queue moves on or waits.
 */
package com.syvonix.lib.applet.main.events

interface EventHandler {
    enum class HandleResult {
        HANDLE_NEXT_EVENT, WAIT_FOR_SIGNAL
    }

    fun handle(event: FinAppletApiEvent): HandleResult
}
