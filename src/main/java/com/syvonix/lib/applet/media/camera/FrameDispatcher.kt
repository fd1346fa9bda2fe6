/*
 * Camera preview callback that passes each non-null frame to the controller's current frame
 * callbacks, along with the controller's preview size.
 */
package com.syvonix.lib.applet.media.camera

import android.hardware.Camera
import com.syvonix.lib.applet.media.CameraDevice
import java.util.LinkedList

internal class FrameDispatcher(private val controller: CameraPreview) : Camera.PreviewCallback {

    private val consumers = LinkedList<CameraDevice.FrameCallback>()

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        data ?: return

        // Copies the callbacks into a scratch list before dispatch, so a callback that edits the
        // controller's list does not disturb this loop; the list is emptied after every frame.
        consumers.addAll(controller.previewCallbacks)
        consumers.forEach {
            it.onFrame(data, controller.previewSize)
        }
        consumers.clear()
    }

}
