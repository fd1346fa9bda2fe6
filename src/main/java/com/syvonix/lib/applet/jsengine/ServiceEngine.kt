/*
 * Defines the contract for a JavaScript service engine. An engine is initialized with a Bundle,
 * receives scripts and package code, reports readiness, and is torn down through onDestroy.
 * ServiceView picks one implementation and forwards its calls here.
 */
package com.syvonix.lib.applet.jsengine

import android.os.Bundle
import android.webkit.ValueCallback
import androidx.annotation.ColorInt
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.rest.model.Package

internal interface ServiceEngine: IBridge {

    fun init(extras: Bundle)

    fun getEngineName(): String

    /**
     * Callers that omit useEvaluateWithAsyncEngine pass true.
     */
    fun loadJavaScript(script: String, useEvaluateWithAsyncEngine: Boolean = true)

    fun injectPackages(packages: List<Package>, callback: ValueCallback<String>)

    fun isReady(): Boolean

    fun preLoadService()

    fun setStartParams(startParams: FinAppInfo.StartParams?)

    fun evaluateJavascript(script: String, callback: ValueCallback<String>?)

    fun getFileContent(path: String): String?

    fun resetEngine()

    fun setWebViewBackgroundColor(@ColorInt color: Int)

    fun onDestroy()
}
