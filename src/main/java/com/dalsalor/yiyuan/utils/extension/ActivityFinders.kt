package com.dalsalor.yiyuan.utils.extension

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

// Unwraps ContextWrappers until an AppCompatActivity is found
private fun Context?.appCompatActivityOrNull(): AppCompatActivity? {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is AppCompatActivity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

// The activity's lifecycleScope, null when the context has no AppCompatActivity
private fun Context?.activityScopeOrNull(): LifecycleCoroutineScope? = appCompatActivityOrNull()?.lifecycleScope

class ActivityExtensions private constructor() {
    fun findAppCompatActivity(context: Context?): AppCompatActivity? = context.appCompatActivityOrNull()

    companion object {
        val instance: ActivityExtensions by lazy { ActivityExtensions() }

        fun lifecycleScopeOf(context: Context?): LifecycleCoroutineScope? = context.activityScopeOrNull()
    }
}

object ActivityFinder {
    fun findAppCompatActivity(context: Context?): AppCompatActivity? = context.appCompatActivityOrNull()

    fun findLifecycleScope(context: Context?): LifecycleCoroutineScope? = context.activityScopeOrNull()
}

object ActivityHelper {
    fun findAppCompatActivity(context: Context?): AppCompatActivity? = context.appCompatActivityOrNull()

    fun findLifecycleScope(context: Context?): LifecycleCoroutineScope? = context.activityScopeOrNull()
}

object ActivityScopeProvider {
    fun getLifecycleScope(context: Context?): LifecycleCoroutineScope? = context.activityScopeOrNull()
}

object ActivityUtils {
    fun getLifecycleScope(context: Context?): LifecycleCoroutineScope? = context.activityScopeOrNull()
}

object AppContextHolder {
    fun lifecycleScopeOf(context: Context?): LifecycleCoroutineScope? = context.activityScopeOrNull()
}

object ContextActivityFinder {
    fun findAppCompatActivity(context: Context?): AppCompatActivity? = context.appCompatActivityOrNull()
}

object ContextExt {
    fun findAppCompatActivity(context: Context?): AppCompatActivity? = context.appCompatActivityOrNull()

    fun findLifecycleScope(context: Context?): LifecycleCoroutineScope? = context.activityScopeOrNull()
}

object ContextExtension {
    fun findAppCompatActivity(context: Context?): AppCompatActivity? = context.appCompatActivityOrNull()
}

class LifecycleExt private constructor() {
    fun getLifecycleScope(context: Context?): LifecycleCoroutineScope? = context.activityScopeOrNull()

    companion object {
        val instance: LifecycleExt by lazy { LifecycleExt() }
    }
}

object LifecycleScopeHelper {
    fun getLifecycleScope(context: Context?): LifecycleCoroutineScope? = context.activityScopeOrNull()
}

class ScopeHelper private constructor() {
    fun scopeOf(context: Context?): LifecycleCoroutineScope? = context.activityScopeOrNull()

    companion object {
        val instance: ScopeHelper by lazy { ScopeHelper() }
    }
}
