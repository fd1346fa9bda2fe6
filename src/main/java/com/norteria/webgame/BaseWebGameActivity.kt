/*
 * Runs one H5 game in a WebView and links it to the host app's process. onCreate reads the launch
 * extras into fields and WebConstants, sets the orientation, binds WebProcessService, builds the
 * WebView with its JsApi bridge and then loads the url. The service connection hands the host
 * interface to JsApi and registers a callback with it. A splash with a progress bar covers the
 * page until the blank-page monitor reports that loading is done. A later intent with a different
 * url reloads this same screen, and a close broadcast, back press or destroy tears parts of it
 * down.
 */
package com.norteria.webgame

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.norteria.webgame.bean.JumpToAppBean
import com.norteria.webgame.databinding.ActWebGameBinding
import com.norteria.webgame.domin.CallBackListener
import com.norteria.webgame.domin.WebLoadingFinishListener
import com.norteria.webgame.helper.ShortCutHelper
import com.norteria.webgame.helper.ShortcutPermission
import com.norteria.webgame.service.WebProcessService
import com.norteria.webgame.util.GIOUtils
import com.norteria.webgame.util.JsApi
import com.norteria.webgame.util.JumpUtils
import com.norteria.webgame.util.WebConstants
import com.norteria.webgame.util.WebLogUtils

/**
 * H5 game screen. Each subclass is one game slot (its own process); the game's extras come from
 * WebGameActivity.jump / LandWebGameActivity.jump or a desktop shortcut. The host app is reached
 * through WebProcessService (ShareInfoInterface), and the page through JsApi.
 */
abstract class BaseWebGameActivity : AppCompatActivity() {
    private val TAG = "BaseWebGameActivity"

    /**
     * lazy makes the first access in onCreate inflate the layout, after the activity has a
     * layoutInflater.
     */
    val binding: ActWebGameBinding by lazy { ActWebGameBinding.inflate(layoutInflater) }

    private var jsApi: JsApi? = null
    private var shareInfoInterface: ShareInfoInterface? = null
    private var isBound = false
    /**
     * Progress and finish events for the splash come through the listener set in initWebView.
     */
    private val checkBlackWebView = CheckBlackWebView()

    private var url = ""
    private var token = ""
    private var gameId = 0
    private var gameName = ""
    private var gameIcon = ""
    /**
     * Only JumpUtils.landGameScreen means landscape; 0, the default when the extra is missing,
     * means portrait.
     */
    private var orientation = 0

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val infoInterface = ShareInfoInterface.Stub.asInterface(service)
            shareInfoInterface = infoInterface
            // JsApi was created in initWebView while no interface existed, so the live interface
            // is pushed into it here; a disconnect clears it the same way.
            jsApi?.shareInfoInterface = infoInterface
            try {
                // The host calls back (real-name result, move to back, end process) through this.
                infoInterface?.registerCallback(CallBackListener(this@BaseWebGameActivity, jsApi))
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            // GIOUtils gets the same interface so its reporting can reach the host process.
            GIOUtils.getInstance().setShareInfoInterface(this@BaseWebGameActivity, infoInterface)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            shareInfoInterface = null
            jsApi?.shareInfoInterface = null
        }
    }

    /** The host's float entrance closes a running game by the simple name of its screen. */
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Each subclass compares against its own simple name, so one broadcast closes only the
            // matching game screen.
            if (intent?.getStringExtra("simple_name_close_act") == this@BaseWebGameActivity.javaClass.simpleName) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        ContextCompat.registerReceiver(this, closeReceiver, IntentFilter("action_close_act"), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Extras must be read before the orientation is chosen and before initWebView, which both
        // use these fields.
        readExtras(intent)
        requestedOrientation = if (orientation == JumpUtils.landGameScreen) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(binding.root)
        // Cleared at creation so that onResume and onPause skip the shortcut checks until the flag
        // is set again.
        WebConstants.shortCutPermissionUnknown = false
        bindHostService()
        initWebView()
        // A launch from a desktop shortcut carries the shortcut's mark in the url.
        if (WebConstants.getParamFromUrl(url).containsKey(ShortCutHelper.TARGET_URL_PARAM)) {
            GIOUtils.getInstance().h5game_desktop_icon_click(gameId, gameName)
        }
        // Loading comes last, after the WebView clients and the bridge are attached, so the first
        // page sees them.
        loadGame()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reopening this slot for a different game (e.g. from a shortcut) loads that game.
        val newUrl = intent?.getStringExtra("url")
        // The same url, or a missing one, leaves the running game untouched.
        if (intent != null && !newUrl.isNullOrEmpty() && newUrl != url) {
            setIntent(intent)
            readExtras(intent)
            loadGame()
        }
    }

    private fun readExtras(intent: Intent) {
        url = intent.getStringExtra("url") ?: ""
        token = intent.getStringExtra("token") ?: ""
        gameId = intent.getIntExtra("h5GameGameId", 0)
        gameName = intent.getStringExtra("h5gameName") ?: ""
        gameIcon = intent.getStringExtra("h5gameIcon") ?: ""
        orientation = intent.getIntExtra("orientation", 0)
        WebConstants.appToken = token
        WebConstants.gameId = gameId
        WebConstants.gameName = gameName
        // On the first call from onCreate, jsApi is still null, so nothing happens here;
        // initWebView sets the bean itself.
        jsApi?.setJumpAppBean(JumpToAppBean(url, gameId, gameName, gameIcon, orientation, token))
    }

    private fun bindHostService() {
        val intent = Intent(this, WebProcessService::class.java)
        // isBound records whether binding succeeded, so onDestroy only unbinds what was bound.
        isBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            javaScriptCanOpenWindowsAutomatically = true
        }
        // shareInfoInterface is normally still null here; the service connection fills it in
        // later.
        val api = JsApi.addJavascriptObject(webView, this, shareInfoInterface)
        api.setJumpAppBean(JumpToAppBean(url, gameId, gameName, gameIcon, orientation, token))
        api.setActionCallBack(object : JsApi.ActionCallBack {
            override fun shortCut(giftStatus: Int) {
                // The lambda reads the fields when it runs, so after onNewIntent it pins the game
                // that is loaded at that time.
                ShortCutHelper.addShortCut(this@BaseWebGameActivity, url, gameId, gameName, gameIcon, token, orientation, jsApi, giftStatus)
            }
        })
        jsApi = api

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Page progress fills the first 90%; the blank-page check fills the rest.
                showProgress(newProgress * 90 / 100)
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                WebLogUtils.e(TAG, "onPageStarted $url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // true is passed on a real page finish; the whiteLoading path below re-posts with
                // false.
                checkBlackWebView.postBlankMonitorRunnable(true)
            }
        }
        checkBlackWebView.setWebView(webView)
        checkBlackWebView.setWebLoadingListener(object : WebLoadingFinishListener {
            override fun webLoadFinish() {
                // The monitor may call back off the main thread, so splash changes are posted to
                // the UI thread.
                runOnUiThread { hideSplash() }
            }

            override fun whiteLoading(buttonStaus: Int) {
                runOnUiThread {
                    // The monitor supplies the percentage to show, then the check is posted again.
                    showProgress(buttonStaus)
                    checkBlackWebView.postBlankMonitorRunnable(false)
                }
            }
        })
    }

    private fun loadGame() {
        // Without a url there is nothing to show, so the screen closes at once.
        if (url.isEmpty()) {
            WebLogUtils.e(TAG, "url is empty")
            finish()
            return
        }
        // The splash is reset to 0% before each load, including reloads from onNewIntent.
        showSplash()
        binding.webView.loadUrl(url)
    }

    private fun showSplash() {
        binding.includeSplash.root.visibility = View.VISIBLE
        showProgress(0)
    }

    private fun showProgress(progress: Int) {
        val splash = binding.includeSplash
        splash.progress.progress = progress
        // The label mirrors the bar, e.g. 45 shows "45%".
        splash.tvProcess.text = "$progress%"
    }

    private fun hideSplash() {
        binding.includeSplash.root.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Back from the launcher or the permission page while the shortcut result is unknown:
        // check again at once whether it was pinned.
        if (WebConstants.shortCutPermissionUnknown) {
            ShortcutPermission.getInstance().cancelTransShowQuickStatus()
            // Any pending status change from onPause is cancelled first, then the shortcut status
            // is polled with 0.
            ShortcutPermission.getInstance().pollTipsShortCut(0)
        }
        // Resuming the WebView lets the page's timers and media run again.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (WebConstants.shortCutPermissionUnknown) {
            ShortcutPermission.getInstance().cancelTipsShortCut()
            // Leaving the screen stops the tip poll and switches to the status handling used while
            // away.
            ShortcutPermission.getInstance().transShowQuickDialogStatus()
        }
        binding.webView.onPause()
    }

    override fun onBackPressed() {
        // The game keeps running in its slot; back returns to the host app.
        moveTaskToBack(true)
        try {
            // If the service is not connected, the host is not told and only the task moves back.
            shareInfoInterface?.backToApp()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The receiver is unregistered first so a close broadcast cannot reach a screen that is
        // being destroyed.
        unregisterReceiver(closeReceiver)
        checkBlackWebView.removeBlackMonitorRunnable()
        if (isBound) {
            // The flag is reset after unbinding, so a second unbind is never attempted.
            unbindService(serviceConnection)
            isBound = false
        }
        // The WebView is destroyed before super.onDestroy, while the activity's views are still
        // attached.
        binding.webView.destroy()
        super.onDestroy()
    }
}
