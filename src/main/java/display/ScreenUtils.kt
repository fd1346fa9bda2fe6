package display

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Screen and system bar sizes of a window, in pixels. Sizes come from the window's insets once it
 * is attached; before that they fall back to the system dimensions and window flags.
 */
object ScreenUtils {

    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    fun hasNavigationBar(context: Context, window: Window): Boolean {
        val insets = ViewCompat.getRootWindowInsets(window.decorView)
            ?: return systemDimension(context, "navigation_bar_height") > 0
        return insets.isVisible(WindowInsetsCompat.Type.navigationBars()) &&
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).let {
                    it.bottom > 0 || it.left > 0 || it.right > 0
                }
    }

    fun isStatusBarVisible(window: Window): Boolean {
        val insets = ViewCompat.getRootWindowInsets(window.decorView)
            ?: return window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 0
        return insets.isVisible(WindowInsetsCompat.Type.statusBars())
    }

    /** 0 when the window shows no navigation bar. */
    fun getNavigationBarHeight(context: Context, window: Window): Int {
        if (!hasNavigationBar(context, window)) return 0
        val insets = ViewCompat.getRootWindowInsets(window.decorView)
            ?: return systemDimension(context, "navigation_bar_height")
        return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    }

    /** 0 when the status bar is hidden. */
    fun getStatusBarHeight(window: Window): Int {
        if (!isStatusBarVisible(window)) return 0
        val insets = ViewCompat.getRootWindowInsets(window.decorView)
            ?: return systemDimension(window.context, "status_bar_height")
        return insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
    }

    /**
     * Where the content view starts in the window: the status bar plus any title bar above the
     * content, so it equals the status bar height when there is no title bar.
     */
    fun getTitleBarHeight(window: Window): Int {
        val content = window.findViewById<View>(Window.ID_ANDROID_CONTENT) ?: return 0
        val location = IntArray(2)
        content.getLocationInWindow(location)
        return location[1]
    }

    /** The whole display height, system bars included. */
    @Suppress("DEPRECATION")
    fun getScreenHeight(window: Window): Int {
        val windowManager = window.windowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return windowManager.maximumWindowMetrics.bounds.height()
        }
        val size = Point()
        windowManager.defaultDisplay.getRealSize(size)
        return size.y
    }

    /** The height the window may draw in, with the status and navigation bars left out. */
    fun getScreenHeightWithoutSystemUi(window: Window): Int {
        val frame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(frame)
        return frame.height()
    }

    /** The display height the app is given, which leaves out the navigation bar. */
    fun getScreenHeightWithoutNavigation(context: Context): Int =
        context.resources.displayMetrics.heightPixels

    private fun systemDimension(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
