/*
 * Wraps platform WebView dialog results in the library's JsResult and JsPromptResultCompat
 * interfaces, each wrapper forwarding cancel and confirm to the wrapped object.
 */
package com.syvonix.lib.applet.tbs

import android.webkit.JsPromptResult

fun android.webkit.JsResult.toJsResult(): JsResult {
    return object : JsResult {

        override fun cancel() = this@toJsResult.cancel()

        override fun confirm() = this@toJsResult.confirm()

    }
}

fun JsPromptResult.toJsPromptResult(): JsPromptResultCompat {
    return object : JsPromptResultCompat {

        override fun cancel() = this@toJsPromptResult.cancel()

        override fun confirm() = this@toJsPromptResult.confirm()

    }
}
