/*
 * Base for screen-adaptation objects. It records the host activity's orientation and uiMode when
 * constructed. When onConfigurationChanged receives a Configuration with different values, it
 * calls the matching protected hook with the new and old values, then stores the new value.
 * Subclasses override the lifecycle and change hooks, which do nothing here. Constructing an
 * instance also ensures a HookFragment is attached to the host.
 */
package com.syvonix.lib.applet.adaptive

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity as FinAppBaseActivity

/**
 * 屏幕适配基类：记录 Activity 的屏幕方向与 UI 模式，并在配置变化时回调
 */
open class BaseAdaptive(private val hostActivity: Activity) :
    HookFragment.ConfigChangeListener {

    /** The activity adapted (subclasses narrow its type). */
    protected open val activity: Activity
        get() = hostActivity

    fun getHostActivity(): Activity = hostActivity

    /** Whether the activity's orientation is pinned (not left to the sensor or the user). */
    fun isOrientationFixed(): Boolean = when (hostActivity.requestedOrientation) {
        // These five modes leave rotation to the sensor or the user; any other value, such as
        // SCREEN_ORIENTATION_LANDSCAPE, counts as fixed.
        android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
        android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER,
        android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR,
        android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR,
        android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_USER -> false
        else -> true
    }

    open fun onCreated(savedInstanceState: Bundle?) {}

    open fun onDestroyed() {}

    protected open fun onUiModeChanged(
        newUiMode: Int,
        oldUiMode: Int
    ) {
    }

    protected open fun onOrientationChanged(
        newOrientation: Int,
        oldOrientation: Int
    ) = Unit

    internal open fun onStarted() = Unit

    protected val decorView get() = hostActivity.window.decorView

    var orientation: Int = hostActivity.resources.configuration.orientation
        private set

    // 是否处于悬浮窗模式
    internal val isFloatWindowMode get() = hostActivity.let { it is FinAppBaseActivity && it.appContext.finAppConfig.uiConfig?.floatWindowConfig?.floatMode == true }

    var uiMode: Int = hostActivity.resources.configuration.uiMode
        private set

    override fun onConfigurationChanged(newConfig: Configuration) {
        newConfig.run {
            // The hook gets the new value first and the old one second, while the field still
            // holds the old value. For example, portrait (1) to landscape (2) calls
            // onOrientationChanged(2, 1) and then stores 2.
            if (orientation != this@BaseAdaptive.orientation) {
                onOrientationChanged(orientation, this@BaseAdaptive.orientation)
                this@BaseAdaptive.orientation = orientation
            }

            // uiMode is compared as a whole int, so a change in either the night bits or the type
            // bits triggers the hook.
            if (uiMode != this@BaseAdaptive.uiMode) {
                onUiModeChanged(uiMode, this@BaseAdaptive.uiMode)
                this@BaseAdaptive.uiMode = uiMode
            }

        }
    }

    /**
     * This is set during construction. The host must be a FragmentActivity or the cast throws, and
     * the fragment is added synchronously if absent.
     */
    protected val hookFragment = HookFragment.getOrCreate(hostActivity as FragmentActivity)

    companion object
}
