/*
 * Drives a pull-down second floor on the home refresh layout: a web page behind the header that
 * opens when the user drags past the two-level threshold. updateStatus sets whether two-level mode
 * is on and its drag and trigger rates, and for a Preview it loads the tip image and page URL. The
 * refresh listener then sends every state change to the spinner, tips, view-model flag and
 * tracking code, and every header move to the tip offsets and the header fade. The flags
 * previewShown and loadTimedOut are reset on each preview load and decide whether the spinner
 * shows. The bridge's preview callback sets previewShown and opens the floor, and a change in
 * login state reloads the page.
 */
package com.dalsalor.yiyuan.main.home.view.second_floor

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.databinding.FragmentRecommendMainBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.viewmodel.InitMainViewModel
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.loadImage
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.norteria.kapaiougdt00.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import wendu.dsbridge.DWebView

/**
 * All listeners are wired in init, so the binding's views must already exist; this class only
 * changes views that the binding owns.
 */
class SecondFloor constructor(
    private val mBinding: FragmentRecommendMainBinding,
    private val onRefresh: () -> Unit,
) {
    /**
     * Last value given to updateStatus; updateRefreshHeader reads it so the header fades only
     * while a Preview is active.
     */
    private var status: SecondFloorStatus = SecondFloorStatus.IdleStatus
    /**
     * Only ever set to true, so the automatic open runs at most once for each instance.
     */
    private var secondFloorTriggered = false
    private var previewShown = false
    /**
     * Set 7 seconds after a page finishes loading, so the spinner hides even if the preview
     * callback never comes.
     */
    private var loadTimedOut = false

    // 记录上次的登录状态
    private var loggedIn = false

    /**
     * Null when the host is not MainActivity; every use goes through ?. so the tab flag is skipped
     * there.
     */
    private val parentViewModel: InitMainViewModel? by lazy {
        val context = mBinding.root.context
        if (context is MainActivity) {
            ViewModelProvider(context)[InitMainViewModel::class.java]
        } else {
            null
        }
    }

    init {
        adjustRefreshLayoutHeight()
        setupRefreshListener()
        setupWebView(mBinding.secondFloor.secondFloorContent)
        setupListeners()
    }

    private fun adjustRefreshLayoutHeight() {
        // Example: at density 3, 56dp is 168px, so an 800px layout becomes 968px with 168px of
        // bottom padding, and the content area keeps its 800px.
        val headerPadding = DimensionUtils.intDpToPx(56)
        // The layout has no height before its first layout pass, so it is extended after it.
        mBinding.refreshLayout.doOnLayout { view ->
            view.layoutParams = view.layoutParams.also { it.height = view.height + headerPadding }
            view.setPadding(0, 0, 0, headerPadding)
        }
        mBinding.secondFloor.errorView.isVisible = false
    }

    /**
     * All four state handlers receive the same newState, so each one decides only from the state
     * it is given.
     */
    private fun setupRefreshListener() = mBinding.refreshLayout.setOnMultiListener(
        object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) = onRefresh.invoke()

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                updateLoadingView(newState)
                updateTips(newState)
                handleViewModelState(newState)
                onTwoLevelReleased(newState)
            }

            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                extendHeight: Int
            ) {
                moveTipPositionByOffset(offset)
                updateRefreshHeader(percent)
            }
        }
    )

    private fun isTwoLevelState(): Boolean = mBinding.refreshLayout.state == RefreshState.TwoLevel

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: DWebView): Unit = webView.settings.run {
        // 保存密码
        savePassword = true
        // 保存表单数据
        saveFormData = true
        // 设置此属性，可任意比例缩放
        useWideViewPort = true
        // 启用DOM存储
        domStorageEnabled = true
        // 设置javaScript是否可用
        javaScriptEnabled = true
        // 是否启用缩放
        builtInZoomControls = true
        // 缩放至屏幕的大小
        loadWithOverviewMode = true
        // 设置webview是否可以打开window.open的窗口
        javaScriptCanOpenWindowsAutomatically = true
        // 设置文本缩放比例，禁止文字缩放
        textZoom = 100
        // 设置渲染效果，自适应屏幕
        layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // 设置定位
        setGeolocationEnabled(true)

        // 添加js桥接初始化
        val activity = webView.context as? Activity ?: return
        // The bridge call returns a nullable object, so the close and preview callbacks are
        // installed only when it is non-null.
        JsApi.addJavascriptObject(webView, activity, TrackData("首页", "二楼"))?.apply {
            setCloseWeb {
                scheduleReload()
            }

            // When the page reports its preview is shown, the spinner is hidden and the second
            // floor opens without a drag.
            secondFloorPreviewHandler = object : PreviewShownHandler {
                override fun onShown() {
                    previewShown = true
                    updateLoadingView()
                    openSecondFloor()
                }
            }
        }

        // Runs after every finished page, including reloads, but only loadPreview clears
        // loadTimedOut, so the spinner stays suppressed until the next preview.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webView.postDelayed({
                    loadTimedOut = true
                    updateLoadingView()
                }, 7000)
            }
        }
    }

    /**
     * Clearing both flags first makes the spinner eligible again for the new page.
     */
    private fun loadPreview(status: SecondFloorStatus.Preview) {
        previewShown = false
        loadTimedOut = false

        mBinding.secondFloor.ivTips.loadImage(status.image)
        mBinding.secondFloor.secondFloorContent.loadUrl(status.url)
    }

    private fun onTwoLevelReleased(newState: RefreshState) = when (newState) {
        RefreshState.TwoLevelReleased -> {
            GGSMD.trackHomeSecondFloorView()
        }

        else -> Unit
    }

    /**
     * The default argument reads the live state, so the callbacks that lie outside the refresh
     * listener can refresh the spinner. It shows only in the three two-level states, and only
     * while neither flag is set.
     */
    private fun updateLoadingView(refreshState: RefreshState = mBinding.refreshLayout.state) {
        val show = when (refreshState) {
            RefreshState.ReleaseToTwoLevel, RefreshState.TwoLevelReleased, RefreshState.TwoLevel -> !previewShown && !loadTimedOut
            else -> false
        }
        mBinding.secondFloor.viewLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Posting defers the reload to the root view's message queue instead of running it inside the
     * calling callback.
     */
    private fun scheduleReload() = mBinding.root.post { reloadWebView() }

    private fun reloadWebView() = mBinding.secondFloor.secondFloorContent.reload()

    /**
     * Opening the floor marks the community tab as open, and both finishing and returning to None
     * clear it.
     */
    private fun handleViewModelState(newState: RefreshState) {
        when (newState) {
            RefreshState.TwoLevelReleased -> {
                parentViewModel?.setCommunityTabOpen(true)
            }

            RefreshState.TwoLevelFinish, RefreshState.None -> {
                parentViewModel?.setCommunityTabOpen(false)
            }

            else -> Unit
        }
    }

    /**
     * Example fade: percent 1.0 gives alpha 1, 1.25 gives (1.5-1.25)*2 = 0.5 and 1.5 gives 0, so
     * the alpha is continuous at both ends of the range.
     */
    private fun updateRefreshHeader(percent: Float) {
        val alpha = when {
            status !is SecondFloorStatus.Preview -> 1f
            percent < 1f -> 1f
            percent in 1f..1.5f -> (1.5f - percent) * 2f
            else -> 0f
        }
        mBinding.secondFloor.secondFloorHeader.alpha = alpha
        mBinding.secondFloor.secondFloorRefreshHeaderMask.alpha = alpha
    }

    private fun openSecondFloor() {
        if (secondFloorTriggered) return
        secondFloorTriggered = true
        mBinding.root.post {
            mBinding.refreshLayout.startRefreshAnimation(1.8f, 2000)
        }
    }

    /**
     * Keeps the bottom edges of the tips and the mask on the header offset: with an offset of 300
     * and a height of 100, translationY is 200.
     */
    private fun moveTipPositionByOffset(offset: Int) {
        mBinding.secondFloor.secondFloorTips.translationY =
            (offset - mBinding.secondFloor.secondFloorTips.height).toFloat()

        mBinding.secondFloor.secondFloorRefreshHeaderMask.translationY =
            offset - mBinding.secondFloor.secondFloorRefreshHeaderMask.height.toFloat()
    }

    /**
     * The login observer is registered only when the host is MainActivity, while the retry button
     * is wired in every case.
     */
    private fun setupListeners() {
        mBinding.secondFloor.retryButton.setOnClickListener { scheduleReload() }
        val activity = mBinding.root.context as? MainActivity ?: return
        UserManager.getInstance().userDataLiveData.observe(activity) {
            val isLoggedIn = UserManager.getInstance().isLoggedIn
            // loggedIn starts out false, so the first emission for a user who is already logged in
            // also reloads the page.
            if (loggedIn != isLoggedIn) {
                loggedIn = isLoggedIn
                mBinding.secondFloor.secondFloorContent.reload()
            }
        }
    }

    /**
     * The tips fade out over 500ms on release and are set back to full alpha on None; the arrow
     * image switches between the release and pull-down drawables.
     */
    private fun updateTips(newState: RefreshState) {
        val tips = mBinding.secondFloor.secondFloorTips
        if (newState == RefreshState.TwoLevelReleased) {
            tips.animate().alpha(0f).setDuration(500)
        } else if (newState == RefreshState.None) {
            tips.alpha = 1f
        }

        val pullDownTips = mBinding.secondFloor.ivSecondFloorActionTips
        if (newState == RefreshState.ReleaseToTwoLevel) {
            pullDownTips.setImageResource(R.drawable.ic_second_floor_release)
        } else if (newState == RefreshState.None || newState == RefreshState.ReleaseToRefresh) {
            pullDownTips.setImageResource(R.drawable.ic_second_floor_pull_down)
        }
    }

    // 更新首页二楼状态
    fun updateStatus(status: SecondFloorStatus) {
        // The rates are applied before loadPreview runs. IdleStatus disables two-level mode, and
        // Dragging enables it without loading any page.
        this.status = status

        val enable = status != SecondFloorStatus.IdleStatus
        mBinding.refreshLayout.setTwoLevelEnabled(enable)
        mBinding.refreshLayout.setDragHeightRate(status.dragHeightRate)
        mBinding.refreshLayout.setTriggerRate(status.triggerRate)

        if (status is SecondFloorStatus.Preview) {
            loadPreview(status)
        }

    }

    companion object

    /**
     * Lets the web bridge report that the preview is shown.
     */
    interface PreviewShownHandler {
        fun onShown()
    }

}
