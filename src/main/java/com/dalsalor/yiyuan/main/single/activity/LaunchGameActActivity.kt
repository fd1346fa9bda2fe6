/*
 * Shows a web page in a WebView, with a title bar describing the game currently held by
 * SpreadGameGiftHelper. The "url" extra passed by jump drives initViewProperty, which fills the
 * title bar through loadGameInfo, then wires the WebView client and a JsApi bridge before loading
 * the page. For H5 games the title bar offers direct play; otherwise setupGameDownloadStyle and
 * setupDownloadButton bind a stored or new DownloadEntity to the download button. Back presses
 * walk the WebView history before closing, and onDestroy releases the bridge and the WebView.
 */
package com.dalsalor.yiyuan.main.single.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.view.download.DefaultDownloadStyle
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.databinding.ActivityLaunchActWebBinding
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.manager.SpreadGameGiftHelper
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.StringUtils
import com.norteria.kapaiougdt00.R
import com.norteria.webgame.R as WebGameR
import app.util3.ToastUtil
import r0.AcceptTypeParser
import z3.ImageLoaders

class LaunchGameActActivity : BaseActivity() {
    lateinit var mBinding: ActivityLaunchActWebBinding
    lateinit var mJsApi: JsApi

    companion object {
        @JvmStatic
        fun jump(context: Context, url: String?) {
            // With no network the screen is never opened and only a toast is shown; a null url
            // still starts the activity.
            if (!AppSessionHelper.isNetworkConnected(context)) {
                ToastUtil.show(context, "请检查网络状态")
                return
            }
            val intent = Intent(context, LaunchGameActActivity::class.java).apply {
                putExtra("url", url)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated and set before super.onCreate, so mBinding is ready before the
        // base class runs.
        mBinding = ActivityLaunchActWebBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() = Unit

    override fun initViewProperty() {
        // A missing url returns before anything is wired, which leaves mJsApi unassigned.
        if (intent.getStringExtra("url") == null) return
        val url = intent.getStringExtra("url")
        AppLogUtil.logInfo("WebActivity", "WebActivity url : $url")

        // loadGameInfo may call finish(), but this method keeps going and still sets up the
        // WebView.
        loadGameInfo()
        mBinding.titleLayout.titleBack.setOnClickListener {
            if (mBinding.webView.canGoBack()) mBinding.webView.goBack() else finish()
        }

        AcceptTypeParser.configure(mBinding.webView)
        mBinding.webView.webViewClient = object : WebViewClient() {
            // Only page completion matters here: the loading overlay is hidden once the first page
            // finishes.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = Unit
            override fun onPageFinished(view: WebView?, url: String?) {
                mBinding.loadingView.visibility = View.GONE
            }
        }

        // The bridge gets its own TrackData, and a close request from the page finishes the
        // activity.
        mJsApi = JsApi.addJavascriptObject(
            mBinding.webView,
            this,
            createDownloadTrack()
        ).also { api ->
            api.setCloseWeb { finish() }
        }

        url?.let { mBinding.webView.loadUrl(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With history, the key goes back a page and is consumed; without it, the activity
        // finishes and the key still reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
                return true
            }
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check is needed because a null url leaves mJsApi uninitialized.
        if (::mJsApi.isInitialized) mJsApi.unregister()
        // The WebView is detached from its parent before it is destroyed.
        if (mBinding.webView.parent != null) {
            (mBinding.webView.parent as ViewGroup).removeView(mBinding.webView)
        }
        with(mBinding.webView) {
            isFocusable = true
            removeAllViews()
            clearHistory()
            destroy()
        }
    }

    override fun onPause() {
        // The WebView is paused before the activity and resumed after it, mirroring the lifecycle
        // order.
        mBinding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.onResume()
    }

    /**
     * Each call builds a new TrackData stamped with the stack path at that moment.
     */
    fun createDownloadTrack(): TrackData =
        TrackData.create().withDefaults().also { it.stack = TrackStackHelper.buildStackPath() }

    fun setupH5Game(gameData: SingleSpreadGameBean) {
        mBinding.titleLayout.directPlayGame
            .setGame(this, gameData, createDownloadTrack(), "单游戏全屏")
    }

    fun setupGameDownloadStyle(gameData: SingleSpreadGameBean) {
        mBinding.titleLayout.titleBtnDownload.setOnCustomStyle(DefaultDownloadStyle(BTApp.getContext()))
        setupDownloadButton(gameData)
    }

    fun setupDownloadButton(gameData: SingleSpreadGameBean?) {
        // With null game data or an empty download url, the button is left unbound.
        gameData ?: return

        if (StringUtils.isEmpty(gameData.downloadUrl)) return

        // An entity already stored for this gameId is reused, so its saved status and progress
        // show; otherwise a new one starts at status 0.
        val existingEntity = DownloadEntityManager.getInstance(BTApp.getContext())
            .findByGameId(gameData.gameId)
        val isNewEntity = existingEntity == null
        val entity = existingEntity ?: DownloadEntity().apply {
            gameId = gameData.gameId
            url = gameData.downloadUrl
            icon = gameData.gameIcon
            status = 0
            gameName = gameData.gameName
            packageType = gameData.packageType
        }

        // Package name and md5 are always refreshed from the latest game data, even on a stored
        // entity.
        entity.apply {
            packageName = gameData.packageName
            md5 = gameData.md5code
        }

        mBinding.titleLayout.titleBtnDownload.apply {
            bindDownload(entity, createDownloadTrack(), 0) { _, _, _ -> }

            // Only a new entity is forced to state 0; a stored one keeps its own state.
            if (isNewEntity) setState(0)

            setOnCustomStyle { status, progress, progressBar, textView, text ->
                if (status != 3 && status != 8) {
                    mBinding.titleLayout.titleBtnDownload.applyState(status)
                    if (status == 0) {
                        mBinding.titleLayout.titleBtnDownload
                            .setDrawableAndColor(R.drawable.shape_app_gradient_r4, R.color.white)
                    }
                } else {
                    textView.text = "打开"
                    textView.setTextColor(
                        ContextCompat.getColor(
                            BTApp.getContext(),
                            WebGameR.color.appColor
                        )
                    )
                    progressBar.progressDrawable = ContextCompat.getDrawable(
                        BTApp.getContext(),
                        R.drawable.bg_border_radius_4_app_color
                    )
                }
            }
        }

        // A stored entity already at status 3 or 8 gets its "打开" text at once.
        if (entity.status == 3 || entity.status == 8) {
            mBinding.titleLayout.titleBtnDownload.setCurrentText("打开")
        }
    }


    fun loadGameInfo() {
        val giftBean = SpreadGameGiftHelper.currentGiftBean
        // Missing gift data or a gameId of 0 ends the screen with a toast.
        if (giftBean == null || giftBean.gameId == 0) {
            ToastUtil.show(this, "游戏信息异常")
            finish()
            return
        }

        mBinding.titleLayout.titleTvGameName.text = giftBean.gameName

        ImageLoaders.loadImage(mBinding.titleLayout.titleIvGameIcon,giftBean.gameIcon,null)
        val isH5Game = giftBean.isH5Game
        // H5 games show the direct-play control and hide the download button; other games show the
        // reverse.
        mBinding.titleLayout.titleBtnDownload.visibility = if (isH5Game) View.GONE else View.VISIBLE
        mBinding.titleLayout.directPlayGame.visibility = if (isH5Game) View.VISIBLE else View.GONE

        if(isH5Game)
            setupH5Game(giftBean)
        else
            setupGameDownloadStyle(giftBean)

    }
}
