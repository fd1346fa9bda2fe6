/*
 * Finds the Activity behind a Context by following baseContext through each ContextWrapper layer;
 * returns null for null input, or when the chain ends without reaching an Activity.
 */
package com.dalsalor.yiyuan.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

class ActivityUtils {
    companion object {
        // Unwraps ContextWrappers until an Activity is found
        fun findActivity(context: Context?): Activity? {
            var ctx = context
            while (ctx is ContextWrapper) {
                if (ctx is Activity) return ctx
                ctx = ctx.baseContext
            }
            return null
        }
    }
}
