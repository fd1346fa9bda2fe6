/*
 * Holds one package injection: a key, the package scripts, and a string-result callback.
 */
package com.syvonix.lib.applet.jsengine

import android.webkit.ValueCallback

data class ServiceInjectPackageJsRecord(
    val key: String,
    val packageJss: List<String>,
    val valueCallback: ValueCallback<String>
)
