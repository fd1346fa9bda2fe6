package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.main.FinAppHomeActivity
import observer.LifecycleObserver

/**
 * Keeps one value per applet screen in a map the caller owns.
 */
object CacheHelper {

    /**
     * The value kept in [cache] for this screen, made by [create] on first use; the entry is
     * dropped when the screen is destroyed.
     */
    fun <T> FinAppHomeActivity.getOrCreate(cache: MutableMap<String, T>, create: (FinAppHomeActivity) -> T): T {
        val key = toString()
        cache[key]?.let { return it }
        val value = create(this)
        cache[key] = value
        lifecycleRegistry.addObserver(object : LifecycleObserver {
            override fun onDestroy() {
                cache.remove(key)
            }
        })
        return value
    }
}
