/*
 * Runnable that applies a function to a list through copyForEach when it runs.
 */
package com.syvonix.lib.applet.media.video.player

import com.syvonix.lib.applet.util.copyForEach as forEachCopy
internal class ListDispatcher<T>(private val list: List<T>, private val fn: (T) -> Unit) : Runnable {
    override fun run() {
        list.forEachCopy(fn)
    }
}
