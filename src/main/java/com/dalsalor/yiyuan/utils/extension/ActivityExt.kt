/*
 * Resolves the AppCompatActivity behind a Context and, from it, that activity's lifecycle
 * coroutine scope; getActivityScope yields null whenever no activity is found.
 */
package com.dalsalor.yiyuan.utils.extension

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

object ActivityExt {
    fun Context.findAppCompatActivity(): AppCompatActivity? {
        return when(this) {
            is AppCompatActivity -> {
                this
            }
            is ContextWrapper -> {
                // Unwraps just one level: if the base context is itself another wrapper, the
                // result is null.
                baseContext as? AppCompatActivity
            }
            else -> {
                null
            }
        }
    }

    fun Context.getActivityScope(): LifecycleCoroutineScope? {
        val activity = findAppCompatActivity()
        return activity?.lifecycleScope
    }
}
