/*
 * An action whose result arrives later, through the callback given to execute.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.content.Context

abstract class AsyncDrawAction<R> : OnDrawAction {

    abstract fun execute(context: Context, onResult: (R) -> Unit)
}
