package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.main.FinAppHomeActivity
import observer.LifecycleObserver
import java.util.WeakHashMap

/**
 * One T per applet screen: made on first use for that screen and dropped when the screen is
 * destroyed.
 */
class FinAppHomeActivityScope<T : Any> {

    private val instances = WeakHashMap<FinAppHomeActivity, T>()

    @Synchronized
    fun getOrCreate(activity: FinAppHomeActivity, factory: (FinAppHomeActivity) -> T): T {
        instances[activity]?.let { return it }
        val created = factory(activity)
        instances[activity] = created
        activity.lifecycleRegistry.addObserver(object : LifecycleObserver {
            override fun onDestroy() {
                remove(activity)
            }
        })
        return created
    }

    @Synchronized
    fun get(activity: FinAppHomeActivity): T? = instances[activity]

    @Synchronized
    fun remove(activity: FinAppHomeActivity): T? = instances.remove(activity)
}

/** The name the V8 lifecycle bridge uses for FinAppHomeActivityScope. */
typealias ActivityScopedHolder<T> = FinAppHomeActivityScope<T>
