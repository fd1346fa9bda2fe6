@file:JvmName("AppletContainerExt")

package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.PageView

/** Runs [block] on the page (screen of the stack) holding the web view with this id, if any. */
fun AppletContainer.runOnPageViewById(webViewId: Int, block: PageView.() -> Unit) {
    findPage(webViewId)?.block()
}

/** Runs [block] on the page web view (page core) with this id, if any. */
fun AppletContainer.runOnPageCoreById(webViewId: Int, block: PageCore.() -> Unit) {
    findWebPage(webViewId)?.block()
}
