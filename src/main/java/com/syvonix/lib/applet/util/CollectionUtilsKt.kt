/*
 * Both helpers iterate over an ArrayList snapshot of the receiver, so changes to the source
 * collection during the pass do not affect it. The safe variant logs each failure, calls onError
 * and carries on.
 */
@file:JvmName("CollectionUtilsKt")

package com.syvonix.lib.applet.util

/**
 * 遍历集合的副本，遍历结束后清空副本
 */
inline fun <T> Collection<T>.copyForEach(crossinline onEach: (T) -> Unit) {
    ArrayList(this).apply {
        forEach {
            onEach(it)
        }
    }.clear()
}

/**
 * 遍历集合的副本，单个元素处理出错时回调 onError 并继续遍历
 */
inline fun <T> Collection<T>.copyForEachSafety(onEach: (T) -> Unit, onError: (T) -> Unit) {
    ArrayList(this).apply {
        forEach {
            try {
                onEach(it)
            } catch (e: Throwable) {
                e.printStackTrace()
                onError(it)
            }
        }
    }.clear()
}
