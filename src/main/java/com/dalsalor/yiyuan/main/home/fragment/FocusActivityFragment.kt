/*
 * Shows a web page in a WebView, with a JavaScript bridge attached, inside a fragment whose URL is
 * kept in its arguments. onCreateView inflates the binding, restores the URL, sets up and loads
 * the WebView in initView, then watches user data so the page reloads when the login state flips.
 * Each time the fragment resumes or is shown again, it posts a "reload_focus_game" event, at most
 * once per 200 ms.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentHomeFocusActivitiesBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.manager.UserManager
import com.growingio.android.sdk.autoburry.VdsAgent

import org.simple.eventbus.EventBus

class FocusActivityFragment : BTBaseFragment() {

    private lateinit var mBinding: FragmentHomeFocusActivitiesBinding

    /**
     * Login state captured when the fragment is constructed; each user-data change is compared
     * against it.
     */
    private var lastLoginState: Boolean = UserManager.getInstance().isLoggedIn
    private var initialized: Boolean = false
    /**
     * Time of the last posted reload event; starting at 0 means the first call always posts.
     */
    private var lastReloadTime = 0L

    private var url: String = ""
    private var jsApi: JsApi? = null

    fun setUrl(url: String) {
        this.url = url
        // Saving into arguments lets onCreateView restore the URL when the fragment is recreated;
        // if arguments is null, only the field keeps it.
        arguments?.putString(KEY_URL, url)
    }

    fun createTrackData(): TrackData {
        return TrackData.create().withName("重点活动")
    }

    fun onUserChanged() {
        reloadIfLoginChanged()
    }

    fun observeUserData() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view; this must run
        // after onCreateView has created the view.
        UserManager.getInstance().userDataLiveData.observe(viewLifecycleOwner) {
            onUserChanged()
        }
    }

    /**
     * 用户登录状态变化时刷新页面
     */
    fun reloadIfLoginChanged() {
        // Reloads only on a flip (for example false to true on login); repeated updates with the
        // same state leave the page alone.
        if (lastLoginState != UserManager.getInstance().isLoggedIn) {
            mBinding.webView.reload()
        }
        // Records the current state so the next change is compared against it.
        lastLoginState = UserManager.getInstance().isLoggedIn
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        mBinding.webView.apply {
            // The loading view is shown when a page starts and hidden when it finishes, so it
            // covers every navigation, reloads included.
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    mBinding.loadingView.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(mBinding.loadingView, View.VISIBLE)
                    super.onPageStarted(view, url, favicon)
                }
                override fun onPageFinished(view: WebView?, url: String?) {
                    mBinding.loadingView.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(mBinding.loadingView, View.GONE)
                    super.onPageFinished(view, url)
                }
            }
            val trackData = createTrackData()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    VdsAgent.onProgressChangedStart(view, newProgress)
                    super.onProgressChanged(view, newProgress)
                    VdsAgent.onProgressChangedEnd(view, newProgress)
                }
            }
            settings.javaScriptEnabled = true
            //自适应屏幕
            settings.useWideViewPort = true
            //设置加载进来的页面自适应手机屏幕
            settings.loadWithOverviewMode = true

            // Registered before loadUrl so page scripts can reach the bridge from the first load;
            // the handle is kept so onDestroy can unregister it.
            jsApi = JsApi.addJavascriptObject(this, requireActivity(), trackData)
            //设置出现缩放工具
            settings.builtInZoomControls = true
            //设置网页字体为默认大小
            settings.textZoom = 100
            //自适应屏幕布局
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            //设置用户可保存密码
            settings.savePassword = true
            //设置用户可保存从窗体输入的内容
            settings.saveFormData = true
            //定位功能
            settings.setGeolocationEnabled(true)
            //开启本地DOM对象缓存
            settings.domStorageEnabled = true
            requestFocus()
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Uses the fragment's url field, not the lambda's, which stays empty unless setUrl or
            // the arguments supplied one.
            loadUrl(this@FocusActivityFragment.url)
        }
        initialized = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentHomeFocusActivitiesBinding.inflate(inflater, container, false)
        // A URL in the arguments overrides the field, which covers recreation.
        arguments?.getString(KEY_URL)?.let { url = it }
        // initView reads mBinding, so it must run after inflation.
        initView()
        observeUserData()
        return mBinding.root
    }

    override fun onDestroy() {
        initialized = false
        super.onDestroy()
        jsApi?.unregister()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            postReloadEvent()
        }
    }

    override fun onResume() {
        super.onResume()
        postReloadEvent()
    }

    fun postReloadEvent() {
        // If onResume posts at 1000 ms and onHiddenChanged(false) follows at 1150 ms, the second
        // call is within 200 ms and is skipped.
        if (System.currentTimeMillis() - lastReloadTime > 200L) {
            lastReloadTime = System.currentTimeMillis()
            EventBus.getDefault().post("", "reload_focus_game")
        }
    }

    companion object Factory {
        private const val KEY_URL = "url"

        fun createInstance(): FocusActivityFragment {
            return FocusActivityFragment().apply {
                // An empty Bundle is set up front so setUrl has somewhere to store the URL.
                arguments = Bundle()
            }
        }
    }
}
