/*
 * Supplies default callback behaviour that subclasses override selectively; instances are attached
 * to an IWebView through setWebChromeClient. The defaults are conservative: JavaScript dialog and
 * window hooks return false, file chooser and geolocation requests are answered negatively, and
 * quota requests keep the existing limit. Three members are not open and so cannot be overridden.
 */
package com.syvonix.lib.applet.tbs

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebStorage

open class WebChromeClient {
    /**
     * Returns false without ever calling filePathCallback.
     */
    open fun onShowFileChooser(webView: IWebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: android.webkit.WebChromeClient.FileChooserParams): Boolean {
        return false
    }

    open fun openFileChooser(uploadFile: ValueCallback<Uri>, acceptType: String, capture: String) {
        // Answers at once with null, so the caller gets a result without any file.
        uploadFile.onReceiveValue(null)
    }

    open fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
        // Denies the origin, and the false retain flag means the decision is not remembered.
        callback.invoke(origin, false, false)
    }

    open fun onGeolocationPermissionsHidePrompt() {
    }

    open fun onReachedMaxAppCacheSize(requiredStorage: Long, quota: Long, quotaUpdater: WebStorage.QuotaUpdater) {
        // Passes the current quota back unchanged, so requiredStorage never raises the limit.
        quotaUpdater.updateQuota(quota)
    }

    open fun getVisitedHistory(callback: ValueCallback<Array<String>>) {
    }

    open fun onHideCustomView() {
    }

    /**
     * Not open, unlike the two-argument overload at 355.
     */
    fun onShowCustomView(view: View, requestedOrientation: Int, callback: android.webkit.WebChromeClient.CustomViewCallback) {
    }

    /**
     * Not open, so subclasses cannot override it.
     */
    fun onRequestFocus(view: IWebView) {}

    open fun onCloseWindow(window: IWebView) {
    }

    /**
     * Returns false and leaves resultMsg unused.
     */
    open fun onCreateWindow(view: IWebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        return false
    }

    /**
     * Like onJsConfirm, onJsPrompt and onJsBeforeUnload, returns false and leaves result
     * untouched.
     */
    open fun onJsAlert(view: IWebView, url: String?, message: String?, result: JsResult): Boolean {
        return false
    }

    open fun onJsConfirm(view: IWebView, url: String?, message: String?, result: JsResult): Boolean {
        return false
    }

    open fun onJsPrompt(view: IWebView, url: String?, message: String?, defaultValue: String?, result: JsPromptResultCompat): Boolean {
        return false
    }

    open fun onProgressChanged(view: IWebView, newProgress: Int) {
    }

    open fun onReceivedTitle(view: IWebView, title: String?) {
    }

    open fun onReceivedIcon(view: IWebView, icon: Bitmap?) {
    }

    open fun getDefaultVideoPoster(): Bitmap?{
        return null
    }

    open fun getVideoLoadingProgressView(): View?{
        return null
    }

    open fun onReceivedTouchIconUrl(view: IWebView, url: String?, precomposed: Boolean) {
    }

    /**
     * The only boolean hook here whose default is true.
     */
    open fun onJsTimeout(): Boolean {
        return true
    }

    open fun onConsoleMessage(consoleMessage: android.webkit.ConsoleMessage): Boolean {
        return false
    }

    open fun onJsBeforeUnload(view: IWebView, url: String?, message: String?, result: JsResult): Boolean {
        return false
    }

    /**
     * Keeps the current quota; estimatedDatabaseSize and totalQuota are ignored.
     */
    open fun onExceededDatabaseQuota(url: String?, databaseIdentifier: String?, quota: Long, estimatedDatabaseSize: Long, totalQuota: Long, quotaUpdater: WebStorage.QuotaUpdater) {
        quotaUpdater.updateQuota(quota)
    }

    /**
     * Empty by default, so the request is neither granted nor denied.
     */
    open fun onPermissionRequest(request: PermissionRequest) {

    }

    /**
     * Not open, so subclasses cannot override it.
     */
    fun onPermissionRequestCanceled(request: PermissionRequest) {}

    open fun onShowCustomView(view: View, callback: android.webkit.WebChromeClient.CustomViewCallback) {
    }
}
