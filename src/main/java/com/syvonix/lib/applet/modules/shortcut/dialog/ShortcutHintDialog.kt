/*
 * Shows a full-width, centered hint dialog whose text names the host app. It has a back button
 * that closes it and a detail button that opens a help page in WebViewActivity. The dialog
 * registers itself on the root OrientationListenLayout, so the status bar is made transparent in
 * landscape and opaque otherwise. The same check is run again, using the current configuration,
 * whenever the window gains focus.
 */
package com.syvonix.lib.applet.modules.shortcut.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.webview.WebViewActivity
import com.syvonix.lib.applet.util.makeStatusBarOpaqueWithFlags
import com.syvonix.lib.applet.util.setStatusBarTransparent as makeStatusBarTransparentWithFlags
import com.syvonix.lib.applet.widget.OrientationListenLayout

internal class ShortcutHintDialog(context: Context, private val appInfo: FinAppInfo): Dialog(context, R.style.FinCommonDialogTheme), OrientationListenLayout.OnOrientationChangedListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because initView looks up views by id in it.
        setContentView(R.layout.fin_applet_shortcut_hint_dialog)
        initView()
    }

    override fun onOrientationChanged(newOrientation: Int) {
        if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            window?.makeStatusBarTransparentWithFlags(null, -1)
        } else {
            window?.makeStatusBarOpaqueWithFlags(null, -1)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            // This is applied in onStart, once the window exists, so the dialog spans the screen
            // width, wraps its height and stays centered.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The orientation is read from the current configuration so the status bar matches it
            // even when no orientation callback has fired.
            onOrientationChanged(context.resources.configuration.orientation)
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun initView() {
        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)
        val pm = context.packageManager
        var ai: ApplicationInfo? = null
        try {
            ai = pm.getApplicationInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) { }
        // When the package info is unavailable, the literal "App" is used instead of the label
        // from the package manager.
        val appName = if (ai != null) pm.getApplicationLabel(ai) else "App"
        findViewById<TextView>(R.id.tvHintContent).text = context.getString(R.string.fin_applet_add_to_desktop_hint_content, appName)
        findViewById<TextView>(R.id.tvBack).setOnClickListener {
            // Unlike dismiss(), cancel() also notifies any OnCancelListener.
            cancel()
        }

        findViewById<TextView>(R.id.tvDetail).setOnClickListener {
            // The help page is served from the applet's own store API server.
            val detailUrl = "${appInfo.finStoreConfig.apiServer}/mop/scattered-page/#/save-desktop-error"
            WebViewActivity.start(context, detailUrl, context.getString(R.string.fin_applet_more_menu_desktop), "close")
            // The dialog is closed once the help page has been launched.
            cancel()
        }
    }

}
