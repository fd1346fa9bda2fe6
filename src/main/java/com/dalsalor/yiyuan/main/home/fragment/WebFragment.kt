/*
 * Shows a WebView that loads the URL passed in the fragment arguments, but only when
 * UrlChecker.isAppUrl accepts it and only once lazyLoad runs. newInstance stores the URL and track
 * data in the arguments. onCreateView inflates the binding and calls initWebView, which sets up
 * the clients and settings and attaches JsApi with this fragment as its scroll listener. onScroll
 * stores each reported offset and posts it on EventBus. Full-screen video requests from the page
 * open and close a VideoFullScreenDialog. The page reloads on resume when the login state has
 * changed, and when an event tagged "refresh_web_fragment" arrives.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.main.TopicColorEvent
import com.dalsalor.yiyuan.databinding.FragmentWebviewBinding
import com.dalsalor.yiyuan.dialog.VideoFullScreenDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.main.web.callback.WebOnScroll
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.intDpToPxWithContext
import com.dalsalor.yiyuan.utils.web.UrlChecker
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * web页
 */
class WebFragment : BTBaseFragment(), WebOnScroll {
    private lateinit var mBinding: FragmentWebviewBinding
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Last offset reported through onScroll; other classes can read it, but only this fragment
     * writes it.
     */
    var scrollY = 0
        private set
    /**
     * Lazy, so the arguments set by newInstance are read on first use; it is null if no track data
     * was put there.
     */
    private val mTrackData: TrackData? by lazy { arguments?.getParcelable("key_trackdata") }

    //全屏的View
    private var fullScreenDialog: VideoFullScreenDialog? = null
    /**
     * Login state captured when the fragment is constructed; onResume compares against it to
     * notice a login or logout.
     */
    private var wasLoggedIn: Boolean = UserManager.instance.isLoggedIn


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so lazyLoad, the WebView callbacks and the subscribers must not
        // run before this assignment.
        mBinding = FragmentWebviewBinding.inflate(inflater, container, false)
        initWebView()
        return mBinding.root
    }

    override fun lazyLoad() {
        super.lazyLoad()
        val jumpUrl = requireArguments().getString("jumpUrl") ?: ""
        // 页面可调用 JsApi，只加载 APP 自己的网页
        if (UrlChecker.isAppUrl(jumpUrl)) mBinding.webView.loadUrl(jumpUrl)

    }

    private fun initWebView() {
        mBinding.webView.webViewClient = object : WebViewClient() {

            // 页面可调用 JsApi：APP 自己的网页在此打开，其他网站的链接交给浏览器
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning false lets the WebView load the app page itself.
                if (UrlChecker.isAppUrl(url)) return false
                // Other web URLs go to an external ACTION_VIEW intent, and runCatching swallows
                // any failure to start it. Returning true in every remaining case, null included,
                // stops the WebView from loading the URL.
                if (url != null && UrlChecker.isWebUrl(url)) runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 页面加载完成
                mBinding.loadingView.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // The loading view is also hidden on error, so it does not stay over a page that
                // failed to load.
                mBinding.loadingView.visibility = View.GONE

            }

        }
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onHideCustomView() {
                // The WebView is told the custom view is gone before the dialog holding it is
                // dismissed.
                customViewCallback?.onCustomViewHidden()
                showVideoFullScreen(false, null)
                super.onHideCustomView()
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback) {
                // The callback is kept so that onHideCustomView can report back to the WebView.
                customViewCallback = callback
                showVideoFullScreen(true, view)
                super.onShowCustomView(view, callback)
            }

        }

        mBinding.webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true;
            loadWithOverviewMode = true;

            // Registers the JsApi bridge with the activity and track data; its scroll reports
            // arrive in onScroll.
            JsApi.addJavascriptObject(mBinding.webView, requireActivity(), mTrackData)
                    .setWebOnScroll(this@WebFragment)

            // 设置可以支持缩放
            setBuiltInZoomControls(true)
            // Setting it to 100 keeps page text at its own size whatever font scale the system
            // uses.
            textZoom = 100
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS;
            savePassword = true
            saveFormData = true
            // 启用地理定位
            setGeolocationEnabled(true)
            domStorageEnabled = true
        }
        mBinding.webView.requestFocus()

        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
    }

    override fun onResume() {
        // Example: logged out at construction, user logs in elsewhere, so on return true differs
        // from false and the page reloads; the snapshot is then updated.
        if (wasLoggedIn != UserManager.instance.isLoggedIn) {
            mBinding.webView.reload()
        }
        wasLoggedIn = UserManager.instance.isLoggedIn
        super.onResume()
    }

    /**
     * Runs on the main thread for events with this tag; the message content is ignored.
     */
    @Subscriber(tag = "refresh_web_fragment", mode = ThreadMode.MAIN)
    private fun refresh(msg: String) {
        mBinding.webView.reload()
    }

    companion object Factory {
        fun newInstance(jumpUrl: String, trackData: TrackData?): WebFragment {
            val fragment = WebFragment()
            fragment.arguments = Bundle().apply {
                putString("jumpUrl", jumpUrl)
                putParcelable("key_trackdata", trackData)
            }
            return fragment
        }
    }

    override fun onScroll(scrollY: Int) {
        this@WebFragment.scrollY = scrollY
        // Posts the 300 dp threshold converted to pixels with the current offset under tag
        // "CHANGE_RECOMMEND_TOP_COLOR".
        EventBus.getDefault().post(
                TopicColorEvent(
                        300.intDpToPxWithContext(requireContext()),
                        scrollY
                ), "CHANGE_RECOMMEND_TOP_COLOR"
        )
    }

    /**
     * A true flag with a non-null view creates and shows a new dialog holding the video view; any
     * other case dismisses the current dialog and clears the reference.
     */
    private fun showVideoFullScreen(isFull: Boolean, view: View?) {
        if (isFull && view != null) {
            fullScreenDialog = VideoFullScreenDialog(requireContext(), view)
            fullScreenDialog?.show()
        } else {
            fullScreenDialog?.dismiss()
            fullScreenDialog = null
        }
    }
}
