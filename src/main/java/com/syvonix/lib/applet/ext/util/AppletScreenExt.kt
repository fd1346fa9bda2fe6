package com.syvonix.lib.applet.ext.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/** Told when the applet with this id opened its screen (ColdStartPage). */
fun interface AppletOpenCallback {
    fun onAppletOpen(appId: String)
}

/** Callbacks waiting for an applet's screen to open, by applet id. */
val appletOpenCallbacks: MutableMap<String, AppletOpenCallback> = HashMap()

/**
 * The applet screen draws behind a transparent status bar (its pages and capsule pad themselves
 * by the insets).
 */
fun setImmersiveMode(activity: Activity) {
    val window = activity.window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    @Suppress("DEPRECATION")
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes = window.attributes.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

/**
 * A picture of this view as it is drawn; for a web view with [fullScreen] the whole page height,
 * not only the part on screen. Null while the view has no size.
 */
fun View.toBitmap(fullScreen: Boolean): android.graphics.Bitmap? {
    val contentHeight = if (fullScreen && this is android.webkit.WebView) {
        @Suppress("DEPRECATION")
        Math.round(this.contentHeight * this.scale)
    } else {
        height
    }
    if (width <= 0 || contentHeight <= 0) return null
    val bitmap = android.graphics.Bitmap.createBitmap(width, contentHeight, android.graphics.Bitmap.Config.ARGB_8888)
    draw(android.graphics.Canvas(bitmap))
    return bitmap
}
