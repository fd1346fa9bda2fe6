/*
 * Picks the IWebView implementation from the useTbs flag: TbsWebView when true, otherwise
 * WebKitWebView.
 */
package com.syvonix.lib.applet.tbs

import android.content.Context

class WebViewFactory {

    companion object Creator {

        /** 创建 WebView */
        fun create(context: Context, useTbs: Boolean): IWebView {
            return if (useTbs) TbsWebView(context) else WebKitWebView(context)
        }

    }

}
