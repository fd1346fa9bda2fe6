/*
 * Hosts a full-width verification page in a WebView as tall as the screen, with JavaScript on and
 * a JsApi object registered under "1Yuan.VerifyMachine". The outcome arrives as a
 * VerifyMachineBean through the event-bus subscriber tagged "verifymachine_result". Any non-zero
 * ret shows a failure toast, the dialog is dismissed on every result, and only ret == 0 reaches
 * the ResultListener. Dismissal destroys the WebView and detaches it from its parent, and onStop
 * unregisters the JsApi.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.util3.ToastUtil
import com.dalsalor.yiyuan.bean.userinfo.VerifyMachineBean
import com.dalsalor.yiyuan.databinding.DialogVerifyMachineBinding
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.utils.ScreenSizeUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 人机验证对话框
 */
class VerifyMachineDialog(private var mActivity: Activity, private var url: String) : BTDialog(mActivity) {

    /**
     * Set in onCreate, which Dialog runs from the first show(); every later method dereferences it
     * with !!, so each of them relies on onCreate having run.
     */
    private var binding: DialogVerifyMachineBinding? = null
    private var resultListener: ResultListener? = null
    private var jsApi: JsApi? = null
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVerifyMachineBinding.inflate(LayoutInflater.from(context))
        // Removing the decor view padding lets the MATCH_PARENT width reach the screen edges.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window!!.attributes = lp
        setContentView(binding!!.root)
        // WebView 高度设为屏幕高度
        val layoutParams = binding!!.web.layoutParams
        (layoutParams as FrameLayout.LayoutParams).apply { height = ScreenSizeUtils.getScreenHeight(mActivity) }
        binding!!.web.layoutParams = layoutParams
        // 初始化Web浏览器
        binding!!.web.webViewClient = WebViewClient()
        binding!!.web.webChromeClient = VerifyWebChromeClient()
        // 配置web浏览器相关设置
        binding!!.web.settings.apply {
            javaScriptEnabled = true // 加载JavaScript
            useWideViewPort = true
            loadWithOverviewMode = true
            // The returned handle is kept so onStop can unregister the object from this WebView.
            jsApi = JsApi.addJavascriptObject(binding!!.web, mActivity, "1Yuan.VerifyMachine", null)
            //启动webView的缩放功能，缩放按钮会显示在界面上
            builtInZoomControls = true
            textZoom = 100
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        // 获取焦点
        binding!!.web.requestFocus()
        // 启用硬件加速
        binding!!.web.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // 是否启用JS的window.open(...)
        binding!!.web.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        binding!!.web.setBackgroundColor(Color.TRANSPARENT)
        setCanceledOnTouchOutside(false)
        binding!!.web.loadUrl(url)
    }

    override fun show() {
        super.show()
        // super.show() has already created the views, so this check only decides whether the
        // delayed alpha reset (2000 ms later) and the posted background clear get scheduled.
        if (mActivity.isDestroyed) {
            return
        }
        TaskUtils.instance.postDelayed2({ resetWebViewAlpha() }, 2000)
        binding!!.web.post { clearWebViewBackground() }
    }


    override fun dismiss() {
        // 销毁WebView
        super.dismiss()
        binding!!.web.isFocusable = true
        binding!!.web.removeAllViews()
        binding!!.web.clearHistory()
        binding!!.web.destroy()
        if (binding!!.web.parent != null) {
            (binding!!.web.parent as ViewGroup).removeView(binding!!.web)
        }
    }

    private fun clearWebViewBackground() {
        binding!!.web.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun resetWebViewAlpha() {
        binding!!.web.background.alpha = 0
    }

    fun setResultListener(resultListener: ResultListener?) {
        this.resultListener = resultListener
    }

    /**
     * Receives results posted with the tag "verifymachine_result" and delivered on the main
     * thread, as long as this object is registered with the event bus.
     */
    @Subscriber(tag = "verifymachine_result", mode = ThreadMode.MAIN)
    private fun verifyMachine(bean: VerifyMachineBean) {
        handleResult(bean)
    }

    override fun onStop() {
        super.onStop()
        if (jsApi != null) {
            jsApi!!.unregister()
        }
    }

    /**
     * Each result shows the toast when ret is non-zero and dismisses the dialog, but only ret == 0
     * reaches resultListener. For example, ret = 3 shows "验证失败" and closes with no callback.
     * Dismissal is skipped when the activity is destroyed or the window is null.
     */
    private fun handleResult(bean: VerifyMachineBean) {
        if (bean.ret != 0) {
            ToastUtil.show(mActivity, "验证失败")
        }
        if (!mActivity.isDestroyed && window != null) {
            mActivity.runOnUiThread { dismissDialog() }
        }
        if (resultListener != null && bean.ret == 0) {
            resultListener!!.onResult(bean)
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    interface ResultListener {
        fun onResult(bean: VerifyMachineBean)
    }

    class VerifyWebChromeClient : WebChromeClient() {
        /**
         * Progress updates are ignored and the title goes to the default handling; neither changes
         * the dialog.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {}
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }
    }
}
