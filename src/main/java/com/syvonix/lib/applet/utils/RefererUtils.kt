package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.client.FinAppInfo

/**
 * The Referer the network requests of an applet carry, which names the applet and its version:
 * `https://<api server host>/<appId>/<version>/page-frame.html`.
 */
object RefererUtils {

    @JvmStatic
    fun getReferer(appInfo: FinAppInfo?): String {
        val host = appInfo?.finStoreConfig?.apiServer.orEmpty()
            .removePrefix("https://").removePrefix("http://").substringBefore("/")
            .ifEmpty { "applet" }
        val version = appInfo?.appVersion.takeUnless { it.isNullOrEmpty() } ?: "devtools"
        return "https://$host/${appInfo?.appId.orEmpty()}/$version/page-frame.html"
    }
}
