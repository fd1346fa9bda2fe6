package com.syvonix.lib.applet.service.j2v8

import com.eclipsesource.v8.V8
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.eclipsesource.v8.utils.V8Executor as J2V8Executor

/**
 * Runs one V8 runtime on a thread of its own (J2V8's executor): the runtime is made on that
 * thread (onRuntimeCreated), and work reaches it as messages, each a call of the runtime's
 * [messageHandler] function with the message's strings.
 */
abstract class V8Executor(
    protected val activity: FinAppHomeActivity,
    messageHandler: String,
    threadName: String
) {

    private val executor = object : J2V8Executor("", true, messageHandler) {
        override fun setup(runtime: V8) {
            onRuntimeCreated(runtime)
        }
    }.apply { name = threadName }

    /** Called on the executor's thread once its runtime exists, before any message. */
    abstract fun onRuntimeCreated(runtime: V8)

    fun start() {
        executor.start()
    }

    fun postMessage(vararg message: String) {
        executor.postMessage(*message)
    }

    /** Ends the executor; its runtime is released on its thread. */
    fun release() {
        executor.shutdown()
    }
}

/** The executor of an applet's service runtime. */
abstract class ThreadV8Executor(activity: FinAppHomeActivity, messageHandler: String) :
    V8Executor(activity, messageHandler, "applet-service-v8")

/** The executor of a mini-game's logic runtime. */
abstract class GameV8Executor(activity: FinAppHomeActivity, messageHandler: String) :
    V8Executor(activity, messageHandler, "applet-game-v8")
