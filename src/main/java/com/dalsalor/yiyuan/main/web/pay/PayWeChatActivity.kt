package com.dalsalor.yiyuan.main.web.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.databinding.ActivityWechatWebPayBinding
import com.dalsalor.yiyuan.utils.PayUtils
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.dalsalor.yiyuan.utils.StringUtils
import webview.AcceptTypeParser

class PayWeChatActivity : BTBaseActivity() {

    val binding by lazy { ActivityWechatWebPayBinding.inflate(layoutInflater) }

    companion object {

        fun jump(activity: Activity, url: String, host: String) {
            val intent = Intent(activity, PayWeChatActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("host", host)
            // Started for a result with request code 1010, so the calling activity gets an
            // onActivityResult when this screen finishes.
            activity.startActivityForResult(intent, 1010)
        }

        fun jump(context: Context, url: String, host: String, addFlag: Boolean) {
            val intent = Intent(context, PayWeChatActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("host", host)
            if (addFlag) {
                // Starting an activity from a Context that is not an Activity requires a new task,
                // so callers in that situation pass true.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1011) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setColor(this, Color.WHITE)

        setContentView(binding.root)

        var url = intent.getStringExtra("url")
        val host = intent.getStringExtra("host")

        AcceptTypeParser.configure(binding.webView)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // This url is the navigation target and shadows the extra read in onCreate.
                // Returning true stops the WebView from trying to load the scheme itself.
                if (url != null && url.contains("weixin://")) {
                    PayUtils.instance.openUrl(this@PayWeChatActivity, url)
                    return true
                }

                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        if (StringUtils.isNotEmpty(host)) {
            // The !! depends on StringUtils.isNotEmpty rejecting null.
            val headers = mapOf("Referer" to host!!)
            binding.webView.loadUrl(url ?: "", headers)
        } else {
            binding.webView.loadUrl(url ?: "")
        }
    }
}
