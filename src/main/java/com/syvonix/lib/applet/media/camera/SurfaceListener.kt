/*
 * Texture view listener that keeps the controller's surface size matched to the view. It runs the
 * controller's pending ready action when the surface becomes available.
 */
package com.syvonix.lib.applet.media.camera

import android.graphics.SurfaceTexture
import android.view.TextureView

internal class SurfaceListener(private val controller: CameraPreview) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        controller.surfaceSize.setSize(width, height)
        controller.readyCallback?.run()
        // Clearing the action after it runs means each assigned action fires at most once.
        controller.readyCallback = null
    }

    /**
     * Returning true lets the texture view release the surface texture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        controller.surfaceSize.setSize(width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // NOOP
    }

}
