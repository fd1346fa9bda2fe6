package com.syvonix.lib.applet.modules.ext

import android.content.Context
import android.content.ContextWrapper
import com.syvonix.lib.applet.main.FinAppHomeActivity

/** The applet screen behind this context (through any context wrappers around it). */
fun Context.unwrap(): FinAppHomeActivity {
    var context: Context = this
    while (context !is FinAppHomeActivity && context is ContextWrapper) {
        context = context.baseContext
    }
    return context as FinAppHomeActivity
}
