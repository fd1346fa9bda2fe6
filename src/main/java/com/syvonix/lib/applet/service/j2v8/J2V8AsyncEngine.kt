/*
 * Runs JavaScript for an applet service on a V8 runtime owned by an executor, posting each script
 * to the executor as a message instead of calling the runtime directly. initialize picks a game or
 * thread executor, whose runtime-created hook registers MessageHandler under the name
 * "messageHandler", runs initRuntime and only then sets the ready flag. Scripts arriving before
 * that, or behind scripts still waiting, retry every 20 ms on ValueCallbackHandler, counted by
 * waitingScripts. MessageHandler understands "add" and "executeScript" arrays; a result with a
 * callback id travels back through ValueCallbackHandler, which removes the stored callback and
 * hands it the result string.
 */
package com.syvonix.lib.applet.service.j2v8

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.annotation.Keep
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.jsengine.ServiceView
import com.syvonix.lib.applet.modules.log.logSdkToService
import com.eclipsesource.v8.Releasable
import java.util.concurrent.atomic.AtomicInteger

open class J2V8AsyncEngine(appService: ServiceView) : J2V8Engine(appService) {
    private lateinit var v8Executor: V8Executor
    /**
     * Callbacks for evaluateJavascript, keyed by the callback's hashCode as a string; each entry
     * is removed when its result is delivered.
     */
    private lateinit var postMessageValueCallbacks: MutableMap<String, ValueCallback<String>>
    /**
     * Becomes true only at the end of setupRuntime and false again in onDestroy.
     */
    private var ready = false
    /**
     * Number of scripts sitting in the retry loop; a new script may run at once only when this is
     * zero, so it cannot overtake scripts queued before it.
     */
    private val waitingScripts = AtomicInteger()
    /**
     * Built with the no-looper Handler constructor, so it runs on the thread that calls
     * initialize; both retries and callback deliveries happen there.
     */
    private lateinit var handler: ValueCallbackHandler

    override fun initialize(params: Bundle) {
        super.initialize(params)
        postMessageValueCallbacks = LinkedHashMap()
        handler = ValueCallbackHandler(this)

        // The WebView is created only to read the platform's default user agent string, which
        // initRuntime receives.
        val webview = WebView(activity)
        val webSettings = webview.settings
        val userAgent = webSettings.userAgentString

        // The Java method is registered before initRuntime, and ready is set only after both, so
        // no queued script is posted until setup is complete.
        fun setupRuntime(runtime: V8) {
            runtime.registerJavaMethod(MessageHandler(this), "messageHandler", "messageHandler", arrayOf(V8Array::class.java))
            initRuntime(runtime, userAgent)
            ready = true
            onRuntimeReady()
        }

        // A missing KEY_IS_GAME counts as false and selects ThreadV8Executor; either executor
        // forwards onRuntimeCreated to the same setupRuntime.
        val isGame = params.getBoolean(KEY_IS_GAME, false)
        v8Executor = if (isGame) object : GameV8Executor(activity, "messageHandler") {
            override fun onRuntimeCreated(runtime: V8) {
                setupRuntime(runtime)
            }
        } else object : ThreadV8Executor(activity, "messageHandler") {
            override fun onRuntimeCreated(runtime: V8) {
                setupRuntime(runtime)
            }
        }
        v8Executor.start()
    }

    override fun runJavascript(js: String, log: Boolean) {
        if (log) {
            // Log js to service
            logSdkToService(getAppInfo().appId, js)
        }
        fun execute() {
            try {
                v8Executor.postMessage("executeScript", js)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun runWhenReady(queued: Boolean = false) {
            // Example: script A arrives before ready, so the count goes 0 to 1 and A retries;
            // script B arrives once ready is true but the count is 1, so B waits too (count 2);
            // each retry, queued being true, runs as soon as ready holds and takes 1 off the
            // count.
            if (ready && (queued || waitingScripts.get() == 0)) {
                execute()
                if (queued) waitingScripts.decrementAndGet()
            } else {
                if (!queued) waitingScripts.incrementAndGet()
                // While the runtime is not ready or earlier scripts still wait, the check is repeated
                // every 20 ms on the handler's thread, keeping each script's place in line behind
                // earlier ones.
                handler.postDelayed({
                    runWhenReady(true)
                }, 20)
            }
        }

        runWhenReady()
    }

    /**
     * Uses the same waitingScripts counter as runJavascript and evaluateJavascript, so order is
     * kept across all three.
     */
    override fun runScriptFromUrl(js: String, url: String, log: Boolean) {
        if (log) {
            // Log js to service
            logSdkToService(getAppInfo().appId, js)
        }
        fun execute() {
            try {
                v8Executor.postMessage("executeScript", js)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun runWhenReady(queued: Boolean = false) {
            if (ready && (queued || waitingScripts.get() == 0)) {
                execute()
                if (queued) waitingScripts.decrementAndGet()
            } else {
                if (!queued) waitingScripts.incrementAndGet()
                handler.postDelayed({
                    runWhenReady(true)
                }, 20)
            }
        }

        runWhenReady()
    }

    override fun evaluateJavascript(js: String, callback: ValueCallback<String>?) {
        // Log js to service
        logSdkToService(getAppInfo().appId, " j2v8 excuting: $js")
        // A blank script answers the callback with null straight away and never enters the queue.
        if (js.isBlank()) {
            callback?.onReceiveValue(null)
        } else {
            fun execute() {
                try {
                    if (callback == null) {
                        v8Executor.postMessage("executeScript", js)
                    } else {
                        // The id travels with the script as the third array element and comes back
                        // unchanged with the result.
                        val valueCallbackId = callback.hashCode().toString()
                        postMessageValueCallbacks[valueCallbackId] = callback
                        v8Executor.postMessage("executeScript", js, valueCallbackId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            fun runWhenReady(queued: Boolean = false) {
                if (ready && (queued || waitingScripts.get() == 0)) {
                    execute()
                    if (queued) waitingScripts.decrementAndGet()
                } else {
                    if (!queued) waitingScripts.incrementAndGet()
                    handler.postDelayed({
                        runWhenReady(true)
                    }, 20)
                }
            }

            runWhenReady()
        }
    }

    /**
     * Removing the handler's messages drops pending retries and undelivered results; clearing the
     * map means late results find no callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        v8Executor.release()
        postMessageValueCallbacks.clear()
        handler.removeCallbacksAndMessages(null)
        waitingScripts.set(0)
        ready = false
    }

    override fun injectLaunchOptions(params: FinAppInfo.StartParams?) {
        val options = getLaunchOptions(params)?.toString()
        // Posted at once, without the ready check or the queue; a null options value becomes "{}".
        v8Executor.postMessage("add", "_launchOption", options
                ?: "{}")
    }

    @Keep
    class MessageHandler(private val engine: J2V8AsyncEngine) {
        private val handler: ValueCallbackHandler get() = engine.handler
        private val v8: V8 get() = engine.getV8Runtime()

        @Keep
        fun messageHandler(v8Array: V8Array) {
            // Array layout: element 0 is the command, element 1 the global name or the script,
            // element 2 the value to add or the callback id.
            val len = v8Array.length()
            val objName = v8Array[0]
            when (objName) {
                "add" -> {
                    if (len < 3) {
                        return
                    }
                    v8Array[1]?.also { objName ->
                        val name = objName.toString()
                        // Values of any other type are ignored without error.
                        when (val obj = v8Array[2]) {
                            is V8Object -> v8.add(name, obj)
                            is String -> v8.add(name, obj)
                            is Int -> v8.add(name, obj)
                            is Double -> v8.add(name, obj)
                            is Boolean -> v8.add(name, obj)
                        }
                    }
                }
                "executeScript" -> {
                    if (len < 2) {
                        return
                    }
                    val scriptObj = v8Array[1]
                    val script = scriptObj?.toString()
                    if (script.isNullOrBlank()) {
                        return
                    }
                    // A script that throws gives a null result, which a waiting callback still
                    // receives.
                    val result = try {
                        v8.executeScript(script)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // The string is taken before the result is released, since a released V8
                    // object can no longer be read.
                    val resultString = result?.toString()
                    (result as? Releasable)?.release()

                    // Without a third element the script was posted without a callback, so nothing
                    // is sent back.
                    if (len <= 2) {
                        return
                    }

                    val valueCallbackIdObj = v8Array[2]
                    val valueCallbackId = valueCallbackIdObj?.toString()
                    if (valueCallbackId.isNullOrBlank()) {
                        return
                    }

                    val valueCallbackResult = mapOf(
                            "valueCallbackId" to valueCallbackId,
                            "result" to resultString
                    )
                    // The result is handed to the handler's thread rather than delivered on the
                    // runtime's thread.
                    handler.obtainMessage(MSG_VALUE_CALLBACK, valueCallbackResult).sendToTarget()
                }
            }
        }
    }

    class ValueCallbackHandler(private val engine: J2V8AsyncEngine) : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_VALUE_CALLBACK -> {
                    // A message whose obj is not a Map is dropped.
                    val valueCallbackResult = msg.obj as? Map<String, String?> ?: return
                    val valueCallbackId = valueCallbackResult["valueCallbackId"]
                    // remove makes each callback fire at most once; an unknown id, such as one
                    // cleared by onDestroy, delivers nothing.
                    val valueCallback = engine.postMessageValueCallbacks.remove(valueCallbackId)
                    valueCallback?.onReceiveValue(valueCallbackResult["result"])
                }
            }
        }
    }

    companion object {
        /**
         * The only message code ValueCallbackHandler acts on.
         */
        private const val MSG_VALUE_CALLBACK = 1
        const val KEY_IS_GAME = "isGame"
    }
}
