/*
 * An immutable snapshot of one window's screen layout in one orientation, holding the status bar,
 * navigation bar and toolbar heights plus three screen heights. DeviceInfoProvider creates these
 * snapshots and caches one per orientation. Getters return the stored values unchanged. equals and
 * hashCode cover every field including the window, so two snapshots match only when the window and
 * all the numbers agree.
 */
package app.screen

import android.view.Window

/**
 * 屏幕布局相关信息
 */
class DeviceInfo(
    private val window: Window,
    /** 竖屏 */
    private val isPortrait: Boolean,
    /**
     *  status_bar_height
     */
    private val statusBarHeight: Int,
    /**
     * navigation_bar_height
     * */
    private val navigationBarHeight: Int,
    /** app 内部的标题栏高度 */
    private val toolbarHeight: Int,
    /** 屏幕总体高度 */
    private val screenHeight: Int,
    /** 减去系统栏后的屏幕高度 */
    private val screenHeightWithoutSystemUi: Int,
    /** 不含导航栏的屏幕高度 */
    private val screenHeightWithoutNavigation: Int,
) {

    fun getScreenHeightWithoutSystemUi() = screenHeightWithoutSystemUi

    fun getScreenHeight() = screenHeight

    fun getNavigationBarHeight(): Int {
        return navigationBarHeight
    }

    fun getToolbarHeight(): Int {
        return toolbarHeight
    }

    override fun toString(): String {
        // Embeds the window's own string form alongside every measured value.
        return "DeviceInfo(window=$window, isPortrait=$isPortrait, statusBarH=$statusBarHeight, navigationBarH=$navigationBarHeight, toolbarH=$toolbarHeight, screenH=$screenHeight, screenWithoutSystemUiH=$screenHeightWithoutSystemUi, screenWithoutNavigationH=$screenHeightWithoutNavigation)"
    }

    /** 若是 Android 平板，则横屏也计算 navigation bar height */
    fun resolveNavigationBarHeight(isPortrait: Boolean, isPad: Boolean) =
        if (isPortrait) {
            // Decides from the parameters, not the stored isPortrait. Portrait, or landscape on a
            // tablet, returns the stored height, for example 48.
            navigationBarHeight
        } else if (isPad) {
            navigationBarHeight
        } else {
            // Phone landscape counts no navigation bar, so this returns 0 whatever height is
            // stored.
            0
        }

    fun getStatusBarHeight(): Int {
        return statusBarHeight
    }

    fun getScreenHeightWithoutNavigation(): Int {
        return screenHeightWithoutNavigation
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, using the 31-multiplier pattern, so equal
        // snapshots always hash alike.
        var result = window.hashCode()
        // The boolean contributes 1 when true and 0 when false.
        result = 31 * result + if (isPortrait) 1 else 0
        result = 31 * result + statusBarHeight.hashCode()
        result = 31 * result + navigationBarHeight.hashCode()
        result = 31 * result + toolbarHeight.hashCode()
        result = 31 * result + screenHeight.hashCode()
        result = 31 * result + screenHeightWithoutSystemUi.hashCode()
        result = 31 * result + screenHeightWithoutNavigation.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false

        if (window != other.window) return false
        if (isPortrait != other.isPortrait) return false
        if (statusBarHeight != other.statusBarHeight) return false
        if (navigationBarHeight != other.navigationBarHeight) return false
        if (toolbarHeight != other.toolbarHeight) return false
        if (screenHeight != other.screenHeight) return false
        if (screenHeightWithoutSystemUi != other.screenHeightWithoutSystemUi) return false
        if (screenHeightWithoutNavigation != other.screenHeightWithoutNavigation) return false

        // Reached only when all eight fields match.
        return true
    }
}
