/*
 * Factory function that returns a new Gson on every call.
 */
package com.syvonix.lib.applet.page.camera

import com.google.gson.Gson

internal object GsonProvider : Function0<Gson> {
    override fun invoke(): Gson = Gson()
}
