/*
 * Performs a cold start of an applet inside FinAppHomeActivity. onCreate goes straight to
 * launchApplet, which parses FinAppInfo from the intent and sets the content view, waiting for a
 * pre-inflated layout if needed. It then registers the applet, sets up logging, builds the window,
 * loading page and capsule buttons, and either loads the applet asynchronously or hands a launch
 * error to stackManager. Process identity is reported to the AIDL server. A session id mismatch
 * either kills this process behind a blocking dialog or asks the container to close the process
 * for the server's session id.
 */
package com.syvonix.lib.applet.main.launch2

import com.syvonix.lib.applet.main.invokeAidlServerApi
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Process
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.ext.util.appletOpenCallbacks
import com.syvonix.lib.applet.util.fullScreenOnBySystemUiFlags
import com.syvonix.lib.applet.util.getScreenOrientation
import com.syvonix.lib.applet.util.nullToEmpty
import com.syvonix.lib.applet.util.replaceAppletName
import com.syvonix.lib.applet.util.runAsync
import com.syvonix.lib.applet.ext.util.setImmersiveMode
import com.syvonix.lib.applet.util.setStatusBarTransparent
import com.syvonix.lib.applet.ipc.FinAppProcess
import com.syvonix.lib.applet.main.AppletRegistry
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletDefaultLoadingPage
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.common.broadcastPermission
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log_delegate.LogConfigHelper
import com.syvonix.lib.applet.modules.log_delegate.LogDelegate
import com.syvonix.lib.applet.sdk.event.helper.EventHelper
import com.syvonix.lib.applet.utils.NetworkChangeListener
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.ThemeUtils

class ColdStartPage(
    activity: FinAppHomeActivity
) : BaseLaunchPage(activity) {

    companion object {

        private const val TAG = "ColdStartState"
    }

    /**
     * Configures window chrome. It must run after setContentView, because it finds capsuleLayout
     * by id and adds the loading page to rootView; launchApplet calls it only after the content
     * view is set.
     */
    fun initWindow() {
        with(activity) {
            // Pads only the top of the capsule layout, keeping its left, right and bottom padding,
            // and returns the insets as received.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById<FrameLayout>(R.id.capsuleLayout)) { capsuleLayout, windowInsets ->
                val padding = if (appletContainer.displayMode == 2) {
                    0
                } else {
                    windowInsets.systemWindowInsetTop
                }
                capsuleLayout.setPadding(
                    capsuleLayout.paddingLeft,
                    padding,
                    capsuleLayout.paddingRight,
                    capsuleLayout.paddingBottom
                )
                windowInsets
            }



            setImmersiveMode(this)
            ThemeUtils.applyTheme(delegate, finAppConfig.uiConfig)

            // Float-model windows skip orientation and status bar handling, but configFloatWindow
            // below runs in both cases.
            if (!finAppConfig.isFloatModel) {
                requestedOrientation = intent.getIntExtra("requestedOrientation", Configuration.ORIENTATION_PORTRAIT)
                // The status bar color is black when ThemeUtils reports "dark" and white for any
                // other theme mode.
                val color = if (ThemeUtils.getThemeMode(this) == "dark") Color.BLACK else Color.WHITE

                // Portrait keeps a transparent status bar and landscape goes full screen; any
                // other orientation value leaves the bar unchanged.
                when (getScreenOrientation()) {
                    Configuration.ORIENTATION_PORTRAIT -> setStatusBarTransparent(
                        null,
                        color
                    )

                    Configuration.ORIENTATION_LANDSCAPE -> fullScreenOnBySystemUiFlags(
                        null,
                        color
                    )
                }
            }

            configFloatWindow(rootView)

            setupButtons()
            showLoadingView()
            // A null configuration falls back to UI_MODE_NIGHT_NO.
            appletContainer.applyUiMode(resources.configuration?.uiMode ?: Configuration.UI_MODE_NIGHT_NO)
        }
    }

    /**
     * setupLoadingLayout may block until a loading page exists, so the refresh and the visibility
     * change always act on an attached page.
     */
    fun showLoadingView() {
        setupLoadingLayout()
        appletContainer.refreshUi()
        loadingPage.loadingLayout.visibility = View.VISIBLE
    }

    /**
     * Entry point of the cold start, reached from onCreate. It returns early when parseAppInfo
     * fails, and by then the activity has already been finished.
     */
    fun launchApplet() {
        val intent = activity.intent
        if (!parseAppInfo(intent)) {
            return
        }
        var appletInfo: FinApplet? = null
        // The local applet record is looked up off the calling thread only when the intent carried
        // no avatar. Its name and icon patch appInfo further down only if the lookup has assigned
        // appletInfo by then.
        if (appInfo.appAvatar.isNullOrEmpty()) {
            runAsync {
                appletInfo = appletManager.findLocalApplet(appInfo.appId, appInfo.appType)
            }
        }
        // Both mode flags default to false when the extras are missing; notifyAppCreate later
        // reports them to the server.
        appletContainer.setSingleTask(intent.getBooleanExtra("isSingleTask", false))
        appletContainer.setSingleProcess(intent.getBooleanExtra("isSingleProcess", false))

        val appId = appInfo.appId
        with(activity) {
            this.finAppletContainer.appletSession.init(application)
            // Uses the pre-inflated content layout if it is ready. Otherwise it polls about every
            // millisecond, with no upper bound, until the layout is set, then logs how long it
            // waited.
            contentLayout?.let {
                setContentView(it)
            } ?: run {
                // Wait until the content layout is available
                val currTime = System.currentTimeMillis()
                var layout: View? = null
                do {
                    try {
                        Thread.sleep(1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    layout = contentLayout
                } while (layout == null)

                FLog.d(TAG, "set content view waiting end, waiting time:${System.currentTimeMillis() - currTime}")
                setContentView(layout)
            }
            // Cleared once the view is attached, so the activity no longer holds it.
            contentLayout = null
            AppletRegistry.register(appId, this)
            FLog.init(this, appId, finAppConfig)
            LogDelegate.setConfig(finAppConfig)
            LogConfigHelper.configure(finAppConfig)
            FLog.d(TAG, String.format("Applet [%s] open", appId))
            // begin do init
            this.finAppletContainer.prepare()
            // Launch timing and the favorite sync run off the calling thread.
            this@ColdStartPage.runAsync {
                reportLaunchTiming()
            }

            initWindow()
            // Records the base "start" event here, after the window is built.
            super@ColdStartPage.onCreate()
            // A Parcelable "error" extra skips the session check, receivers, callbacks and
            // loading, and goes only to stackManager.onError; notifyAppCreate runs on both paths.
            val error = getLaunchError(intent)
            if (error == null) {
                checkSessionId(intent)
                appletOpenCallbacks[appId]?.onAppletOpen(appId)
                registerReceivers()
                EventHelper.attach(this)
                // Replaces the applet name placeholder in the title and avatar with the local
                // record's name and icon. The UI is refreshed only if at least one of them was
                // non-null.
                appletInfo?.let { dbFinApplet ->
                    var needRefresh = false
                    dbFinApplet.name?.let {
                        appInfo.appTitle = appInfo.appTitle.replaceAppletName(it)
                        needRefresh = true
                    }
                    dbFinApplet.icon?.let {
                        appInfo.appAvatar = appInfo.appAvatar.replaceAppletName(it)
                        needRefresh = true
                    }
                    if (needRefresh) {
                        appletContainer.refreshUi()
                    }
                }
                // Loading starts asynchronously, only after the receivers, open callbacks and
                // event helper are attached.
                this@ColdStartPage.runAsync {
                    delegateContainer.loadApplet(appInfo)
                }
            } else {
                stackManager.onError(error, false)
            }
            notifyAppCreate()
        }

    }

    /**
     * Sends the pid, task id, current page id and applet identity to the AIDL server under
     * "onAppCreate". Null string fields go out as empty strings through nullToEmpty.
     */
    fun notifyAppCreate() {
        val appId = appInfo.appId
        val pageId = appletContainer.currentPageId()
        FLog.d(TAG, "onAppCreate : $appId, $pageId")
        with(activity) {
            invokeAidlServerApi("onAppCreate") {
                send(
                    FinAppProcess(
                        Process.myPid(),
                        taskId,
                        pageId,
                        appInfo.codeId,
                        appId,
                        appInfo.appType.nullToEmpty(),
                        appInfo.appVersion.nullToEmpty(),
                        appInfo.md5.nullToEmpty(),
                        appInfo.finStoreConfig.storeName.nullToEmpty(),
                        appInfo.frameworkVersion.nullToEmpty(),
                        appletContainer.isSingleTask(),
                        appletContainer.isSingleProcess()
                    )
                )
            }
        }
    }

    /**
     * Compares the "sessionId" extra, or an empty string when it is absent, with the server's
     * current session id; equal ids do nothing. On a mismatch with isBindAppletWithMainProcess
     * set, the process is marked killed, killProcess is called, and a dialog finishes the applet
     * on confirm. Otherwise closeProcess receives the server's session id.
     */
    fun checkSessionId(intent: Intent) {
        val extraSessionId = intent.getStringExtra("sessionId").nullToEmpty()

        activity.invokeAidlServerApi("getSessionId") {
            val sessionId = currentSessionId
            FLog.d(TAG, "sessionId:${sessionId},extraSessionId:$extraSessionId, ${extraSessionId == sessionId}")
            if (sessionId != extraSessionId) {
                if (finAppConfig.isBindAppletWithMainProcess) {
                    appletContainer.markProcessKill(true)
                    FLog.d(TAG, "onAppCreate,different sessionId ,kill process")
                    val appId = appInfo.appId
                    killProcess(appId)
                    // The notice text comes from the config when it is set, else from the built-in
                    // string. Because the dialog is not cancelable, the confirm button is the only
                    // way to dismiss it.
                    AlertDialog.Builder(activity)
                        .setMessage(
                            finAppConfig.killAppletProcessNotice
                                ?: activity.getString(R.string.fin_applet_app_closed_need_reopen_applet)
                        )
                        .setPositiveButton(
                            activity.getString(R.string.fin_picker_confirm)
                        ) { _, _ ->
                            onAppletClosed(appId)
                            appletContainer.finishApplet()
                        }
                        .setCancelable(false)
                        .show()
                } else {
                    activity.finAppletContainer.closeProcess(sessionId)
                }
            }
        }
    }

    /**
     * Takes the loading page the activity inflated ahead of time. If it is not ready, this polls
     * about every millisecond. When the activity reports that async inflation failed, it builds
     * the page directly and stops waiting. Either way the page is added to rootView, filling it.
     */
    fun setupLoadingLayout() {
        var loadingLayout: IFinAppletLoadingPage? = activity.loadingLayout
        if (loadingLayout == null) {
            val currTime = System.currentTimeMillis()
            do {
                // Fall back to creating the loading page directly when async inflation failed
                if (activity.loadingLayoutAsyncInflateFailure) {
                    // The configured class, or FinAppletDefaultLoadingPage when none is set, needs
                    // a public constructor taking a Context and must implement
                    // IFinAppletLoadingPage, otherwise the reflection call or the cast throws.
                    val layoutCls = finAppConfig.uiConfig?.loadingLayoutCls
                        ?: FinAppletDefaultLoadingPage::class.java
                    appletContainer.setLoadingPage(
                        layoutCls.getConstructor(Context::class.java)
                            .newInstance(activity) as IFinAppletLoadingPage
                    )
                    break
                }
                try {
                    Thread.sleep(1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                loadingLayout = activity.loadingLayout
            } while (loadingLayout == null)
            // When the loop exits through the fallback, loadingLayout is still null, so the page
            // set there is not replaced.
            if (loadingLayout != null) {
                FLog.d(TAG, "set loading page waiting end, waiting time:${System.currentTimeMillis() - currTime}")
                appletContainer.setLoadingPage(loadingLayout)
            }
        } else {
            appletContainer.setLoadingPage(loadingLayout)
        }
        // Cleared so the activity stops holding the instance.
        activity.loadingLayout = null
        val loadingLayoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Inserted at child index 1, just above rootView's first child; rootView needs at least
        // one child for this index.
        rootView.addView(loadingPage, 1, loadingLayoutParams)
    }

    /**
     * The more button forwards to the current page and does nothing when there is none. The close
     * button closes the applet. The second style flag is true when the container is not
     * transparent.
     */
    fun setupButtons() {
        capsuleView.setStyle(false, !appletContainer.isTransparent())

        capsuleView.setOnMoreButtonClickListener(View.OnClickListener {
            val page = appletContainer.currentPage()
            page?.onMoreButtonClicked()
        })

        capsuleView.setOnCloseButtonClickListener(View.OnClickListener {
            appletContainer.closeApplet()
        })

        val isDarkMode = ThemeUtils.getThemeMode(activity) == "dark"
        val uiConfig = finAppConfig.uiConfig
        // In dark mode the buttons switch to the light style only when the UI config opts into
        // auto dark adaptation and sets no custom loading layout. With a null uiConfig nothing
        // changes.
        if (isDarkMode && uiConfig != null) {
            if (uiConfig.isAutoAdaptDarkMode && uiConfig.loadingLayoutCls == null) {
                capsuleView.setButtonStyle("light")
            }
        }
    }

    /**
     * Returns null when the intent has no "error" extra, which launchApplet treats as a normal
     * start.
     */
    fun getLaunchError(intent: Intent): Error? {
        return intent.getParcelableExtra("error")
    }

    /**
     * Does not call super itself; launchApplet calls BaseLaunchPage.onCreate after initWindow, so
     * the base start event follows window setup.
     */
    override fun onCreate() {
        launchApplet()
    }

    /**
     * Deserializes the "finAppInfo" JSON extra with gson. A parse exception, a null result or an
     * empty appId each log an error, finish the activity and return false. On success it saves the
     * store info and starts the container with the extension whitelist, which may be null.
     */
    fun parseAppInfo(intent: Intent): Boolean {
        val appInfo =
            try {
                gson.fromJson(intent.getStringExtra("finAppInfo"), FinAppInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        val extensionWhiteList = intent.getStringArrayListExtra("finAppExtensionWhiteList")


        if (appInfo == null) {
            FLog.e(TAG, "Invalid finAppInfo, start applet failed.")
            activity.finish()
            return false
        }

        val appId = appInfo.appId
        if (appId.isNullOrEmpty()) {
            FLog.e(TAG, "Invalid appId, start applet failed.")
            activity.finish()
            return false
        }

        StorageUtil.saveStoreInfo(activity, appInfo.finStoreConfig.storeName, appInfo.appId)

        appletContainer.startApplet(appInfo, extensionWhiteList, false)

        return true
    }

    /**
     * Registers the network receiver for CONNECTIVITY_ACTION and forwards its changes to
     * delegateContainer. Then it registers the subscribe receiver, and both registrations use the
     * activity's broadcast permission.
     */
    fun registerReceivers() {
        val networkMonitor = appletContainer.networkReceiver()
        activity.registerReceiver(
            appletContainer.networkReceiver(),
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
            activity.broadcastPermission(), null
        )
        networkMonitor.addListener(object : NetworkChangeListener {
            override fun onNetworkChanged(connected: Boolean, networkType: String) {
                delegateContainer.onNetworkStatusChange(connected, networkType)
            }
        })

        run {
            val finAppInfo = appInfo
            val appId = finAppInfo.appId
            // The cookie actions carry this appId as a suffix, so for appId "a1" the filter
            // matches ACTION_SERVICE_SUBSCRIBE_COOKIE_REMOVE.a1 and
            // ACTION_SERVICE_SUBSCRIBE_COOKIE_SET.a1 alongside the shared callback-handler action.
            val intentFilter = IntentFilter("ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER")
            intentFilter.addAction("ACTION_SERVICE_SUBSCRIBE_COOKIE_REMOVE.${appId}")
            intentFilter.addAction("ACTION_SERVICE_SUBSCRIBE_COOKIE_SET.${appId}")
            activity.registerReceiver(
                appletContainer.subscribeReceiver(),
                intentFilter,
                activity.broadcastPermission(),
                null
            )
        }
    }

}
