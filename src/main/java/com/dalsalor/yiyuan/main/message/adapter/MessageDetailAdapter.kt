/*
 * Displays one message's HTML body in a WebView row and routes link taps. On bind, the WebView is
 * configured and the HTML gets a stylesheet and image sizing. A WebViewClient then sends each
 * tapped URL to WebActivity or to DeepLinkRouter, in both cases with TrackData built from the
 * message.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import app.util3.DeepLinkRouter
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.databinding.ItemWebTopicBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.WebActivity

/**
 * The initial list holds a single element, msgData.content, so the adapter starts with exactly one
 * row.
 */
class MessageDetailAdapter(msgData: MessageDetailBean.Data) : MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemWebTopicBinding>>(arrayListOf(msgData.content)) {

    private val detail: MessageDetailBean.Data = msgData

    override fun inflateBinding(parent: ViewGroup): ViewBinding =  ItemWebTopicBinding.inflate(LayoutInflater.from(context), parent, false)

    /**
     * Built fresh on every link tap from the message's list type, title and id, with the numeric
     * fields turned into strings.
     */
    private fun buildTrackData(): TrackData {
        return TrackData.create().withLocalPageName(detail.msgListType.toString())
                .withName(detail.title)
                .withId(detail.mid.toString())
    }

    /**
     * 对web链接进行检查
     *
     * @param url 需要检查的url
     * @return true代表是web链接
     */
    private fun isWebUrl(url: String): Boolean =
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // An http or https URL counts as web unless it starts with the base URL passed to
            // loadDataWithBaseURL; relative links in the HTML resolve against that base and so
            // take the deep-link branch. Any other scheme returns false.
            !url.startsWith("https://base/")
        } else {
            false
        }

    /**
     * Prepends a stylesheet link whose query value is the current time in milliseconds, so the
     * stylesheet URL differs on every bind and is not served from a cached copy of an earlier one.
     */
    private fun wrapWithStylesheet(htmltext: String): String {
        return "<link href=\"https://static.example/hybrid/android.css?t=". plus(System.currentTimeMillis()).plus("\" rel=\"stylesheet\">").plus(htmltext)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun bindItem(holder: MVVMBaseViewHolder<ItemWebTopicBinding>, item: String) {
        val webView: WebView = holder.binding.webView
        val webSettings: WebSettings = webView.settings
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.blockNetworkImage = false
        webSettings.allowFileAccess = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        var textHtml = wrapWithStylesheet(item)
        // The replace is case-sensitive: each lowercase img tag gets an inline style that caps its
        // width at the view width and keeps its height proportional, and uppercase tags are left
        // as they are.
        textHtml = textHtml.replace("<img", "<img style=\"max-width:100%;height:auto\"", false)

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val data: TrackData = buildTrackData()
                // Both branches return true, so the WebView never loads a tapped link itself.
                return if (isWebUrl(url)) {
                    WebActivity.jump(webView.context, url, data)
                    true
                } else {
                    // strip the "https://base/" prefix
                    DeepLinkRouter.handleUrlWithoutGrowing(url.removePrefix("https://base/"), webView.context as Activity, false, data)
                    true
                }
            }
        }

        webView.loadDataWithBaseURL("https://base/", textHtml, "text/html",
            "UTF-8", null)
    }
}
