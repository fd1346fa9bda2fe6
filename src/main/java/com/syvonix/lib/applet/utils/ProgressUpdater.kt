package com.syvonix.lib.applet.utils

/** Lets background work report its progress (0-100) to the job that runs it. */
fun interface ProgressUpdater {
    fun update(progress: Int)
}
