/*
 * Keeps one screen-adaptation object per FinAppHomeActivity and drives it from application-wide
 * activity lifecycle callbacks. register installs LifecycleCallbacks, and each callback goes
 * through withAdaptive, which ignores other activity types. For a FinAppHomeActivity it fetches
 * the adaptive, or builds it on first lookup, from the device checks. The instance stays in the
 * map until onActivityDestroyed removes it and calls its onDestroyed.
 */
package com.syvonix.lib.applet.adaptive

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.syvonix.lib.applet.adaptive.tertiary.TertiaryAdaptive
import secondary.SecondaryAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.util.isCar
import com.syvonix.lib.applet.util.isTablet
import com.syvonix.lib.applet.util.isTelevision
import homeview.FallbackAdaptive
import portrait.PrimaryAdaptive
import java.util.WeakHashMap

internal object AdaptiveManager {

    /**
     * Keys are held weakly, so an entry also disappears if its activity is collected without a
     * destroy callback.
     */
    private val adaptives = WeakHashMap<Activity, BaseAdaptive>()

    private fun withAdaptive(activity: Activity, block: (BaseAdaptive) -> Unit) {
        // getAdaptive runs before the block, so even the callbacks with an empty block create the
        // adaptive if it is missing.
        if (activity is FinAppHomeActivity) block(getAdaptive(activity))
    }

    private fun release(activity: Activity) {
        if (activity is FinAppHomeActivity) {
            // The entry is removed before onDestroyed runs; if none exists, nothing is called.
            adaptives.remove(activity)?.let { it.onDestroyed() }
        }
    }

    private fun getOrCreateAdaptive(activity: Activity, factory: (Activity) -> BaseAdaptive): BaseAdaptive {
        var adaptive = adaptives[activity]
        if (adaptive == null) {
            adaptive = factory(activity)
            adaptives[activity] = adaptive
        }
        return adaptive
    }

    fun getAdaptive(activity: FinAppHomeActivity): MainAdaptive {
        // The checks run in order, so a device that reports both television and tablet gets
        // PrimaryAdaptive. The stored object is cast to MainAdaptive on every lookup.
        return getOrCreateAdaptive(activity) {
            // Adaptive 对象与 Activity 对象一一对应：维护一个哈希表，借助 Activity 的生命周期回调移除。
           when {
               activity.isTelevision() -> PrimaryAdaptive(activity)
               activity.isCar() -> SecondaryAdaptive(activity)
               activity.isTablet() -> TertiaryAdaptive(activity)
               else -> FallbackAdaptive(activity)
           }
        } as MainAdaptive
    }

    /**
     * Each call registers another LifecycleCallbacks instance. The application context must be an
     * Application, or the cast throws.
     */
    fun register(context: Context) {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

    internal class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            withAdaptive(activity) { it.onCreated(savedInstanceState) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            release(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            withAdaptive(activity) { }
        }

        override fun onActivityResumed(activity: Activity) {
            withAdaptive(activity) { }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            withAdaptive(activity) { }
        }

        override fun onActivityStarted(activity: Activity) {
            withAdaptive(activity) { it.onStarted() }
        }

        override fun onActivityStopped(activity: Activity) {
            withAdaptive(activity) { }
        }

    }
}
