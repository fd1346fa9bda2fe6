package com.syvonix.lib.applet.modules.webview

import android.webkit.CookieManager

/**
 * Clears the web view cookies of given domains (FinAppConfig.needToRemoveCookiesDomains): each
 * cookie the domain holds is set again as expired.
 */
class WebViewCookieManager {

    fun removeCookies(domains: List<String>) {
        val cookieManager = CookieManager.getInstance()
        for (domain in domains) {
            if (domain.isBlank()) continue
            val url = if (domain.contains("://")) domain else "https://$domain"
            val cookies = cookieManager.getCookie(url) ?: continue
            for (cookie in cookies.split(";")) {
                val name = cookie.substringBefore("=").trim()
                if (name.isEmpty()) continue
                cookieManager.setCookie(url, "$name=; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT")
            }
        }
        cookieManager.flush()
    }
}
