/*
 * Shows a local HTML entry page inside the applet home activity. It inflates a layout holding a
 * navigation bar and an orientation-aware web container, and wires the capsule buttons, status bar
 * style and top insets. It reads a JSON config in the mini app source folder to find the entry
 * file and loads it. The more menu is created lazily on the first more-button tap and is
 * repositioned each time the web container reports a new orientation. The navigation bar's back
 * button stays visible only while the web view has history to return to.
 */
package com.syvonix.lib.applet.main.offline

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.util.fullScreenOnBySystemUiFlags
import com.syvonix.lib.applet.util.getScreenOrientation
import com.syvonix.lib.applet.util.setStatusBarTransparent
import com.syvonix.lib.applet.ext.util.toBitmap
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.CapsuleView
import com.syvonix.lib.applet.page.view.NavigationBar
import com.syvonix.lib.applet.page.view.moremenu.MoreMenu
import com.syvonix.lib.applet.page.view.webview.FinHTMLWebLayout
import com.syvonix.lib.applet.page.view.webview.HtmlWebLayout
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.widget.OrientationListenLayout
import java.io.File
import org.json.JSONObject

internal class OfflineWebManager(
    val activity: FinAppHomeActivity,
    private val apisManager: ApisManager
) : OrientationListenLayout.OnOrientationChangedListener {
    /**
     * Set once by addMoreMenu so the menu view and its listener are attached only once; until then
     * updateMoreMenuLayout does nothing.
     */
    private var moreMenuAdded = false
    /**
     * Keeps the cold_start event to a single send per manager, even if loadContent runs again.
     */
    private var coldStartReported = false

    /**
     * Inflates against the activity's container so the root gets matching layout params, but
     * attachToRoot is false, so this code does not add the view to that container.
     */
    val container by lazy {
        (activity.findViewById<View>(R.id.container) as ViewGroup).let {
            val inflatedView = activity.layoutInflater.inflate(
                R.layout.fin_applet_offline_web,
                it, false
            ) as ViewGroup
            // The left button starts hidden because a fresh web view has no back history;
            // updateLeftButtonVisibility turns it on later.
            inflatedView.findViewById<NavigationBar>(R.id.navigationBar).setAdaptToCapsule(true)
            inflatedView.findViewById<NavigationBar>(R.id.navigationBar).setLeftButtonVisible(
                false
            )
            inflatedView
        }
    }

    private val navigationBar by lazy {
        container.findViewById<NavigationBar>(R.id.navigationBar)
    }

    private val webLayout by lazy {
        FinHTMLWebLayout(
            activity,
            object : HtmlWebLayout.Listener {
                // A new title usually means a new page loaded, which may have added back history,
                // so the back button is checked again here.
                override fun onReceivedTitle(title: String) {
                    navigationBar.setTitle(title)
                    updateLeftButtonVisibility()
                }

                // Each step back re-checks back history, so the back button appears only while
                // the web view can go back.
                override fun onBackPressed() {
                    updateLeftButtonVisibility()
                }
            }
        )
    }

    private val capsuleView by lazy {
        activity.findViewById<CapsuleView>(R.id.capsuleView)
    }

    private val moreMenu by lazy {
        MoreMenu.create(activity)
    }

    fun setupViews() {
        // Landscape uses full-screen system UI flags, while portrait keeps a transparent status
        // bar; the inset handler below relies on the same split.
        val screenOrientation = activity.getScreenOrientation()
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.fullScreenOnBySystemUiFlags(Color.BLACK, null)
        } else {
            activity.setStatusBarTransparent(Color.BLACK, null)
        }
        capsuleView.setButtonStyle("dark")
        // The menu is attached on the first tap only, because addMoreMenu returns early after
        // that.
        capsuleView.setOnMoreButtonClickListener(View.OnClickListener {
            addMoreMenu()
            moreMenu.show()
        })

        navigationBar.apply {
            setTitleTextColor(Color.BLACK)
            setOnLeftButtonClickListener(View.OnClickListener {
                webLayout.goBack()
            })
            ViewCompat.setOnApplyWindowInsetsListener(
                this,
                object : androidx.core.view.OnApplyWindowInsetsListener {
                    override fun onApplyWindowInsets(
                        view: View,
                        insets: WindowInsetsCompat
                    ): WindowInsetsCompat {
                        // Portrait pads the bar's top by the status bar inset so its content sits
                        // below it; for example a 72 px inset gives 72 px padding. Landscape uses
                        // 0 because the status bar is hidden there.
                        val top = insets.systemWindowInsetTop
                        val screenOriChecker = activity.getScreenOrientation()
                        var padding: Int
                        padding = if (screenOriChecker == Configuration.ORIENTATION_LANDSCAPE) 0 else top
                        view.setPadding(
                            view.paddingLeft, padding,
                            view.paddingRight, view.paddingBottom
                        )
                        return insets
                    }
                })
            // Asks for insets at once so the padding is set on the first layout, not only after a
            // later inset change.
            ViewCompat.requestApplyInsets(this)
        }

        // Orientation changes in the web container are routed to onOrientationChanged, which moves
        // the more menu.
        container.findViewById<OrientationListenLayout>(R.id.webContainer)
            .setOnOrientationChangedListener(this)
        // Both -1 values mean MATCH_PARENT, so the web layout fills the container.
        container.findViewById<OrientationListenLayout>(R.id.webContainer)
            .addView(webLayout, -1, -1)
    }

    fun addMoreMenu() {
        if (moreMenuAdded) {
            return
        }

        moreMenuAdded = true

        (RelativeLayout.LayoutParams(-1, -1)).let {
            // The -1 here is RelativeLayout.TRUE, which switches the bottom-alignment rule on.
            it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
            container.addView(moreMenu, it)
        }

        moreMenu.setMoreMenuListener(object : MoreMenu.MoreMenuListener {
            override fun getCurrentUrl(): String? {
                return ""
            }

            override fun getPagePath(): String? {
                return ""
            }

            override fun getWebViewId(): Int {
                return 0
            }

            override fun onForwardMenuChanged(visible: Boolean) {
                // While the forward menu shows in landscape, the capsule is hidden. When the
                // forward menu closes, the capsule is shown again in any orientation.
                if (visible) {
                    if (activity.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                        capsuleView.hide()
                    }
                } else {
                    capsuleView.show()
                }
            }
        })

        // Applies the current orientation now, because no orientation callback may come before the
        // menu is first shown.
        updateMoreMenuLayout(activity.getScreenOrientation())
    }

    override fun onOrientationChanged(orientation: Int) {
        updateMoreMenuLayout(orientation)
    }

    fun loadContent() {
        val miniAppSourcePath = activity.mAppConfig.getMiniAppSourcePath(activity)
        val file = File("$miniAppSourcePath/packageExtConfig.json")
        if (file.exists()) {
            val configJson = file.readText()
            // Malformed JSON makes this constructor throw, and nothing in this method catches it.
            val config = JSONObject(configJson)
            // optString returns an empty string for missing keys instead of throwing. With "web"
            // and "index.html", the file becomes <source>/web/index.html.
            val miniprogramRoot = config.optString("miniprogramRoot")
            val entryFile = config.optString("entryFile")

            FLog.d(
                "OfflineWebManager",
                "loadContent miniprogramRoot:$miniprogramRoot entryFile:$entryFile"
            )

            val url = FileUtils.getFileUrl(File("$miniAppSourcePath/$miniprogramRoot", entryFile))

            webLayout.loadUrl(url)

            val appConfig = activity.mAppConfig
            // The config stores hide flags, so each is negated to give the visibility of the more
            // and close buttons.
            capsuleView.setButtonVisibility(!appConfig.isHideNavigationBarMoreButton, !appConfig.isHideNavigationBarCloseButton)
            navigationBar.setCapsuleView(capsuleView, null)

            // 冷启动只上报一次
            if (!coldStartReported) {
                FLog.d("OfflineWebManager", "transitionToSuccessState, cold start")
                coldStartReported = true
                activity.finAppletContainer.getAppletLoader().finAppletStateManager.sendEventWithPayload(
                    "cold_start",
                    ""
                )
            }
        } else {
            // With no config file, nothing is loaded, the capsule buttons are not configured, and
            // no cold start event is sent.
            FLog.e("OfflineWebManager", "loadContent config file not exists")
        }
    }

    fun captureWebView(fullScreen: Boolean): Bitmap? {
        // The fullScreen flag is passed straight to toBitmap, which decides how much of the web
        // view is captured.
        return webLayout.webView.toBitmap(fullScreen)
    }

    fun updateMoreMenuLayout(orientation: Int) {
        if (!moreMenuAdded) {
            return
        }

        moreMenu.onOrientationChanged(orientation)
        val layoutParams = moreMenu.layoutParams as RelativeLayout.LayoutParams
        val isFloat = activity.appContext.finAppConfig.isFloatModel
        // In portrait or float mode, the menu's top is pinned to the web container's top.
        // Otherwise the rule is removed, so the menu fills from the parent's bottom edge.
        if (orientation == Configuration.ORIENTATION_PORTRAIT || isFloat) {
            layoutParams.addRule(
                RelativeLayout.ALIGN_TOP,
                R.id.webContainer
            )
        } else {
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP)
        }
        // Assigning the params back makes the view lay itself out again with the changed rules.
        moreMenu.layoutParams = layoutParams
    }

    fun updateLeftButtonVisibility() {
        // Called after title changes and back presses so the button matches the web view's current
        // history.
        if (webLayout.canGoBack()) {
            navigationBar.setLeftButtonVisible(true)
        } else {
            navigationBar.setLeftButtonVisible(false)
        }
    }
}
