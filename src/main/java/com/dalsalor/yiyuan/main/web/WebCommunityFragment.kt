/*
 * Shows a community web page in a fragment's WebView and links it to the native title bar,
 * fullscreen video and browse-time reporting. newInstance puts the URL in the arguments, and
 * lazyLoad loads it. initWebView, called from onCreateView, sets up the clients, the settings and
 * a JsApi bridge that sends scroll offsets and title bar height requests back to this class.
 * Scroll offsets become a progress value read through getVerticalScrollProgress, and each change
 * posts an EventBus event. Both the URL and the duration tracker live in the companion, so every
 * instance shares them.
 */
package com.dalsalor.yiyuan.main.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentWebCommunityBinding
import com.dalsalor.yiyuan.dialog.VideoFullScreenDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.callback.TitleBarHeightListen
import com.dalsalor.yiyuan.main.web.callback.WebOnScroll
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.PageDurationTracker

import app.titlebar.VerticalScrollProgress

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 *@desc: 社区的web页面
 */
class WebCommunityFragment : BTBaseFragment(), TitleBarHeightListen, WebOnScroll,
    VerticalScrollProgress{
    companion object {
        private const val JUMP_URL = "jumpUrl"
        private const val KEY_TRACKDATA = "key_trackdata"

        /**
         * lazyLoad writes this and the duration tracker uses it as its key, so every instance
         * reports under the URL loaded most recently.
         */
        private var mUrl = ""

        /**
         * 社区页面浏览时长统计
         */
        private var communityPagerTimeUtils: PageDurationTracker? = null

        /**
         * The tracking data may be null; it is read lazily and later passed to the JsApi bridge.
         */
        fun newInstance(jumpurl: String, track: TrackData?): WebCommunityFragment {
            val bundle = Bundle()
            bundle.putString(JUMP_URL, jumpurl)
            bundle.putParcelable(KEY_TRACKDATA, track)
            val fragment = WebCommunityFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: FragmentWebCommunityBinding
    private var mCallback: CustomViewCallback? = null
    private var mJsApi: JsApi? = null
    private val mTrackData by lazy { arguments?.getParcelable<TrackData>(KEY_TRACKDATA) }
    /**
     * Captured when the fragment is built and compared in onResume to detect a login change made
     * while the page was away.
     */
    private var lastLoginStatus = UserManager.getInstance().isLoggedIn
    private var dialog: VideoFullScreenDialog? = null //嵌套全屏dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWebCommunityBinding.inflate(inflater, container, false)
        initWebView()
        return mBinding.root
    }

    private fun initWebView() {
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mBinding.loadingView.visibility = View.GONE
                // Each finished page starts from progress 0, which lets onScroll accept the next
                // offset whatever value the previous page left behind.
                oldScrollProgress = 0f
                refreshTitleBar()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                mBinding.loadingView.visibility = View.GONE
            }

        }
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onHideCustomView() {
                // The WebView's callback is notified before the dialog holding the custom view is
                // dismissed.
                if (mCallback != null) {
                    mCallback?.onCustomViewHidden()
                }
                showVideoFullScreen(false, null)
                super.onHideCustomView()
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback) {
                mCallback = callback
                showVideoFullScreen(true, view)
                super.onShowCustomView(view, callback)
            }

        }
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.useWideViewPort = true // 将图片调整到适合webView的大小
        mBinding.webView.settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        // The bridge reports scroll offsets and title bar height requests to this fragment; a
        // close request from the page finishes the whole activity.
        mJsApi = JsApi.addJavascriptObject(mBinding.webView, requireActivity(), mTrackData)
        mJsApi?.setWebOnScroll(this)
        mJsApi?.setTitleBarListener(this)
        mJsApi?.setCloseWeb { activity?.finish() }
        mBinding.webView.settings.builtInZoomControls = true
        mBinding.webView.settings.textZoom = 100
        mBinding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS //适应内容大小
        mBinding.webView.settings.savePassword = true
        mBinding.webView.settings.saveFormData = true
        mBinding.webView.settings.setGeolocationEnabled(true)
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.requestFocus()
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
    }

    /**
     * 网页视频的全屏
     */
    private fun showVideoFullScreen(fullScreen: Boolean, view: View?) {
        // A show request with a null view falls into the else branch and dismisses any open
        // dialog.
        if (fullScreen && view != null) {
            dialog = VideoFullScreenDialog(requireContext(), view)
            dialog?.show()
        } else {
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * Any post with this tag reloads the page on the main thread, and the message text is ignored.
     */
    @Subscriber(tag = "refresh_web_fragment", mode = ThreadMode.MAIN)
    private fun refresh(message: String) {
        mBinding.webView.reload()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // A missing argument loads an empty string.
        val jumpUrl = requireArguments().getString(JUMP_URL) ?: ""
        mBinding.webView.loadUrl(jumpUrl)
        mUrl = jumpUrl
    }

    override fun onTitleBarHeight(): Int {
        // The status bar height is converted to dp, then 50 is added; a 24 dp status bar gives 74.
        return DimensionUtils.pxToDp(
            requireContext(),
            BTApp.getStatusBarHeight(requireContext())
        ) + 50
    }

    override fun onResume() {
        // Reloading lets the page pick up the new login state.
        if (lastLoginStatus != UserManager.getInstance().isLoggedIn) {
            mBinding.webView.reload()    // 登录状态变化时重新加载webView
        }

        lastLoginStatus = UserManager.getInstance().isLoggedIn
        // 每次回到页面重新开始计时
        communityPagerTimeUtils = PageDurationTracker()
        // A new tracker replaces the old one on every resume, so the duration counts only from
        // this resume.
        communityPagerTimeUtils?.startPage(true, true, mUrl)
        super.onResume()
    }

    // 埋点时长统计
    override fun onPause() {
        super.onPause()
        reportCommunityBrowseData()
    }

    private fun reportCommunityBrowseData() {
        // The running time is added for mUrl and then popped; with no tracker, 0 is reported.
        communityPagerTimeUtils?.accumulateDuration(mUrl)
        val communityStatTime = communityPagerTimeUtils?.popDuration(mUrl) ?: 0L
        mJsApi?.reportCommunityStatTime(communityStatTime, false)
    }

    private var oldScrollProgress = 1f // 默认1f, 页面加载完成后置0

    override fun getVerticalScrollProgress() = oldScrollProgress

    // 滑动距离按300换算为标题栏进度，超过1且上次也超过1时不再刷新
    override fun onScroll(offset: Int) {
        // An offset of 150 gives 0.5. An offset of 600 gives 2.0, which is accepted because the
        // previous value 0.5 is at most 1. An offset of 900 gives 3.0, which is dropped because
        // both it and the stored 2.0 exceed 1.
        val scrollProgress = (offset.toFloat() / 300).takeIf { it <= 1f || oldScrollProgress <= 1f }
        if (scrollProgress != null) {
            oldScrollProgress = scrollProgress
            refreshTitleBar()
        }
    }

    private fun refreshTitleBar() {
        // The payload is empty; the progress value itself is exposed through
        // getVerticalScrollProgress.
        EventBus.getDefault().post("", "refresh_gamers_circle_title_bar")
    }
}
