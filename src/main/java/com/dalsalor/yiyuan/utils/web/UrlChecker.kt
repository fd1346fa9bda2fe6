package com.dalsalor.yiyuan.utils.web

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object UrlChecker {

    /** The hosts of the app's own H5 pages (and its customer-service page) that the code opens. */
    private val appHosts = setOf(
        "share.example", "share.app.example", "share.gamebox.example", "share.community.example",
        "share.portal.example", "share.cloudhook.example", "share.appsite.example", "share.web.example",
        "share.vipcenter.example", "share.signapp.example", "share.gamehub.example", "share.gameapp.example",
        "kefu.example"
    )

    /**
     * True for an http(s) url on one of the app's own hosts or on the host of the API server (the
     * app.api.base setting, as HttpClientFactory reads it); false for any other site.
     */
    fun isAppUrl(url: String?): Boolean {
        val host = url?.toHttpUrlOrNull()?.host ?: return false
        return host in appHosts
                || host == System.getProperty("app.api.base", "https://api.example/appapi/").toHttpUrlOrNull()?.host
    }

    fun isWebUrl(url: String): Boolean {
        return (url.startsWith("http://") || url.startsWith("https://")) && !url.startsWith("https://base/")
    }

    fun isShareUrl(url: String): Boolean {
        var urlTmp = url
        if(urlTmp.startsWith("https://").not()){
            urlTmp = urlTmp.replace("http://", "https://")
        }
        return urlTmp.startsWith("https://share.example/")
    }
}
