/*
 * Null-tolerant helpers for editing camera parameters and shutting down a metadata retriever; each
 * one catches its exceptions and prints the stack trace.
 */
package com.syvonix.lib.applet.media.camera

import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.os.Build

internal fun Camera?.updateParameters(block: Camera.Parameters.() -> Unit) {
    this ?: return
    try {
        // Reads the parameters, lets the block edit that object in place, and then writes it back
        // to the camera.
        parameters = parameters?.apply(block)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun MediaMetadataRetriever.closeCompat() {
    try {
        // Only API level 29 and above offer close(); older levels use release().
        if (Build.VERSION.SDK_INT >= 29) {
            close()
        } else {
            release()
        }
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}
