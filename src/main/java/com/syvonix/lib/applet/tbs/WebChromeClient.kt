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
     * Returning false here means no chooser was shown and the callback will not be invoked.
     */
    open fun onShowFileChooser(paramWebView: IWebView, paramValueCallback: ValueCallback<Array<Uri>>, paramFileChooserParams: android.webkit.WebChromeClient.FileChooserParams): Boolean {
        return false
    }

    open fun openFileChooser(paramValueCallback: ValueCallback<Uri>, paramString1: String, paramString2: String) {
        // Answers with null right away so the page is not left waiting for a file.
        paramValueCallback.onReceiveValue(null)
    }

    open fun onGeolocationPermissionsShowPrompt(paramString: String?, paramCallback: GeolocationPermissions.Callback) {
        // Denies geolocation for the origin and does not retain the decision.
        paramCallback.invoke(paramString, false, false)
    }

    open fun onGeolocationPermissionsHidePrompt() {
    }

    open fun onReachedMaxAppCacheSize(paramLong1: Long, paramLong2: Long, paramQuotaUpdater: WebStorage.QuotaUpdater) {
        // Grants the requested quota unchanged, so cache growth is never refused by default.
        paramQuotaUpdater.updateQuota(paramLong2)
    }

    open fun getVisitedHistory(paramValueCallback: ValueCallback<Array<String>>) {
    }

    open fun onHideCustomView() {
    }

    /**
     * Not open, unlike the two-argument overload, so subclasses cannot override this variant.
     */
    fun onShowCustomView(paramView: View, paramInt: Int, paramCustomViewCallback: android.webkit.WebChromeClient.CustomViewCallback) {
    }

    fun onRequestFocus(paramWebView: IWebView) {}

    open fun onCloseWindow(paramWebView: IWebView) {
    }

    /**
     * Returning false means no new window is created.
     */
    open fun onCreateWindow(paramWebView: IWebView, paramBoolean1: Boolean, paramBoolean2: Boolean, paramMessage: Message): Boolean {
        return false
    }

    /**
     * Returning false leaves JS alert, confirm and prompt dialogs to the engine's default
     * handling.
     */
    open fun onJsAlert(paramWebView: IWebView, paramString1: String?, paramString2: String?, paramJsResult: JsResult): Boolean {
        return false
    }

    open fun onJsConfirm(paramWebView: IWebView, paramString1: String?, paramString2: String?, paramJsResult: JsResult): Boolean {
        return false
    }

    open fun onJsPrompt(paramWebView: IWebView, paramString1: String?, paramString2: String?, paramString3: String?, paramJsPromptResultCompat: JsPromptResultCompat): Boolean {
        return false
    }

    open fun onProgressChanged(paramWebView: IWebView, paramInt: Int) {
    }

    open fun onReceivedTitle(paramWebView: IWebView, paramString: String?) {
    }

    open fun onReceivedIcon(paramWebView: IWebView, paramBitmap: Bitmap?) {
    }

    open fun getDefaultVideoPoster(): Bitmap?{
        return null
    }

    open fun getVideoLoadingProgressView(): View?{
        return null
    }

    open fun onReceivedTouchIconUrl(paramWebView: IWebView, paramString: String?, paramBoolean: Boolean) {
    }

    open fun onJsTimeout(): Boolean {
        // Returning true by default lets the engine go on after a JS timeout.
        return true
    }

    open fun onConsoleMessage(paramConsoleMessage: android.webkit.ConsoleMessage): Boolean {
        return false
    }

    open fun onJsBeforeUnload(view: IWebView, url: String?, message: String?, result: JsResult): Boolean {
        return false
    }

    open fun onExceededDatabaseQuota(paramString1: String?, paramString2: String?, paramLong1: Long, paramLong2: Long, paramLong3: Long, paramQuotaUpdater: WebStorage.QuotaUpdater) {
        // Grants the first long argument as the new database quota.
        paramQuotaUpdater.updateQuota(paramLong1)
    }

    open fun onPermissionRequest(request: PermissionRequest) {

    }

    /**
     * Not open, so subclasses cannot react to cancelled permission requests.
     */
    fun onPermissionRequestCanceled(request: PermissionRequest) {}

    open fun onShowCustomView(view: View, callback: android.webkit.WebChromeClient.CustomViewCallback) {
    }
}
