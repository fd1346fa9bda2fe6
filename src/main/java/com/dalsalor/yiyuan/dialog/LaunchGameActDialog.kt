/*
 * Presents a full-screen, bottom-gravity promotional dialog for one SingleSpreadGameBean that back
 * presses and outside taps cannot close. onCreate builds the content (tags, tip animation, an
 * optional H5 page in the WebView, then either a direct-play view or a download button), wires the
 * click handlers and attaches tracking info once the root is posted. The dialog registers with
 * EventBus in onCreate and unregisters in dismiss, so the dismiss_launch_dialog subscriber is live
 * only while the dialog is open. The dialog is closed through the close image or through that
 * event, and the event also opens LaunchGameActActivity with the posted url.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.download.DefaultDownloadStyle
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.DialogActLaunchGameBinding
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackViewHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.single.activity.LaunchGameActActivity
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.manager.SpreadGameGiftHelper
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.PackageUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.report.DownloadEntityFactory
import com.norteria.kapaiougdt00.R
import constants.PrefKeys
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import webview.AcceptTypeParser

class LaunchGameActDialog(context: Activity, giftBean: SingleSpreadGameBean): Dialog(context, R.style.LaunchGameDialog) {

    private var gameBean: SingleSpreadGameBean = giftBean
    private lateinit var binding: DialogActLaunchGameBinding
    private var activity: Activity = context
    /**
     * Holds the last 7 or 1 seen by the entity listener and starts at -1, so trackStartDownload
     * fires only for a status 1 that directly follows a recorded 7.
     */
    private var lastStatus: Int = -1

    init {
        binding = DialogActLaunchGameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)

        //设置dialog的宽高为屏幕的宽高
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        EventBus.getDefault().register(this)

        setCanceledOnTouchOutside(false)
        // Back presses and outside taps do not close the dialog, so closing goes through the close
        // image or the event handler.
        setCancelable(false)

        initContent()
        setupListeners()
        // Posted so the track info is attached after the content view is set, with a stack path
        // taken at that later moment.
        binding.root.post {
            val trackData = createTrackData()
            TrackViewHelper.attachTrackInfo(
                binding.root,
                trackData,
                null,
                gameBean.gameId,
                gameBean.gameName,
                gameBean.gameOs
            )
        }
    }

    private fun initContent() {
        binding.gameBean = gameBean
        NewTagBindingAdapter.instance.addTags(binding.container, gameBean.gameTagList, gameBean.hasChoicenessTagIcon())

        val tipImage = binding.ivTip
        SpreadGameGiftHelper.instance.showTipAnimation(
            activity, tipImage, gameBean
        )
        loadH5Page()
        updateViews()
    }

    private fun updateViews() {
        // Stays 0 if binding.gameBean is null, and the outstock report is still sent with the
        // constructor bean and 2 as its last argument.
        var packageType = 0
        binding.gameBean?.let {
            packageType = it.packageType
            // H5 games get the direct-play view instead of the download button, and the other view
            // is hidden so only one of the two shows.
            if (it.isH5Game) {
                binding.download.visibility = View.GONE
                binding.directPlayGame.visibility = View.VISIBLE
                bindDirectPlay(it)
            } else {
                binding.download.visibility = View.VISIBLE
                binding.directPlayGame.visibility = View.GONE
                setupDownloadButton(it)
            }
        }

        SpreadGameGiftHelper.instance.reportOutstock(gameBean, packageType, 2)
    }

    private fun setupListeners() {
        binding.gameLayout.setOnClickListener {
            SpreadGameGiftHelper.instance.jumpToGameDetail(activity, gameBean)
        }
        binding.closeImage.setOnClickListener {
            SpreadGameGiftHelper.instance.onCloseClick(gameBean)
            binding.webView.clearHistory()
            binding.webView.destroy()
            dismiss()
        }
    }

    private fun setupDownloadButton(bean: SingleSpreadGameBean) {
        binding.download.setOnCustomStyle(DefaultDownloadStyle(activity))
        // Download wiring runs before the installed check, so an installed package ends in state 8
        // with the 打开 text, overriding what bind set.
        setupDownload()
        if (!TextUtils.isEmpty(bean.packageName)) {
            val isAppInstalled = PackageUtils.isAppInstalled(activity, bean.packageName)
            if (isAppInstalled) {
                binding.download.setState(8)
                binding.download.setCurrentText("打开")
            }
        }
    }

    private fun setupDownload() {
        val gameId = gameBean.gameId

        // Without a download url, nothing is bound and no entity listener is attached, so the
        // button keeps only its custom style.
        if (StringUtils.isEmpty(gameBean.downloadUrl)) {
            return
        }
        var downloadEntity = DownloadEntityManager.getInstance(activity).findByGameId(gameId)

        // When no stored entity exists for the game id, firstOpen is true and a new entity is
        // built from the bean; after bind, the button is then forced to state 0 with the helper's
        // download text.
        val firstOpen = if (downloadEntity == null) {
            downloadEntity = DownloadEntityFactory.instance.fromSpreadGame(gameBean)
            true
        } else {
            false
        }

        binding.download.addEntityListener {
            // On status 0 the helper sets the text, and unless its tip is showing, a tap is
            // simulated through performClick 500 ms later.
            if (it.status == 0) {
                SpreadGameGiftHelper.instance.setDownloadText(binding.download)

                if (SpreadGameGiftHelper.instance.isTipShowing()) return@addEntityListener

                binding.root.postDelayed({
                    binding.download.performClick()
                }, 500)
            } else if (it.status == 7) {
                // The reports here and below pass 2 as their last argument, where LaunchGameDialog
                // passes 0.
                lastStatus = 7
                GGSMD.reportHomePauseDownloadClick(
                    downloadEntity!!.gameId,
                    downloadEntity.gameName,
                    downloadEntity.packageType,
                    2
                )
            } else if (it.status == 1) {
                if (lastStatus == 7) {
                    lastStatus = 1
                    GGSMD.trackStartDownload(
                        downloadEntity!!.gameId,
                        downloadEntity.gameName,
                        downloadEntity.packageType,
                        2
                    )
                }
            }
        }
        binding.download.bind(downloadEntity!!, createTrackData(), 0) { _, _, action ->
            SpreadGameGiftHelper.instance.reportGiftAction(action, gameBean)
        }
        if (firstOpen) {
            binding.download.setState(0)
            SpreadGameGiftHelper.instance.setDownloadText(binding.download)
        }

    }

    private fun bindDirectPlay(bean: SingleSpreadGameBean) {
        binding.directPlayGame.setGame(activity, bean, createTrackData(), "单游戏浮窗")
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)

    }

    @Subscriber(tag = "dismiss_launch_dialog", mode = ThreadMode.MAIN)
    private fun dismissDialog(url: String) {
        // An empty url is ignored and the dialog stays open; otherwise the url is saved under
        // singleGameActUrlKey before the activity starts and the dialog closes.
        if (StringUtils.isNotEmpty(url)) {
            MmkvPrefs.putString(PrefKeys.singleGameActUrlKey, url)
            LaunchGameActActivity.jump(activity, url)
            dismiss()
        }

    }

    /**
     * Builds TrackData with its stack set from TrackStackHelper.buildStackPath() at the time of
     * each call.
     */
    private fun createTrackData(): TrackData {
        val trackData = TrackData.create()
        trackData.stack = TrackStackHelper.buildStackPath()
        return trackData
    }

    private fun loadH5Page() {
        val initModel: InitModel? = InitDataManager.instance.initModel
        val h5GameLaunchUrl = initModel?.spreadJumpH5Url
        // A missing or empty spreadJumpH5Url leaves the WebView unconfigured and unloaded, and
        // loadingView keeps its initial visibility.
        if (h5GameLaunchUrl == null || !StringUtils.isNotEmpty(h5GameLaunchUrl)) return
        AcceptTypeParser.instance.configureWebView(binding.webView)
        JsApi.addJavascriptObject(binding.webView, activity, createTrackData())
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loadingView.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }
        binding.webView.loadUrl(h5GameLaunchUrl)


    }
}
