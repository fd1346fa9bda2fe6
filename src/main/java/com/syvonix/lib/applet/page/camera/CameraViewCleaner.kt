/*
 * Removes the camera preview view from a CameraView when the camera is released; opening and
 * stopping need no action.
 */
package com.syvonix.lib.applet.page.camera

import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.media.CameraManager

internal class CameraViewCleaner(private val container: CameraView) : CameraManager.CameraCallback {

    override fun onOpened(cameraId: Int) {
    }

    override fun onStopped(cameraId: Int) {
    }

    override fun onReleased(cameraId: Int) {
        container.findViewWithTag<View>(cameraId)
        if (container.childCount > 0) {
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                // Only a tag that is Boolean true matches; a missing or non-Boolean tag counts as
                // false. The loop breaks after the first removal because removing a view shifts
                // child indices.
                val isDirectCameraPreview = child.getTag(R.id.fin_applet_camera_direct_parent).let {
                    it as? Boolean
                } ?: false
                if (isDirectCameraPreview) {
                    container.removeView(child)
                    break
                }
            }
        }
    }

}
