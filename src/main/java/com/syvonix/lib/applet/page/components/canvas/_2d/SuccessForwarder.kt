/*
 * Success callback that hands the resulting File straight to onSuccess.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import java.io.File

internal class SuccessForwarder(private val onSuccess: (File) -> Unit) : (File) -> Unit {

    override fun invoke(it: File) {
        onSuccess(it)
    }

}
