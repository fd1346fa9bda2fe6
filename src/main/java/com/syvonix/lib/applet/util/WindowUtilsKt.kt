/*
 * Configure a Window's system bars through decorView.systemUiVisibility. Both functions clear the
 * translucent status and navigation flags first, then assign a freshly built flag set, so existing
 * flags not rebuilt here are dropped. Both choose the icon style the same way. A lightIconColor
 * that ColorUtil.isLightColor reports as not light, or a darkIconColor it reports as light, asks
 * for SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. lightIconColor takes precedence when both are given.
 */
package com.syvonix.lib.applet.util

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.annotation.ColorInt

import com.syvonix.lib.applet.utils.ColorUtil

/**
 * 启用沉浸式全屏，可定制状态栏前景颜色
 */
@JvmOverloads
fun Window.fullScreenOnBySystemUiFlags(
    @ColorInt lightIconColor: Int? = null,
    @ColorInt darkIconColor: Int? = null,
    hideNavigation: Boolean = false
) {
    val decorView = decorView

    clearFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
    )

    // 为了启用手势隐藏导航栏，添加该标志
    var systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

    // Pairs hiding with LAYOUT_HIDE_NAVIGATION so content is laid out behind the navigation bar as
    // well.
    if (hideNavigation) {
        systemUiVisibility = systemUiVisibility
            .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }

    // Android 6.0 以上才支持修改状态栏图标样式
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // 如果为 true，则将修改状态栏文本颜色以确保与背景对比度
        var makeStatusBarDark = false
        if (lightIconColor != null) {
            makeStatusBarDark = !ColorUtil.isLightColor(lightIconColor)
        } else if (darkIconColor != null) {
            makeStatusBarDark = ColorUtil.isLightColor(darkIconColor)
        } else {
            // 未提供前景颜色的情况下，维持状态栏图标样式不变
            val originStyle = decorView.systemUiVisibility
                .and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            // Reads the current bit so the icon style survives the full reassignment below.
            if (originStyle == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                makeStatusBarDark = true
            }
        }

        if (makeStatusBarDark) {
            systemUiVisibility = systemUiVisibility
                .or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    decorView.systemUiVisibility = systemUiVisibility
}

@JvmOverloads
fun Window.setStatusBarTransparent(
    @ColorInt lightIconColor: Int?,
    @ColorInt darkIconColor: Int?,
    transparentStatusBar: Boolean = true
) {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    val decorView = decorView
    val sdkInt = Build.VERSION.SDK_INT
    // The window draws statusBarColor only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which is added
    // only when transparentStatusBar is true.
    if (transparentStatusBar) {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    var isLightStatusBar = false
    // With neither color given, the status bar gets the non-light style.
    // fullScreenOnBySystemUiFlags, by contrast, keeps the current one.
    if (lightIconColor != null) {
        isLightStatusBar = !ColorUtil.isLightColor(lightIconColor)
    } else if (darkIconColor != null) {
        isLightStatusBar = ColorUtil.isLightColor(darkIconColor)
    }

    if (isLightStatusBar) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. Older versions get a tinted bar colour
        // instead of the light-status-bar flag.
        if (sdkInt >= Build.VERSION_CODES.M) {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            // 状态栏反黑，防止透明情况下字符不清晰
            statusBarColor = 0x4D000000
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    } else {
        statusBarColor = Color.TRANSPARENT
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
