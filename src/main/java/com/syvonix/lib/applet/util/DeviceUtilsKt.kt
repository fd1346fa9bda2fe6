/*
 * Extension helpers that answer device and display questions for a Context: dp-to-pixel
 * conversion, real display size, status and navigation bar heights, declared permissions and
 * device class. The device-class checks (television, car, tablet, phone) all go through
 * getUiModeType. That function caches the first UiModeManager answer in a file-level variable and
 * reuses it for every later Context. Toast helpers post through runOnUiThread. getLocalResString
 * prefers an Activity, taking the top one from ActivityStackUtils when the receiver is not an
 * Activity.
 */
@file:JvmName("DeviceUtilsKt")

package com.syvonix.lib.applet.util

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.annotation.StringRes

import com.syvonix.lib.applet.ext.context.ToastUtils
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.ActivityStackUtils

fun Context.dp2pixelsF(dp: Number): Float {
    return dp.toFloat() * resources.displayMetrics.density
}

fun Context.dp2pixels(dp: Number): Int {
    // Truncates toward zero, so 1.5dp at density 3.0 gives 4.5 and returns 4.
    return dp2pixelsF(dp).toInt()
}

val Context.screenOrientation: Int
    get() {
        // FinAppHomeActivity reports the orientation held by its applet container rather than the
        // resource configuration. Other contexts fall back to portrait when no configuration is
        // available.
        return if (this is FinAppHomeActivity) {
            finAppletContainer.orientation
        } else {
            resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        }
    }

fun Context.overridePendingTransition(enterAnim: Int, exitAnim: Int) {
    (this as? Activity)?.overridePendingTransition(enterAnim, exitAnim)
}

fun Context.toastOnUiThread(message: CharSequence) {
    runOnUiThread {
        ToastUtils.showToast(this, message)
    }
}

fun Context.toastOnUiThread(@StringRes resId: Int) {
    runOnUiThread {
        ToastUtils.showToast(this, resId = resId)
    }
}

val Context.windowWidth: Int
    get() {
        // getRealMetrics includes the areas under the system bars, so this is the full display
        // size.
        val displayMetrics = DisplayMetrics()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(
            displayMetrics
        )
        return displayMetrics.widthPixels
    }

val Context.windowHeight: Int
    get() {
        val displayMetrics = DisplayMetrics()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(
            displayMetrics
        )
        return displayMetrics.heightPixels
    }

val Context.density: Float
    get() {
        return resources.displayMetrics.density
    }

fun Context.getStatusBarHeightInPixel(): Int {
    // 状态栏在各个平台不一样，所以动态获取
    var result = 0
    val resourceId =
        resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the platform defines no such dimen, and the result then stays
    // 0.
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
        val systemResultId = Resources.getSystem().getDimensionPixelSize(resourceId)
        // 当应用显示密度与系统密度不同，且自适应由app determine时，会出现resource目录下dimens的值必会被适配
        val resDensity = resources.displayMetrics.density
        val systemDensity = Resources.getSystem().displayMetrics.density
        // Rescales from app density to system density and rounds half away from zero. For example,
        // 60px at app density 2.0 and system density 3.0 gives 60*3/2 = 90.
        if (resDensity != systemDensity) {
            val scale = result * systemDensity / resDensity
            result = if (scale >= 0) {
                (scale + 0.5f).toInt()
            } else {
                (scale - 0.5f).toInt()
            }
        }
        // 防止不同平台的不同自适应配置导致的异常
        if (result < 20 * systemDensity) result = systemResultId
        // result取不到的时候，尝试找下其他渠道
        if (result < 20 * systemDensity) result = (25 * systemDensity + 0.5f).toInt()
    }
    // Two fallbacks run before this. Below 20dp at system density (60px at 3.0), the system's own
    // dimen is used. If that is still too small, 25dp rounded is used, which is 75px at 3.0.
    return result
}

fun Context.getNavigationBarHeightInPixel(): Int {
    var result = 0
    val resourceId =
        resources.getIdentifier("navigation_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

fun Context.isPermissionDeclared(permission: String): Boolean {
    val pkgInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
    val permissions = pkgInfo.requestedPermissions
    // requestedPermissions is null when the manifest requests none, and that case yields false.
    return permissions?.contains(permission) ?: false
}

// 首次获取后缓存 UI 模式类型
private var cachedUiModeType: Int? = null

fun getUiModeType(context: Context): Int {
    // The first caller's Context fixes the value for the process. Later calls ignore their context
    // argument.
    if (cachedUiModeType == null) {
        cachedUiModeType = (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType
    }
    return cachedUiModeType!!
}

internal fun isTelevisionUiMode(uiModeType: Int): Boolean {
    return uiModeType == Configuration.UI_MODE_TYPE_TELEVISION
}

fun Context.isTelevision(): Boolean {
    return isTelevisionUiMode(getUiModeType(this))
}

internal fun isCarUiMode(uiModeType: Int): Boolean {
    return uiModeType == Configuration.UI_MODE_TYPE_CAR
}

fun Context.isCar(): Boolean {
    return isCarUiMode(getUiModeType(this))
}

private fun hasLargeScreenLayout(context: Context, uiModeType: Int): Boolean {
    // Only the normal UI mode counts, so a television or car with a large screen never reports as
    // a tablet.
    if (uiModeType != Configuration.UI_MODE_TYPE_NORMAL) {
        return false
    }

    return context.resources.let {
        val screenLayoutSize = it.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}

fun Context.isTablet(): Boolean {
    val uiModeType = getUiModeType(this)
    return hasLargeScreenLayout(this, uiModeType)
}

fun Context.isPhone(): Boolean {
    val uiModeType = getUiModeType(this)
    // Any mode type other than car or television with a non-large layout counts as a phone. Desk
    // mode therefore returns true, because hasLargeScreenLayout is false for every non-normal
    // mode.
    return !isCarUiMode(uiModeType) && !isTelevisionUiMode(uiModeType) && !hasLargeScreenLayout(this, uiModeType)
}

/**
 * 优先使用 Activity 获取字符串，非 Activity 时使用栈顶 Activity
 */
fun Context.getLocalResString(@StringRes id: Int): String {
    // When the receiver is not an Activity and the stack has no top Activity, the receiver itself
    // resolves the string.
    val activity = (this as? Activity) ?: ActivityStackUtils.getTopActivity()
    val context = activity ?: this // 首先使用 context 生成的 wrapper context
    return context.getString(id)
}

val Context.currentAppId: String
    get() {
        return if (this is FinAppHomeActivity) {
            // Any other Context type throws IllegalArgumentException, so callers may only use this
            // from a FinAppHomeActivity.
            appContext.appId!!
        } else {
            throw IllegalArgumentException("")
        }
    }
