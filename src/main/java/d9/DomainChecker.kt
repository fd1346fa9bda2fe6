/*
 * Decides whether an applet may use a URL for socket, request, business, download or upload
 * traffic, and hands non-web URLs to other apps. Each typed check passes its list from
 * AppRuntimeDomain to checkDomain. checkDomain records the URL for that type, applies exemptions,
 * then the blacklist, then a prefix match via containsDomain and endsAtHostBoundary.
 * handleExternalUrl uses replaceScheme and getBody to turn sms and mailto URLs into send intents.
 */
package d9

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.legality.b_2
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.AppRuntimeDomain
import java.net.URLDecoder
import java.util.Locale

/**
 * When isTemp is true, every domain check returns LEGAL, though URLs are still recorded in
 * checkedUrls.
 */
class DomainChecker(
    val appContext: FinAppContext,
    val appRuntimeDomain: AppRuntimeDomain?,
    val isTemp: Boolean
) {

    companion object {
        private const val TAG = "DomainChecker"
    }

    /**
     * Holds the last URL passed to checkDomain for each type label. A later check of the same type
     * overwrites it, and rejected URLs are kept as well.
     */
    private val checkedUrls = mutableMapOf<String, String?>()

    fun checkSocketDomain(socketUrl: String?): b_2 {
        return checkDomain("socket", appRuntimeDomain?.service?.socket, socketUrl)
    }

    fun checkRequestDomain(requestUrl: String?): b_2 {
        return checkDomain("request", appRuntimeDomain?.service?.request, requestUrl)
    }

    fun getCheckedUrl(type: String): String? {
        return checkedUrls[type]
    }

    /**
     * Returns the decoded body parameter from the query, or null if there is none. For example,
     * "sms:123?body=hi%20there" gives "hi there". The key match ignores case.
     */
    fun getBody(url: String): String? {
        val temp = url.substringAfter("?", "")
        if (temp.isEmpty()) {
            return null
        }
        val params = temp.split("&")
        for (param in params) {
            val i = param.indexOf("=")
            // Skips pairs with no key or an empty value, such as "body=", so the loop moves on to
            // later pairs.
            if (i > 0 && i < param.length - 1) {
                val key = param.substring(0, i)
                if (key.equals("body", ignoreCase = true)) {
                    val value = param.substring(i + 1)
                    // A whitespace-only value gives "" rather than null.
                    return if (value.isNotBlank()) {
                        URLDecoder.decode(value, "UTF-8")
                    } else {
                        ""
                    }
                }
            }
        }
        return null
    }

    /**
     * Every occurrence of old is replaced, not only the scheme prefix.
     */
    fun replaceScheme(url: String, old: String, new: String): String {
        var tempUrl = url
        tempUrl = tempUrl.replace(old, new)

        // make sure the query part starts with '?' instead of '&'
        val path = tempUrl.indexOf("?")
        val query = tempUrl.indexOf("&")
        // If there is no '?', the first '&' becomes '?'. For example, "sms:123&body=hi" becomes
        // "sms:123?body=hi".
        if (path == -1 || path > query) {
            tempUrl = tempUrl.replaceFirst("&", "?")
        }
        return tempUrl
    }

    fun checkBusinessDomain(businessUrl: String?): b_2 {
        // A URL that is not http or https is LEGAL without reaching checkDomain, so checkedUrls is
        // not updated for it.
        if (URLUtil.isNetworkUrl(businessUrl)) {
            return checkDomain("business", appRuntimeDomain?.business?.domains, businessUrl)
        }
        return b_2.LEGAL
    }

    fun checkDownloadDomain(downloadUrl: String?): b_2 {
        return checkDomain("download", appRuntimeDomain?.service?.download, downloadUrl)
    }

    fun checkUploadDomain(uploadUrl: String?): b_2 {
        return checkDomain("upload", appRuntimeDomain?.service?.upload, uploadUrl)
    }

    /**
     * The checks run in this order, and the first one that matches decides the result.
     */
    fun checkDomain(type: String, list: List<String>?, url: String?): b_2 {
        FLog.d(TAG, "checkDomain : $type $list $url")
        // The URL is recorded before any exemption, so getCheckedUrl reflects every call.
        checkedUrls[type] = url
        if (isTemp) {
            return b_2.LEGAL
        }
        if (appContext.isLocalApplet() && appRuntimeDomain == null) {
            return b_2.LEGAL
        }

        // A blank URL, or the literal text "null", is rejected before any list is consulted.
        if (url.isNullOrBlank() || url == "null") {
            return b_2.ILLEGAL_NOT_IN_DOMAIN_LIST
        }

        val blacklist = appRuntimeDomain?.blacklist
        // The blacklist is checked before the whitelist, so a URL on both lists is rejected.
        if (containsDomain(url, blacklist?.domains)) {
            FLog.d(TAG, "url in blacklist")
            return b_2.ILLEGAL_IN_BLACKLIST
        }

        if (appContext.isLocalInterfaceApplet() && appRuntimeDomain?.whitelist == null) {
            // 本地接口小程序没有域名白名单时默认域名校验通过
            return b_2.LEGAL
        }

        val whitelist = appRuntimeDomain?.whitelist

        // A whitelist entry of exactly ".*" allows every URL. It is an exact entry, not a regex.
        if (whitelist?.domains?.contains(".*") == true) {
            FLog.d(TAG, "url is legal")
            return b_2.LEGAL
        }

        // The type-specific list and the whitelist are joined, so a match in either one is enough.
        val urlLegality = if (containsDomain(url,
                list.orEmpty() + whitelist?.domains.orEmpty())
        ) {
            FLog.d(TAG, "url is legal")
            b_2.LEGAL
        } else {
            FLog.d(TAG, "url not in domain list")
            b_2.ILLEGAL_NOT_IN_DOMAIN_LIST
        }
        return urlLegality
    }

    /**
     * Returns true if the URL starts with any entry and the match ends at a host boundary. Only
     * the URL is lowercased; entries are compared as stored.
     */
    fun containsDomain(url: String, list: List<String>?): Boolean {
        if (list.isNullOrEmpty()) {
            return false
        }
        val lowerUrl = url.lowercase(Locale.ROOT)
        list.forEach {
            if (lowerUrl.startsWith(it) && endsAtHostBoundary(lowerUrl, it)) {
                return true
            }
        }
        return false
    }

    private fun endsAtHostBoundary(url: String, prefix: String): Boolean {
        // A prefix that ends in '/' or covers the whole URL already ends at a boundary.
        if (url.length == prefix.length || prefix.endsWith("/")) {
            return true
        }
        val schemeEnd = prefix.indexOf("://")
        // If the prefix already contains a path after "://", any continuation is accepted.
        if (schemeEnd >= 0 && prefix.indexOf('/', schemeEnd + 3) >= 0) {
            return true
        }
        return when (url[prefix.length]) {
            '/', '?', '#' -> true
            ':' -> url.substring(prefix.length + 1)
                .takeWhile { it != '/' && it != '?' && it != '#' }
                .all { it.isDigit() }
            else -> false
        }
    }

    /**
     * Returns true when the URL was dispatched here, even if starting the activity failed.
     * Otherwise it returns true only for URLs that are neither http(s) nor about:blank.
     */
    fun handleExternalUrl(
        context: Context,
        url: String
    ): Boolean {
        // The router scheme is used only when the string resource is non-empty.
        val scheme = context.getString(R.string.fin_applet_router_url_scheme)
        if (url.startsWith("tel:")) {
            try {
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        } else if (url.startsWith("sms:")) {
            try {
                val smsUrl = replaceScheme(url, "sms://", "sms:")
                context.startActivity(
                    Intent(Intent.ACTION_SENDTO, Uri.parse(smsUrl))
                        .putExtra("sms_body", getBody(smsUrl))
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        } else if (url.startsWith("mailto:")) {
            try {
                val mailtoUrl = replaceScheme(url, "mailto://", "mailto:")
                context.startActivity(
                    Intent(Intent.ACTION_SENDTO, Uri.parse(mailtoUrl))
                        .putExtra(Intent.EXTRA_TEXT, getBody(mailtoUrl))
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        } else if (scheme.isNotEmpty() && url.startsWith(scheme) ||
            url.startsWith("alipay") ||
            url.startsWith("weixin")
        ) {
            try {
                // This branch comes after tel, sms and mailto, so those schemes never reach it.
                context.startActivity(Intent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        }

        // Schemes from finAppInfo take precedence over finAppConfig. If both are null, the method
        // returns the non-web check at once.
        val schemes = appContext.finAppInfo.schemes ?: appContext.finAppConfig.schemes ?: return !url.startsWith("http") && url != "about:blank"
        for (appScheme in schemes) {
            if (appScheme.isNotEmpty() && url.startsWith(appScheme)) {
                try {
                    // Only this branch adds FLAG_ACTIVITY_NEW_TASK.
                    context.startActivity(Intent()
                        .setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    FLog.e(TAG, "start intent with url : $url failed, ${e.localizedMessage}")
                }
                return true
            }
        }
        // The "http" prefix also covers https.
        return !url.startsWith("http") && url != "about:blank"
    }
}
