/*
 * Bottom-anchored full-screen dialog that loads the price-protection rules page from url into a
 * WebView and reports apply-button taps through onConfirm. url must be set before the dialog is
 * first shown, because onCreate reads it in setupWebView.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.databinding.DialogPriceProtectRulesBinding
import com.dalsalor.yiyuan.utils.extension.ViewExt

class PriceProtectRulesDialog protected constructor(context: Context) :
    BaseFullScreenDialog<DialogPriceProtectRulesBinding>(context, 0) {

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var url: String

    var onConfirm: (() -> Unit)? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupWebView()
        setupActions()
    }

    private fun setupWebView() {
        // A WebViewClient keeps link navigation inside this WebView instead of handing it to a
        // browser.
        binding.webView.setWebViewClient(WebViewClient())
        binding.webView.setWebChromeClient(WebChromeClient())
        // A wide viewport with overview mode scales the page to fit the dialog's width.
        binding.webView.getSettings().setUseWideViewPort(true)
        binding.webView.getSettings().setLoadWithOverviewMode(true)
        binding.webView.getSettings().setBuiltInZoomControls(true)
        binding.webView.getSettings()
            .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        binding.webView.getSettings().setSavePassword(true)
        binding.webView.getSettings().setSaveFormData(true)
        binding.webView.getSettings().setGeolocationEnabled(true)
        binding.webView.getSettings().setDomStorageEnabled(true)
        binding.webView.requestFocus()
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webView.loadUrl(url)
    }

    override fun createBinding(): DialogPriceProtectRulesBinding =
        DialogPriceProtectRulesBinding.inflate(layoutInflater)

    private fun setupActions() {
        ViewExt.setClickListener(binding.ivClose, View.OnClickListener {
            dismiss()
        }, 4)

        binding.applyButton.setOnClickListener {
            // Does not dismiss the dialog; the caller decides whether to close it.
            onConfirm?.invoke()
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM
}
