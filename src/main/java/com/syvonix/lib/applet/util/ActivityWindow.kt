/*
 * Extension functions on Activity that size the app area, read and change fullscreen and system UI
 * flags, and request storage or media permissions by API level. Sizes come from measured views and
 * fall back to display metrics when nothing has been measured. When float mode is on, the float
 * window config overrides them. The flag helpers read and write the decor view's
 * systemUiVisibility bits. The permission helpers choose a permission set and pass it to
 * checkPermissions.
 */
package com.syvonix.lib.applet.util

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.zallevan.client.player.DisplayCutoutCompat
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.permission.checkPermissions

internal fun Activity.appScreenWidth(): Int {
    // FinAppHomeActivity is measured at its R.id.root view when that view exists, and at the
    // content view otherwise.
    return if (this is FinAppHomeActivity) {
        (findViewById<View>(R.id.root) ?: findViewById<View>(android.R.id.content))?.measuredWidth ?: 0
    } else {
        findViewById<View>(android.R.id.content)?.measuredWidth ?: 0
    }.let {
        // A view's measured width is 0 before its first layout pass, so the display width is used
        // in that case.
        if (it == 0) {
            resources.displayMetrics.widthPixels
        } else it
    }
}

fun Activity.floatAppScreenWidth(): Int {
    val floatWindowConfig = FinAppEnv.getFinAppConfig().uiConfig?.floatWindowConfig
    // In float mode the configured window width is returned without measuring any view.
    return if (floatWindowConfig?.floatMode == true) {
        floatWindowConfig.width
    } else appScreenWidth()
}

internal fun Activity.appScreenHeight(): Int {
    return if (this is FinAppHomeActivity) {
        (findViewById<View>(R.id.root) ?: findViewById<View>(android.R.id.content))?.measuredHeight ?: 0
    } else {
        findViewById<View>(android.R.id.content)?.measuredHeight ?: 0
    }.let {
        if (it == 0) {
            resources.displayMetrics.heightPixels
        } else {
            it
        }
    }
}

fun Activity.floatAppScreenHeight(): Int {
    val floatWindowConfig = FinAppEnv.getFinAppConfig().uiConfig?.floatWindowConfig
    return if (floatWindowConfig?.floatMode == true) {
        floatWindowConfig.height
    } else {
        appScreenHeight()
    }
}

internal fun Activity.isFullScreenOn(): Boolean {
    val hasFlags: (Int, Int) -> Boolean = { value, flags ->
        (value and flags.inv()) or flags == value
    }
    this.window?.run {
        val isFullScreenWindowFlagOn = hasFlags(attributes.flags, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val isFullScreenUiVisibilityOn = hasFlags(decorView.systemUiVisibility, View.SYSTEM_UI_FLAG_FULLSCREEN)
        return isFullScreenWindowFlagOn || isFullScreenUiVisibilityOn
    }
    // If there is no window, the activity counts as not fullscreen.
    return false
}

fun Activity.setWindowBackgroundTransparent() {
    window.also {
        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        it.decorView.background = null
    }
}

fun Activity.hideStatusBar() {
    // This assignment replaces all other system UI flags, not only the fullscreen bit.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
}

fun Activity.showStatusBar() {
    window.decorView.systemUiVisibility = 0
}

internal fun Activity.setSystemUiFlags(flags: Int, mask: Int) {
    window?.decorView?.also {
        // Bits inside mask are taken from flags, and bits outside mask keep their current value.
        // The add helper passes flags as both arguments, and the clear helper passes 0 with flags
        // as the mask.
        it.systemUiVisibility = flags and mask or (it.systemUiVisibility and mask.inv())
    }
}

internal fun Activity.addSystemUiFlags(flags: Int) {
    setSystemUiFlags(flags, flags)
}

internal fun Activity.clearSystemUiFlags(flags: Int) {
    setSystemUiFlags(0, flags)
}

fun Activity.enableDisplayCutout() {

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        return
    }
    // set display cutout mode
    window?.also {
        val attributes = it.attributes
        attributes?.also { attrs ->
            DisplayCutoutCompat.setCutoutMode(attrs, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
        }

        // Assigning the attributes back makes the window apply the changed cutout mode.
        it.attributes = attributes
    }
}

fun Activity.fullScreenOnBySystemUiFlags(
    @ColorInt statusBarColor: Int? = null,
    @ColorInt navigationBarColor: Int? = null,
    transparentFlag: Boolean = false
) {
    window?.fullScreenOnBySystemUiFlags(statusBarColor, navigationBarColor, transparentFlag)
}

fun Activity.setStatusBarTransparent(
    @ColorInt statusBarColor: Int? = null,
    @ColorInt navigationBarColor: Int? = null
) {
    window?.setStatusBarTransparent(statusBarColor, navigationBarColor)
}

fun Activity.withWriteStoragePermissionsCompat(
    onGranted: () -> Unit,
    onDenied: (Array<String>) -> Unit,
    onDisabledRequest: () -> Unit
) {
    // Only API levels M through Q inclusive request WRITE_EXTERNAL_STORAGE. On older and newer
    // levels, onGranted is called at once without asking.
    when (Build.VERSION.SDK_INT) {
        in Build.VERSION_CODES.M..Build.VERSION_CODES.Q -> {
            checkPermissions(
                *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                onGranted = onGranted,
                onDenied = onDenied,
                onDisabledRequest = onDisabledRequest
            )
        }
        else -> onGranted.invoke()
    }
}

fun Activity.withReadMediaPermission(
    mediaTypes: Int,
    onGranted: () -> Unit,
    onDenied: (Array<String>) -> Unit,
    onDisabledRequest: () -> Unit
) {
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // mediaTypes bits: 1 audio, 2 image, 4 video
        val containsAudio = mediaTypes and 1 == 1
        val containsImage = mediaTypes and 2 == 2
        val containsVideo = mediaTypes and 4 == 4

        val permissionList = ArrayList<String>()
        if (containsAudio) {
            permissionList.add(Manifest.permission.READ_MEDIA_AUDIO)
        }
        if (containsImage) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
        }
        if (containsVideo) {
            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
        }
        permissionList.toTypedArray()

    } else {
        // Below TIRAMISU, mediaTypes is ignored and only READ_EXTERNAL_STORAGE is requested.
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    checkPermissions(
        *permissions,
        onGranted = onGranted,
        onDenied = onDenied,
        onDisabledRequest = onDisabledRequest
    )
}
