package com.syvonix.lib.applet.tbs

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi

/**
 * This is the base callback set shared by both engines. Each default below either does nothing or
 * takes the conservative choice, such as cancel or not resend, so a subclass only overrides what
 * it needs.
 */
open class WebViewClient {
    interface RenderProcessGoneDetail

    companion object {
        /**
         * 未知错误.
         */
        const val ERROR_UNKNOWN = -1

        /**
         * 服务器或代理主机名查找失败.
         */
        const val ERROR_HOST_LOOKUP = -2

        /**
         * 不支持的认证方案.
         */
        const val ERROR_UNSUPPORTED_AUTH_SCHEME = -3

        /**
         * 用户认证失败.
         */
        const val ERROR_AUTHENTICATION = -4

        /**
         * 代理服务器认证失败.
         */
        const val ERROR_PROXY_AUTHENTICATION = -5

        /**
         * 连接服务器失败.
         */
        const val ERROR_CONNECT = -6

        /**
         * IO.
         */
        const val ERROR_IO = -7

        /**
         * 连接超时.
         */
        const val ERROR_TIMEOUT = -8

        /**
         * 重定向次数过多.
         */
        const val ERROR_REDIRECT_LOOP = -9

        /**
         * 不支持的scheme.
         */
        const val ERROR_UNSUPPORTED_SCHEME = -10

        /**
         * 失败的SSL握手.
         */
        const val ERROR_FAILED_SSL_HANDSHAKE = -11

        /**
         * 错误的URL.
         */
        const val ERROR_BAD_URL = -12

        /**
         * File error.
         *
         * Generic file error.
         */
        const val ERROR_FILE = -13

        /**
         * File error.
         *
         * File not found.
         */
        const val ERROR_FILE_NOT_FOUND = -14

        /**
         * File error.
         *
         * Too many requests during this load.
         */
        const val ERROR_TOO_MANY_REQUESTS = -15

        /**
         * 资源加载被ISP劫持并返回自己的HTML页面
         */
        const val INTERCEPT_BY_ISP = -16
    }

    /**
     * 当开始加载
     */
    open fun onPageStarted(webView: IWebView, url: String?, favicon: Bitmap?) {}

    /**
     * 当页面即将提交 适合loadData的场景
     */
    fun onPageCommitVisible(webView: IWebView, url: String?) {
    }

    /**
     * 当接收到第一个加载的资源
     */
    open fun onLoadResource(webView: IWebView, url: String?) {}

    /**
     * 当页面完成加载
     */
    open fun onPageFinished(webView: IWebView, url: String?) {}

    /**
     * 当访问的资源加载错误
     * @param webView
     * @param statusCode 错误码
     * @param description 错误描述
     * @param failingUrl 加载失败url
     */
    @Suppress("UNUSED_PARAMETER")
    open fun onReceivedError(webView: IWebView, statusCode: Int, description: String?, failingUrl: String?) {}

    /**
     * 当访问的资源加载错误
     * @param webView
     * @param request 出错的请求
     * @param error 错误信息
     */
    @RequiresApi(21)
    @Suppress("UNUSED_PARAMETER")
    open fun onReceivedError(webView: IWebView, request: WebResourceRequest, error: WebResourceError) {}

    /**
     * 当页面中通过http请求到资源返回错误
     * @param webView
     * @param response 包含返回数据的 WebResourceResponse
     */
    @Suppress("UNUSED_PARAMETER")
    open fun onReceivedHttpError(webView: IWebView, request: WebResourceRequest, response: WebResourceResponse) {}

    /**
     * 重定向url，如需拦截资源加载此处进行操作
     * @param webView
     * @param url
     * @return
     */
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    open fun shouldOverrideUrlLoading(webView: IWebView, url: String?): Boolean {
        // Returning false lets the engine load the URL itself. Returning true means the app has
        // taken over the navigation.
        return false
    }

    /**
     * This is not open, so subclasses cannot override it and scale changes are always ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onScaleChanged(webView: IWebView, oldScale: Float, newScale: Float) {}

    /**
     * On API 21+ the request form forwards to the URL overload. Overriding only the String version
     * is therefore enough to cover both paths.
     */
    @Suppress("UNUSED_PARAMETER")
    @RequiresApi(21)
    open fun shouldOverrideUrlLoading(webView: IWebView, request: WebResourceRequest): Boolean {
        // The request URL is turned into text with toString(), so the string overload gets the
        // full URL, including query and fragment.
        return shouldOverrideUrlLoading(webView, request.url.toString())
    }

    /**
     * 当SSL 发生错误，默认处理是handler.cancel()，即停止加载
     * @param webView
     * @param handler
     * @param error
     */
    @Suppress("UNUSED_PARAMETER")
    open fun onReceivedSslError(webView: IWebView, handler: SslErrorHandler, error: SslError?) {
        // Cancelling blocks the page when any certificate error occurs. An override that calls
        // proceed() instead accepts the invalid certificate for this load.
        handler.cancel()
    }

    /**
     * 当收到浏览器要执行登录回调
     * @param webView
     * @param realm
     * @param account
     * @param args
     */
    @Suppress("UNUSED_PARAMETER")
    fun onReceivedLoginRequest(webView: IWebView, realm: String?, account: String?, args: String?) {
    }

    /**
     * 当访问https 证书验证异常，需要Client端处理
     * @param webView
     * @param request 客户端证书
     */
    @Suppress("UNUSED_PARAMETER")
    @RequiresApi(21)
    fun onReceivedClientCertRequest(webView: IWebView, request: ClientCertRequest) {
        // Declining sends no client certificate. Because this is not open, servers that require
        // mutual TLS will always fail here.
        request.cancel()
    }

    /**
     * 当请求重发时回调，dontResend默认为不重发，resend为重发
     * @param webView
     * @param dontResend
     * @param resend
     */
    open fun onFormResubmission(
        webView: IWebView,
        dontResend: Message,
        resend: Message?
    ) {
        // Exactly one of the two messages must be sent, or the pending form request is never
        // resolved. Sending dontResend drops the repost, while resend would repeat the POST.
        dontResend.sendToTarget()
    }

    /**
     * 重定向次数过多时回调，默认发送cancelMsg停止加载
     */
    @Suppress("UNUSED_PARAMETER")
    fun onTooManyRedirects(webView: IWebView, cancelMsg: Message?, continueMsg: Message?) {
        // A null cancel message is skipped, and in that case neither message is sent.
        cancelMsg?.sendToTarget()
    }

    open fun doUpdateVisitedHistory(webView: IWebView, url: String?, isReload: Boolean) {}

    /**
     * 当接收http 401 认证请求，确认是否进行认证，host，realm 可共用服务器文件认证相关api
     * @param webView
     * @param handler 确认是否信任服务器
     * @param host 主机
     * @param realm 域
     */
    @Suppress("UNUSED_PARAMETER")
    open fun onReceivedHttpAuthRequest(webView: IWebView, handler: HttpAuthHandler, host: String?, realm: String?) {
        // Cancelling means no credentials are supplied, so pages behind HTTP auth fail by default.
        handler.cancel()
    }

    /**
     * 跳过未处理的键盘事件
     * @param webView
     * @param event 该事件web无法处理
     */
    @Suppress("UNUSED_PARAMETER")
    fun onUnhandledKeyEvent(webView: IWebView, event: KeyEvent?) {
    }

    /**
     * 无效
     */
    @Suppress("UNUSED_PARAMETER")
    fun shouldOverrideKeyEvent(webView: IWebView, keyEvent: KeyEvent?): Boolean {
        return false
    }

    /**
     * 当触发主线程阻塞后返回的无效页面
     */
    fun onDetectedBlankScreen(url: String?, blankType: Int) {}

    /**
     * A null result lets the engine fetch the resource normally. A non-null response replaces the
     * network load.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun shouldInterceptRequest(webView: IWebView, url: String?): WebResourceResponse? {
        return null
    }

    /**
     * The overloads form a chain: the request-plus-Bundle version calls the request version, which
     * calls the URL version. Overriding at any level covers every entry point above it.
     */
    @RequiresApi(21)
    open fun shouldInterceptRequest(webView: IWebView, request: WebResourceRequest): WebResourceResponse? {
        return shouldInterceptRequest(webView, request.url.toString())
    }

    @RequiresApi(21)
    open fun shouldInterceptRequest(webView: IWebView, request: WebResourceRequest, extraData: Bundle?): WebResourceResponse? {
        return shouldInterceptRequest(webView, request)
    }

    /**
     * Returning false tells the engine the app did not handle the render process loss.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onRenderProcessGone(webView: IWebView, detail: RenderProcessGoneDetail?): Boolean {
        return false
    }
}
