package com.syvonix.lib.applet.main

/**
 * How the page HTML gets into the page web views of one applet screen: while [Injector.isHtmlInjected]
 * the page frame is already in them and a preloaded page only injects its own script
 * (PageCore.injectPageHtml); otherwise each page loads its content.
 */
class HtmlWebViewManager {

    @JvmField
    val injector = Injector()

    class Injector {
        var isHtmlInjected = false
    }
}
