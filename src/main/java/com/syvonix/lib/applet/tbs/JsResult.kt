package com.syvonix.lib.applet.tbs

/** The answer to a JS alert/confirm/beforeunload dialog, for either web view core. */
interface JsResult {
    fun cancel()
    fun confirm()
}

/** The name the adapters use for the prompt result. */
typealias JsPromptResult = JsPromptResultCompat
