/*
 * Generic helpers: a membership test by equals in which a null receiver is always false, an
 * unchecked cast, and a check for the main Looper's thread.
 */
package com.syvonix.lib.applet.util

import android.os.Looper

fun <T> T?.isIn(vararg objects: T): Boolean {
    this ?: return false
    objects.forEach {
        if (it == this) {
            return true
        }
    }
    return false
}

fun <T> Any.cast(): T {
    @Suppress("UNCHECKED_CAST")
    return this as T
}

fun isMainThread(): Boolean {
    return Looper.getMainLooper().thread == Thread.currentThread()
}
