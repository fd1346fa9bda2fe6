package com.syvonix.lib.applet.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.TypedValue
import android.widget.TextView
import org.json.JSONArray

/*
 * Small helpers the applet modules share: defaults for missing values, conversions and context
 * look-ups.
 */

// ---- defaults for missing numbers ----

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.nullToZero(): Int = this ?: 0

fun Float?.nullToZero(): Float = this ?: 0f

fun Double?.nullToZero(): Double = this ?: 0.0

@JvmName("nullToZeroOf")
fun nullToZero(value: Int?): Int = value ?: 0

@JvmName("nullToZeroOf")
fun nullToZero(value: Float?): Float = value ?: 0f

fun Int?.intOrDefault(default: Int): Int = this ?: default

fun Int?.nullOrDefault(default: Int): Int = this ?: default

fun Float?.toSafeFloat(): Float = this?.takeUnless { it.isNaN() } ?: 0f

/** True when the value is one of the given ones. */
fun Int.among(vararg values: Int): Boolean = values.contains(this)

fun Boolean?.isTrue(): Boolean = this == true

/** The id of a page web view as the page sent it. */
fun Int.toWebViewId(): Int = this

/** The value, but no more than max when there is a max. */
fun coerceAtMostOrNull(max: Int?, value: Int): Int = if (max == null) value else value.coerceAtMost(max)

// ---- defaults for missing texts ----

fun String?.nullToDefault(default: String): String = if (this.isNullOrEmpty()) default else this

fun String?.stringOrDefault(default: String): String = if (this.isNullOrEmpty()) default else this

inline fun String?.messageOrDefault(default: () -> String): String = if (this.isNullOrEmpty()) default() else this

inline fun String?.ifNullOrEmpty(default: () -> String?): String? = if (this.isNullOrEmpty()) default() else this

inline fun String?.checkIfNullOrEmpty(default: () -> String?): String? = if (this.isNullOrEmpty()) default() else this

inline fun String.defaultIfEmpty(default: () -> String): String = ifEmpty(default)

inline fun replaceEmpty(value: String?, default: () -> String?): String? = if (value.isNullOrEmpty()) default() else value

/** The id the store gave, or the one asked for when the store gave none. */
fun replaceAppId(newAppId: String?, appId: String?): String? = if (newAppId.isNullOrBlank()) appId else newAppId

/** Puts the host's own word for "applet" (FinAppConfig.appletText) into a text. */
fun String.replaceAppletText(appletText: String?): String =
    if (appletText.isNullOrBlank()) this else replace("小程序", appletText)

@JvmName("replaceAppletTextOf")
fun replaceAppletText(text: String, appletText: String?): String = text.replaceAppletText(appletText)

/** Decodes a Base64 text (certificates are sent that way); null when it is not Base64. */
fun String?.base64Decode(): String? {
    if (this.isNullOrEmpty()) return null
    return try {
        String(Base64.decode(this, Base64.DEFAULT))
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun String.toMessage(): String = this

// ---- json ----

fun JSONArray?.toStringList(): List<String> {
    this ?: return emptyList()
    return (0 until length()).mapNotNull { i -> opt(i)?.takeUnless { it == org.json.JSONObject.NULL }?.toString() }
}

fun JSONArray.getIntAt(index: Int): Int = optInt(index)

fun hasKey(map: Map<String, *>, key: String): Boolean = map.keys.any { it.equals(key, ignoreCase = true) }

// ---- context ----

@JvmName("getStringResOf")
fun getStringRes(context: Context, resId: Int): String = context.getString(resId)

fun Context.getStringRes(resId: Int): String = getString(resId)

fun getString(context: Context, resId: Int): String = context.getString(resId)

fun Context.getLocalizedString(resId: Int): String = getString(resId)

fun Context.getLocalString(resId: Int): String = getString(resId)

/** The activity behind a (wrapped) context, or null. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context != null) {
        if (context is Activity) return context
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}

fun Context.findHomeActivity(): Activity? = findActivity()

fun Context.getDensity(): Float = resources.displayMetrics.density

fun getWindowWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun getWindowHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

fun pixelsToDp(pixels: Number, context: Context): Float = pixels.toFloat() / context.getDensity()

fun android.view.View.spToPx(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

/** The orientation of the screen (Configuration.ORIENTATION_PORTRAIT or _LANDSCAPE). */
fun Context.getScreenOrientation(): Int =
    resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT

@JvmName("getScreenOrientationOf")
fun getScreenOrientation(context: Context): Int = context.getScreenOrientation()

private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs the block on the main thread, at once when already there. */
fun Context.runOnUi(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else uiHandler.post { block() }
}

fun runOnUi(context: Context, runnable: Runnable) {
    context.runOnUi { runnable.run() }
}

fun mainHandler(): Handler = uiHandler

fun mainThread(): Thread = Looper.getMainLooper().thread

/** The number of lines the text view's laid-out text has. */
fun TextView.getLayoutLineCount(): Int = layout?.lineCount ?: lineCount

/** "dark" or "light", as the system is set. */
fun getSystemThemeMode(context: Context): String =
    if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"

/** "png" for ".../a.png", "" when the path has no extension. */
fun getFileExtension(path: String?): String = path?.fileExt().orEmpty()

/** Device helpers in the static form. */
object DeviceUtils {
    @JvmStatic
    fun getScreenOrientation(context: Context): Int = context.getScreenOrientation()
}

@JvmName("getDensityOf")
fun getDensity(context: Context): Float = context.getDensity()

/** dp as pixels, unrounded. */
fun dp2pixelsFloat(context: Context, dp: Number): Float = dp.toFloat() * context.getDensity()
