/*
 * Hosts a fixed welfare-center page in a WebView, loaded once as soon as the view is created, with
 * a JsApi bridge that carries track data named for this page. It reloads the page when the login
 * flag flips, checked each time the user LiveData emits. Resume, pause and hidden changes are
 * broadcast as tagged EventBus string events. The "reload_welfare_center" event is throttled to
 * once per 200 ms, while "welfare_pager_onresume" is always sent. Links using the payment or
 * messaging app schemes are opened through an intent, or answered with a toast when that app is
 * not installed.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentHome3Binding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.CallbackHelper
import com.norteria.webgame.util.PackUtils
import config.AppConfig
import org.simple.eventbus.EventBus

class WelfareCenterFragment : BTBaseFragment() {

    private lateinit var mBinding: FragmentHome3Binding

    /**
     * Kept so the bridge can be unregistered in onDestroy.
     */
    private var jsApi: JsApi? = null
    /**
     * Time of the last "reload_welfare_center" post. It starts at 0, so the first call always
     * posts.
     */
    private var lastReloadTime = 0L
    /**
     * Login state captured at construction. Only reloadIfLoginChanged compares and updates it.
     */
    private var wasLoggedIn: Boolean = UserManager.instance.isLoggedIn

    private fun reloadIfLoginChanged() {
        if (wasLoggedIn != UserManager.instance.isLoggedIn) {
            // Uses loadUrl with a freshly built url rather than reload, so the tab parameter
            // reflects the current AppConfig.extendsMode.
            mBinding.webView.loadUrl(getWelfareUrl())
        }
        wasLoggedIn = UserManager.instance.isLoggedIn
    }

    private fun notifyPagerResumed() {
        // For example, onResume followed by onHiddenChanged(false) 150 ms later skips the second
        // reload event, but both calls still post "welfare_pager_onresume".
        if (System.currentTimeMillis() - lastReloadTime > 200) {
            lastReloadTime = System.currentTimeMillis()
            EventBus.getDefault().post("", "reload_welfare_center")
        }
        EventBus.getDefault().post("", "welfare_pager_onresume")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentHome3Binding.inflate(inflater, container, false)
        initView()
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        observeUserData()
        return mBinding.root

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the bridge created in initView. If initView never ran, jsApi is still null
        // and nothing happens.
        jsApi?.unregister()
    }
    private fun openIntentUrl(url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
        // Always returns true, which tells the WebView the url was handled and must not be loaded
        // in the page.
        return true

    }

    /**
     * Show and hide transactions call this instead of onResume and onPause, so the same resume and
     * pause events are posted from here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            notifyPagerResumed()
        } else {
            EventBus.getDefault().post("", "welfare_pager_onpause")
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post("", "welfare_pager_onpause")
    }

    override fun onResume() {
        super.onResume()
        notifyPagerResumed()

        // While no user is logged in, the shared callback in CallbackHelper is cleared.
        if (!AppSessionHelper.isLoggedIn()) {
            CallbackHelper.instance.setCallback(null)
        }
    }
    private fun onLoginChanged() {
        reloadIfLoginChanged()
    }


    private fun observeUserData() {
        // Any user-data emission triggers the check, but a reload happens only when the login flag
        // differs from wasLoggedIn. Profile updates with an unchanged login state leave the page
        // alone.
        UserManager.instance.userDataLiveData.observe(viewLifecycleOwner) {
            onLoginChanged()
        }
    }
    private fun getTrackData(): TrackData {
        return TrackData.create().withDefaults().withName("福利中心")
    }
    private fun getWelfareUrl(): String {
        val extendsMode = AppConfig.extendsMode
        // The tab query parameter carries AppConfig.extendsMode.
        val url = "https://share.web.example/welfare/center?&tab=$extendsMode"
        AppLogUtil.logDebug("---WelfareCenterFragment---", "跳转的url = $url")
        return url
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                mBinding.loadingImage.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                mBinding.loadingImage.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancels the load on any SSL error instead of proceeding.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // An empty url becomes null, so neither scheme check matches and default handling
                // applies.
                val startUrl = url?.takeIf { it.isNotEmpty() }

                // For this scheme the WebView never loads the url itself. It returns true after
                // the toast, and openIntentUrl also returns true.
                if (startUrl?.contains("alipays://") == true) {
                    return if (!PackUtils.isZFBAvilible(requireContext())) {
                        Toast.makeText(requireContext(), "未安装支付宝！", Toast.LENGTH_LONG).show()
                        true
                    } else {
                        openIntentUrl(startUrl)
                    }
                }

                if (startUrl?.contains("weixin://") == true) {
                    return if (!PackUtils.isWeixinAvilible(requireContext())) {
                        Toast.makeText(requireContext(), "未安装微信！", Toast.LENGTH_LONG).show()
                        true
                    } else {
                        openIntentUrl(startUrl)
                    }
                }

                // Any other url gets the default WebViewClient behavior.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }

        mBinding.webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            val trackData = getTrackData()
            // Unlike WebFragment, no scroll listener is attached to this bridge.
            jsApi = JsApi.addJavascriptObject(mBinding.webView, requireActivity(), trackData)

            // 设置可以支持缩放
            setBuiltInZoomControls(true)
            textZoom = 100
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            savePassword = true
            saveFormData = true
            // 启用地理定位
            setGeolocationEnabled(true)
            domStorageEnabled = true
        }
        mBinding.webView.requestFocus()
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // The page loads right away during view creation, not lazily.
        mBinding.webView.loadUrl(getWelfareUrl())
    }

    companion object Factory {
        /**
         * Arguments are an empty Bundle, because the url is built internally by getWelfareUrl.
         */
        fun newInstance(): WelfareCenterFragment {
            val fragment = WelfareCenterFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
