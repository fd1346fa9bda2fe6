/*
 * Camera error listener that only logs the error code under the preview's log tag and takes no
 * recovery action.
 */
package com.syvonix.lib.applet.media.camera

import android.hardware.Camera
import com.syvonix.lib.applet.modules.log.FLog

internal object CameraErrorCallback : Camera.ErrorCallback {
    override fun onError(code: Int, camera: Camera?) {
        FLog.d(CameraPreview.TAG, "camera onError: $code")
    }
}
