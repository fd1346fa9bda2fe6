/*
 * Serializes applet API events so that only one is handled at a time. Callers enqueue events, and
 * known ones go into a shared deque, key events at the front and others at the back.
 * handleNextEvent pops the head and runs its handler. A HANDLE_NEXT_EVENT result moves straight on
 * to the next event. WAIT_FOR_SIGNAL keeps the manager busy until finishHandling is called, or
 * cancelHandlingFor is called with that event's key.
 */
package com.syvonix.lib.applet.main.events

import android.os.Looper
import com.syvonix.lib.applet.modules.log.FLog
import java.util.LinkedList

class EventQueueManager {
    /**
     * The head is the next event to run: enqueueEvent puts key events at the head and others at
     * the tail, and handleNextEvent always takes from the head.
     */
    val events: LinkedList<FinAppletApiEvent> by lazy { LinkedList<FinAppletApiEvent>() }

    /**
     * Set by the first key event and never cleared, so until then appended events wait in the
     * queue without starting any handling.
     */
    private var keyEventQueued = false
    /**
     * The event being handled, or null when idle; while it is non-null handleNextEvent returns
     * early, which keeps handling to one event at a time.
     */
    private var handlingEvent: FinAppletApiEvent? = null

    /**
     * Call this once a WAIT_FOR_SIGNAL event is done; handlingEvent is cleared first so that
     * handleNextEvent takes the next head instead of returning early.
     */
    fun finishHandling() {
        handlingEvent = null
        handleNextEvent()
    }

    val isMainThread: Boolean
        get() = Thread.currentThread() === Looper.getMainLooper().thread

    /**
     * Only the event being handled is matched; queued events with the same key stay in the queue.
     */
    fun cancelHandlingFor(key: String) {
        if (handlingEvent?.key == key) {
            finishHandling()
        }
    }

    /**
     * @param callback 未知类型的事件传入false，事件因忙碌被丢弃时传入true
     */
    private fun enqueueEvent(event: FinAppletApiEvent, callback: ((Boolean) -> Unit)?) {
        FLog.d("EventQueueManager", "addEvent $event")
        if (!isKnownEvent(event)) {
            callback?.invoke(false)
            return
        }
        // 仅求值，不强制要求主线程
        isMainThread

        // Example: with queue [A], key event K arriving gives [K, A], so K runs next, as soon as
        // any event now running finishes.
        if (event.isKeyEvent) {
            events.addFirst(event)
            keyEventQueued = true
            handleNextEvent()
        } else if (events.isEmpty()) {
            // The queue is empty but an event is running, so a discard-when-busy event is dropped
            // rather than made to wait.
            if (event.isDiscardedWhenBusy && handlingEvent != null) {
                callback?.invoke(true)
            } else {
                events.addLast(event)
                if (keyEventQueued) {
                    handleNextEvent()
                }
            }
        } else {
            // A non-empty queue counts as busy even when no event is running, so discard-when-busy
            // events are dropped here; others are appended and run as finishHandling drains the
            // queue.
            if (event.isDiscardedWhenBusy) {
                callback?.invoke(true)
            } else {
                events.addLast(event)
            }
        }
    }

    fun enqueue(event: FinAppletApiEvent, callback: ((Boolean) -> Unit)?) {
        enqueueEvent(event, callback)
    }

    fun handleNextEvent() {
        // 仅求值，不强制要求主线程
        isMainThread
        if (events.isEmpty()) {
            FLog.d("EventQueueManager", "handleEvents queue is empty")
            return
        }

        if (handlingEvent != null) {
            FLog.d("EventQueueManager", "handleEvents handlingEvent is $handlingEvent")
            return
        }

        handlingEvent = events.removeFirst()
        FLog.d("EventQueueManager", "handleEvents ${handlingEvent?.name}")

        val result = handlingEvent?.handle() ?: EventHandler.HandleResult.HANDLE_NEXT_EVENT
        FLog.d("EventQueueManager", "handleEvents handle result $result")

        // Synchronous results recurse through finishHandling until the queue is empty or a handler
        // returns WAIT_FOR_SIGNAL.
        if (result == EventHandler.HandleResult.HANDLE_NEXT_EVENT) {
            finishHandling()
        }
    }

    private fun isKnownEvent(event: FinAppletApiEvent): Boolean {
        // Blank names are rejected first; after that only names in finAppletApiEventTypes pass,
        // which currently means just the six route names.
        return !event.name.isBlank() && finAppletApiEventTypes.contains(event.name)
    }

    companion object {
    }
}
