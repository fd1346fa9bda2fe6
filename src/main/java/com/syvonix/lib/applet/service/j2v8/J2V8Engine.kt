package com.syvonix.lib.applet.service.j2v8

import android.os.Bundle
import android.webkit.ValueCallback
import com.eclipsesource.v8.JavaCallback
import com.eclipsesource.v8.JavaVoidCallback
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.jsengine.AbsJSEngine
import com.syvonix.lib.applet.jsengine.ServiceView
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import org.json.JSONObject
import java.io.File

/**
 * Runs an applet's service on V8 (J2V8) instead of a web view: the runtime gets the same bridge
 * the web view gives its scripts (__NativeJSBridge__: invoke, invokeSync, publish, callback), a
 * window object and the user agent; then the framework's service script and the applet's package
 * scripts are run in it. Subclasses decide on which thread the runtime lives.
 */
abstract class J2V8Engine(appService: ServiceView) : AbsJSEngine(appService) {

    @Volatile
    private var runtime: V8? = null

    override fun init(extras: Bundle) {
        initialize(extras)
    }

    /** Sets up the engine; extras carry "isGame". */
    open fun initialize(params: Bundle) {
    }

    fun getAppInfo(): FinAppInfo = finAppInfo

    fun getV8Runtime(): V8 = runtime ?: throw IllegalStateException("V8 runtime not created")

    override fun getEngineName(): String = "j2v8"

    /** Prepares a new runtime (on the thread it lives on): the bridge and the window globals. */
    fun initRuntime(runtime: V8, userAgent: String) {
        this.runtime = runtime
        val bridge = V8Object(runtime)
        bridge.registerJavaMethod(JavaVoidCallback { _, args ->
            invoke(args.str(0), args.str(1), args.str(2))
        }, "invoke")
        bridge.registerJavaMethod(JavaCallback { _, args ->
            invoke(args.str(0), args.str(1))
        }, "invokeSync")
        bridge.registerJavaMethod(JavaVoidCallback { _, args ->
            publish(args.str(0), args.str(1), args.str(2))
        }, "publish")
        bridge.registerJavaMethod(JavaVoidCallback { _, args ->
            callback(args.str(0), args.str(1))
        }, "callback")
        runtime.add("__NativeJSBridge__", bridge)
        bridge.release()
        runtime.executeVoidScript(
            "var window = this; window.window = this;" +
                    "window.navigator = { userAgent: ${JSONObject.quote(userAgent)} };" +
                    "window.__fcjs_user_data_path = 'finfile://usr';" +
                    "window.isSupportObvinexWebsocket = 'true';" +
                    "window.__pageCountLimit = ${finAppConfig.pageCountLimit};"
        )
    }

    /** The runtime is ready: the launch options are set and the framework's service script runs. */
    open fun onRuntimeReady() {
        injectLaunchOptions(finAppInfo.startParams)
        val serviceJs = File(appConfig.getMiniAppSourcePath(activity), SERVICE_JS)
        if (serviceJs.exists()) {
            runScriptFromUrl(serviceJs.readText(), serviceJs.absolutePath, false)
        } else {
            FLog.e(TAG, "service script not found: ${serviceJs.absolutePath}")
        }
    }

    /** Runs a script in the runtime; [log] also writes it to the service log. */
    abstract fun runJavascript(js: String, log: Boolean)

    /** Runs the script read from [url] (a file of the applet). */
    abstract fun runScriptFromUrl(js: String, url: String, log: Boolean)

    /** The page the service starts on, as window._launchOption. */
    abstract fun injectLaunchOptions(params: FinAppInfo.StartParams?)

    fun getLaunchOptions(params: FinAppInfo.StartParams?): JSONObject? = buildPageParams(params)

    override fun loadJavaScript(js: String, logMethod: Boolean) {
        runJavascript(js.removePrefix("javascript:"), logMethod)
    }

    override fun setStartParams(startParams: FinAppInfo.StartParams?) {
        injectLaunchOptions(startParams)
    }

    override fun isReady(): Boolean = runtime != null

    /** V8 has no service page to preload; the runtime starts in initialize. */
    override fun preLoadService() {
    }

    override fun getFileContent(path: String): String? {
        val file = File(appConfig.getMiniAppSourcePath(activity), path)
        return if (file.exists()) file.readText() else null
    }

    /** Nothing is drawn by a V8 service. */
    override fun setWebViewBackgroundColor(color: Int) {
    }

    override fun onPackagesLoaded(packList: List<Package>) {
        injectPackages(packList, ValueCallback { })
    }

    /** Runs the scripts of the packages (in package order) not run before, then answers null. */
    override fun injectPackages(packages: List<Package>, callback: ValueCallback<String>) {
        val dir = packageHelper.getStorageDir()
        val scripts = loadPackageJsList(packages)
        scripts.forEach { path ->
            val file = File(dir, path)
            if (file.exists()) {
                runScriptFromUrl(file.readText(), file.absolutePath, false)
            }
        }
        packageHelper.addLoadCompletedPackages(scripts)
        callback.onReceiveValue(null)
    }

    override fun onDestroy() {
        runtime = null
    }

    private fun V8Array.str(index: Int): String? =
        if (index < length()) get(index)?.toString() else null

    companion object {
        private const val TAG = "J2V8Engine"
        private const val SERVICE_JS = "service.js"
    }
}
