/*
 * Hosts a WebView in a dialog fragment that loads the one URL given at construction, with
 * JavaScript, DOM storage, form data saving and geolocation turned on. openDialog creates the
 * fragment and shows it synchronously from an activity context. initView also reports an analytics
 * event when the URL is the shortcut guide page.
 */
package com.game.sdk.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.game.sdk.databinding.ASdkDialogWebGameBinding
import com.game.sdk.obvinex.helper.GGSMDHelper
import com.game.sdk.utils.WebApiConstants

class MiniWebNormalDialog(val url: String) :
    BaseDialogFragment<ASdkDialogWebGameBinding>() {

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView(binding: ASdkDialogWebGameBinding) {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        // Setting a WebViewClient makes link navigation load inside this WebView instead of being
        // handed to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = WebChromeClient()
        webSettings.builtInZoomControls = true // 设置显示缩放按钮
        // Fixed at 100 percent, so page text ignores the system font size setting.
        webSettings.textZoom = 100
        //自适应屏幕
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.savePassword = true
        webSettings.saveFormData = true
        webSettings.setGeolocationEnabled(true)
        webSettings.domStorageEnabled = true
        binding.webView.requestFocus()
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.loadUrl(url)
        // Exact string comparison, so a redirected URL or one with added parameters does not
        // trigger the report.
        if (WebApiConstants.getShortCutGuideApi() == url) {
            GGSMDHelper.reportWithGame("gio_desktop_addfail_view")
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding?.run {
            initView(this)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ASdkDialogWebGameBinding {
        return ASdkDialogWebGameBinding.inflate(inflater)
    }

    companion object {
        /**
         * Contexts that are not an AppCompatActivity are silently ignored. The URL doubles as the
         * fragment tag, and showNow commits the transaction immediately.
         */
        fun openDialog(context: Context, url: String) {
            (context as? AppCompatActivity?)?.let {
                MiniWebNormalDialog(url).showNow(
                    it.supportFragmentManager,
                    url
                )
            }
        }
    }
}
