package com.syvonix.lib.applet.devtools

import com.eclipsesource.v8.V8

/** Hands work to the thread a V8 runtime lives on (a runtime may only be used from its thread). */
fun interface V8Messenger {
    fun post(task: (V8) -> Unit)
}
