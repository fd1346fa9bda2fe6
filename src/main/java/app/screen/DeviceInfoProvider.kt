/*
 * Measures the screen through ScreenUtils for one Context and Window and packages the results into
 * DeviceInfo snapshots. It keeps the latest snapshot for each orientation. Initialisation fixes
 * the tablet flag once and sets the orientation, navigation bar and status bar flags.
 * getDeviceInfo re-reads those three flags on every call before deciding whether a cached snapshot
 * can be returned.
 */
package app.screen

import android.content.Context
import android.content.res.Configuration
import android.view.Window

import display.ScreenUtils

/**
 * 提供各种屏幕参数
 */
class DeviceInfoProvider(
    private val context: Context,
    private val window: Window
) {
    /**
     * Latest snapshot measured in portrait. Every uncached call made in portrait replaces it, and
     * the landscape field below works the same way.
     */
    private var portraitInfoCache: DeviceInfo? = null
    private var landscapeInfoCache: DeviceInfo? = null

    var isPortrait = false
        private set

    fun getWindow() = window

    /** 是否为平板 */
    var isPad = false
        private set

    /** 是否有虚拟按键栏 */
    var hasNavigationBar = false
        private set

    /** 状态栏是否可见 */
    var isStatusBarVisible = true
        private set

    init {
        // Masks screenLayout down to its size bits and treats LARGE or bigger, such as XLARGE, as
        // a tablet.
        isPad = context.resources.configuration.screenLayout and
                (Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

        isPortrait = ScreenUtils.isPortrait(context)
        hasNavigationBar = ScreenUtils.hasNavigationBar(context, window)
        isStatusBarVisible = ScreenUtils.isStatusBarVisible(window)
    }

    /**
     * 每次调用，刷新一次 [isPortrait]、[hasNavigationBar] 和 [isStatusBarVisible]
     * @param cache 是否优先返回已缓存的结果
     * */
    fun getDeviceInfo(cache: Boolean = false): DeviceInfo {
        isPortrait = ScreenUtils.isPortrait(context)
        hasNavigationBar = ScreenUtils.hasNavigationBar(context, window)
        isStatusBarVisible = ScreenUtils.isStatusBarVisible(window)
        // With cache set, returns the stored snapshot for the current orientation if one exists.
        // Otherwise it falls through and measures again.
        if (cache) {
            if (isPortrait) {
                portraitInfoCache?.let {
                    return@getDeviceInfo it
                }
            }
            if (isPortrait.not()) {
                landscapeInfoCache?.let {
                    return@getDeviceInfo it
                }
            }
        }

        // Each of these readings runs only when no cached snapshot was returned.
        val navigationBarH = ScreenUtils.getNavigationBarHeight(context, window)
        val statusBarH = ScreenUtils.getStatusBarHeight(window)
        // 与状态栏高度相同时视为没有标题栏
        val titleBarHeight = ScreenUtils.getTitleBarHeight(
            window,
        ).let { if (it == statusBarH) 0 else it }
        val screenH = ScreenUtils.getScreenHeight(window)
        val screenWithoutSystemUiH = ScreenUtils.getScreenHeightWithoutSystemUi(window)
        val screenWithoutNavigationH = ScreenUtils.getScreenHeightWithoutNavigation(context)
        return DeviceInfo(
            window,
            isPortrait,
            statusBarH,
            navigationBarH,
            titleBarHeight,
            screenH,
            screenWithoutSystemUiH,
            screenWithoutNavigationH,
        ).also {
            // Every fresh snapshot replaces the cache for its orientation, even when cache is
            // false, so a later cached call sees the newest measurements.
            if (isPortrait) {
                portraitInfoCache = it
            } else {
                landscapeInfoCache = it
            }
        }
    }
}
