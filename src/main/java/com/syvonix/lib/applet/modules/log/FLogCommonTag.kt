/*
 * Shared tag strings for FLog calls, naming the area a line belongs to: SDK init, requests, applet
 * status, packages, downloads, and calls between the SDK and the web view, service and page
 * layers.
 */
package com.syvonix.lib.applet.modules.log

/**
 * 日志TAG
 */
object FLogCommonTag {
    const val SDK_INIT = "sdkInit"
    const val REQUEST = "request"
    const val APPLET_STATUS = "appletStatus"
    const val OFFLINE_PACKAGE = "offlinePackage"
    const val DOWNLOAD = "download"
    const val WEB_VIEW_TO_SDK = "webview"
    const val SERVICE_TO_SDK = "service"
    const val PAGE_TO_SDK = "page"
    const val SDK_TO_WEB_VIEW = "webViewCallJS"
    const val SDK_TO_SERVICE = "serviceCallJS"
    const val SDK_TO_PAGE = "pageCallJS"
}
