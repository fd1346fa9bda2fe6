/*
 * Shows an arbitrary URL in a plain WebView. The URL comes from the "url" extra set by jump.
 * onCreate tints the status bar, sets the lazily inflated layout, and then initView configures the
 * WebView and loads the page.
 */
package com.norteria.webgame

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.norteria.webgame.databinding.ActWebNormalBinding
import com.norteria.webgame.util.H5GameEyes

class WebNormalActivity : AppCompatActivity() {
    /**
     * Inflated on first access, which happens in setContentView inside onCreate.
     */
    val binding: ActWebNormalBinding by lazy {
        ActWebNormalBinding.inflate(LayoutInflater.from(this))
    }

    companion object {
        /**
         * Unlike the game launchers, this sets no FLAG_ACTIVITY_NEW_TASK.
         */
        fun jump(context: Context, url: String) {
            val intent = Intent(context, WebNormalActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    private fun initView() {
        if (null == intent) return
        // A missing extra leaves the activity showing an empty WebView.
        val url = intent.getStringExtra("url") ?: return
        //自设client
        var webViewClient = WebViewClient()
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        binding.webView.webViewClient = webViewClient

        //自设置ChromeClient
        binding.webView.webChromeClient = WebChromeClient()
        //Web缩放 ：内置缩放
        binding.webView.settings.builtInZoomControls = true
        //缩放比例
        binding.webView.settings.setTextZoom(100);
        //单列显示：
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //自设自动保存密码
        binding.webView.settings.savePassword = true
        // JavaScript is not enabled here, so it stays at the WebView default.
        binding.webView.settings.saveFormData = true
        //启用地理定位
        binding.webView.settings.setGeolocationEnabled(true);
        //启用DOM存储
        binding.webView.settings.domStorageEnabled = true
        //设置获取焦点
        binding.webView.requestFocus()
        //js自动弹出窗口
        binding.webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)

        //加载url
        binding.webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        H5GameEyes.setStatusBarColor(this, Color.parseColor("#F2040404"))
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs after setContentView so the WebView is already attached when the URL loads.
        initView()
    }


}
