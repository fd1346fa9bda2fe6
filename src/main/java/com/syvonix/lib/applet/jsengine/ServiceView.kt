/*
 * Hosts the applet's JavaScript service as an Android view. Construction picks a ServiceEngine
 * from the container settings and the app type, then initializes it with an isGame flag. Nearly
 * every other method forwards to that single engine. The subscription helpers build
 * ServiceJSBridge.subscribeHandler scripts from their arguments. The engine is destroyed whenever
 * the view leaves the window.
 */
package com.syvonix.lib.applet.jsengine

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.concurrent.RemoteDebugManager
import com.syvonix.lib.applet.devtools.ScriptEngine
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.service.j2v8.J2V8AsyncEngine
import com.syvonix.lib.applet.service.j2v8.J2V8Engine
import com.syvonix.lib.applet.service.j2v8.V8DebugEngine
import com.syvonix.lib.applet.util.runOnUiThread
@SuppressLint("ViewConstructor")
class ServiceView(
    val activity: FinAppHomeActivity,
    val mEventListener: OnEventListener,
    val mApisManager: ApisManager
) : LinearLayout(activity) {

    /**
     * The getter reads activity.finAppletContainer on each access rather than caching it.
     */
    private val appDataSource
        get() = activity.finAppletContainer
    var isServiceReady = false
    private val engine: ServiceEngine

    init {
        // With J2V8 enabled, a remoteDebug app gets V8DebugEngine when supportsV8Debug passes, and
        // any other case gets J2V8AsyncEngine. Without J2V8, WebViewEngine is used. Before that, a
        // remoteDebug app with debugInfo starts RemoteDebugManager with its channel id and, when
        // present, its url as a one-element list.
        engine = if (activity.finAppletContainer.useJ2V8Engine()) {
            if (appDataSource.finAppInfo.appType == "remoteDebug" && supportsV8Debug()) {
                FLog.d(TAG, "jsEngine generate V8 DEBUG")
                V8DebugEngine(this)
            } else {
                FLog.d(TAG, "jsEngine generate J2V8AsyncEngine")
                J2V8AsyncEngine(this)
            }
        } else {
            appDataSource.finAppInfo.let {
                if (it.appType == "remoteDebug") {
                    it.debugInfo?.let { debugInfo ->
                        RemoteDebugManager.start(activity, debugInfo.channelId, debugInfo.url?.let { url -> listOf(url) })
                    }
                }
            }
            WebViewEngine(this)
        }
        val needDebug = engine is J2V8Engine
        // The init Bundle carries only the isGame flag read from the container.
        engine.init(Bundle().apply {
            putBoolean("isGame", activity.finAppletContainer.isGame())
        })
    }

    /**
     * The V8 debug engine needs Android 6.0+ and the debug classes on the classpath.
     */
    private fun supportsV8Debug(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        // Touching the ScriptEngine class and its flags forces them to load. Any Throwable,
        // including an Error for a missing class, makes this return false.
        return try {
            ScriptEngine::class.java
            ScriptEngine.flags
            true
        } catch (e: Throwable) {
            false
        }
    }

    override fun onDetachedFromWindow() {
        // The engine is a val, so a view that is reattached keeps the same engine instance that
        // onDestroy already received.
        super.onDetachedFromWindow()
        removeAllViews()
        engine.onDestroy()
    }

    fun preLoadService() {
        FLog.d(TAG, "preLoadService")
        // Only a WebViewEngine is forwarded this call, so with J2V8 engines this method just logs.
        if (engine is WebViewEngine) {
            (engine as WebViewEngine).preLoadService()
        }
    }

    fun injectPackages(packages: List<Package>, valueCallback: ValueCallback<String>) {
        engine.injectPackages(packages, valueCallback)
    }

    fun isEngineReady(): Boolean {
        return engine.isReady()
    }

    fun subscribeHandlerWithCallback(
            viewIds: String?,
            event: String?,
            callbackId: Int?,
            callback: ValueCallback<String>?
    ) {
        // viewIds is wrapped in single quotes, while event and callbackId are inserted raw, so
        // event must already be valid JavaScript. Null values print as null. For example, ("1",
        // "\"tap\"", 3) yields ServiceJSBridge.subscribeHandler('1',"tap",3).
        FLog.d(TAG, "service subscribeHandler('%s',%s,%s)".format(viewIds, event, callbackId))
        evaluateJavascript(("javascript:ServiceJSBridge.subscribeHandler('%s',%s,%s)").format(viewIds, event, callbackId), callback)
    }

    fun subscribeHandler(viewIds: String?, event: String?, callbackId: Int?) {
        FLog.d(TAG, "service subscribeHandler('%s',%s,%s)".format(viewIds, event, callbackId))
        // Builds the same script, but sends it through loadJavaScript with its default flag and no
        // result callback.
        loadJavaScript(("javascript:ServiceJSBridge.subscribeHandler('%s',%s,%s)").format(viewIds, event, callbackId))
    }

    fun subscribeHandlerDefault(viewIds: String?, event: String?) {
        // Always passes callbackId 0.
        subscribeHandler(viewIds, event, 0)
    }

    fun setStartParams(startParams: FinAppInfo.StartParams?) {
        engine.setStartParams(startParams)
    }

    fun getFileContent(path: String): String? {
        return engine.getFileContent(path)
    }

    fun resetEngine() {
        engine.resetEngine()
    }

    fun setWebViewBackgroundColor(@ColorInt color: Int) {
        engine.setWebViewBackgroundColor(color)
    }

    fun evaluateJavascript(js: String, callback: ValueCallback<String>?) {
        // The engine call is wrapped in context.runOnUiThread. By contrast, loadJavaScript calls
        // the engine directly on the caller's thread.
        context.runOnUiThread {
            engine.evaluateJavascript(js, callback)
        }
    }

    fun loadJavaScript(js: String, useEvaluateWithAsyncEngine: Boolean = true) {
        engine.loadJavaScript(js, useEvaluateWithAsyncEngine)
    }

    companion object {
        private const val TAG = "AppService"
    }
}
