package com.syvonix.lib.applet.main

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The applet screens that run, by appId; the last one registered is the one in front.
 */
object AppletRegistry {

    private val applets = LinkedHashMap<String, WeakReference<Activity>>()

    @JvmStatic
    @Synchronized
    fun register(appId: String?, activity: Activity) {
        appId ?: return
        applets.remove(appId)
        applets[appId] = WeakReference(activity)
    }

    @JvmStatic
    @Synchronized
    fun unregister(appId: String?) {
        applets.remove(appId)
    }

    /** The screen of a running applet, or null. */
    @JvmStatic
    @Synchronized
    fun get(appId: String?): Activity? {
        appId ?: return null
        val activity = applets[appId]?.get()
        if (activity == null || activity.isFinishing) {
            applets.remove(appId)
            return null
        }
        return activity
    }

    @JvmStatic
    @Synchronized
    fun runningAppIds(): List<String> = applets.keys.toList().filter { get(it) != null }

    /** The applet in front, or null. */
    @JvmStatic
    @Synchronized
    fun currentAppId(): String? = runningAppIds().lastOrNull()

    /** The same registry under the name the reporters use (AppletActivityRegistry.instance). */
    @JvmStatic
    val instance: AppletRegistry
        get() = this

    @JvmStatic
    fun getActivity(appId: String?): Activity? = get(appId)
}

/** The name the private reporters use for AppletRegistry. */
typealias AppletActivityRegistry = AppletRegistry
