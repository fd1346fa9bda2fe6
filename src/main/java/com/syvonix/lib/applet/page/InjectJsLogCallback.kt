/*
 * One shared receiver for the results of script injected into a window, logging each value at
 * debug level under the PageCore tag.
 */
package com.syvonix.lib.applet.page

import android.webkit.ValueCallback
import com.syvonix.lib.applet.modules.log.FLog

object InjectJsLogCallback : ValueCallback<String> {

    private const val TAG = "PageCore"

    override fun onReceiveValue(value: String?) = FLog.d(TAG, "injectJsIntoWindow $value")

}
