package com.norteria.webgame

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.norteria.webgame.databinding.ActivityWebPayBinding

class WebPayActivity : AppCompatActivity() {
    val binding: ActivityWebPayBinding by lazy { ActivityWebPayBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Request code that the startActivityForResult override below watches for.
         */
        const val PAY_RESULT = 10001

        fun jump(activity: Activity, url: String) {
            val intent = Intent(activity, WebPayActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }
    }

    //微信支付
    fun callH5Pay(url: String, payForResult: Int, activity: AppCompatActivity) {
        // An empty URL does nothing.
        if (url.isNotEmpty()) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            // A resolvable handler is started directly. Because activity is this screen, the
            // override then finishes it.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivityForResult(intent, payForResult)
                return
            }
            // Reached when no app resolves the intent. The start then throws
            // ActivityNotFoundException before the override's finish runs, so the exception is
            // logged here and the page stays open.
            Log.e("PayUtil", "callH5Pay begin " + url)
            try {
                activity.startActivityForResult(intent, payForResult)
                Log.e("PayUtil", "callH5Pay end")
            } catch (e: Throwable) {
                Log.e("PayUtil", " error:" + e.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // May be null; loading is skipped further down in that case.
        val url = intent.getStringExtra("url")
        //自设client
        val webViewClient = WebViewClient()
        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = WebChromeClient()

        binding.webView.settings.apply {
            javaScriptEnabled = true
            //设置此属性，可任意比例缩放。
            useWideViewPort = true
            //自适应屏幕
            loadWithOverviewMode = true
            builtInZoomControls = true
            textZoom = 100//缩放比例 100正常
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS //单列显示
            //自设置保存密码
            savePassword = true
            //自设置保存表单
            saveFormData = true
            //启用地理定位
            setGeolocationEnabled(true)
            //启用DOM存储
            domStorageEnabled = true
        }
        binding.webView.requestFocus()
        binding.webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webView.webViewClient = object : WebViewClient() {
            //重写点击事件
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    var payUrl: String? = null
                    if (url.contains("weixin://")) { //拦截微信支付链接
                        payUrl = url
                    }
                    if (payUrl != null) {
                        //this callback happened on Main thread
                        callH5Pay(payUrl, PAY_RESULT, this@WebPayActivity)
                        return true
                    }
                }
                // Every other URL falls through to the default handling, so the WebView loads it
                // itself.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }

    /**
     * Finishing only after super returns means a failed start, which throws, leaves the activity
     * open. Other request codes never finish it.
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        if (requestCode == PAY_RESULT) {
            finish()
        }
    }
}
