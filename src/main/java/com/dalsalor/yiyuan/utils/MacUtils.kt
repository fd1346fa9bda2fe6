/*
 * Holds only a lazily created single instance, built under synchronization, and has no other
 * behaviour.
 */
package com.dalsalor.yiyuan.utils

class MacUtils {

    companion object {
        val instance: MacUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { MacUtils() }
    }
}
