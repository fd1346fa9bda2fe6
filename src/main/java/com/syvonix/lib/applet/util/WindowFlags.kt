package com.syvonix.lib.applet.util

import android.view.Window
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity

/** An opaque status bar with icons for the given colours (setStatusBarTransparent without transparency). */
fun Window.makeStatusBarOpaqueWithFlags(@ColorInt lightIconColor: Int?, @ColorInt darkIconColor: Int?) {
    setStatusBarTransparent(lightIconColor, darkIconColor, false)
}

/** SDK screens draw their own title bar: no action bar (call before setContentView). */
fun setAppletActionBar(activity: AppCompatActivity) {
    activity.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
}
