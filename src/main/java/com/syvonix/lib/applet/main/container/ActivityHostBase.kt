/*
 * Abstract host bound to one activity; container comes from WebViewBridge.from(activity),
 * evaluated once when the host is constructed.
 */
package com.syvonix.lib.applet.main.container

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.WebViewBridge

abstract class ActivityHostBase(val activity: FinAppHomeActivity) : ActivityHost {

    val container = WebViewBridge.from(activity)

}
