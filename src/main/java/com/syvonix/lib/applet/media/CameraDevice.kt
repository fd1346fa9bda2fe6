/*
 * Declares the contract for a low-level camera device. configure sets it up for a size and camera
 * id and reports success through a callback. Callers then adjust zoom and flash, read preview
 * geometry and orientation, and receive frames through persistent or one-shot FrameCallbacks,
 * optionally passed through a FrameFilter.
 */
package com.syvonix.lib.applet.media

interface CameraDevice {
    interface FocusCallback {
        fun onFocusChanged(focusing: Boolean)
    }

    /**
     * Mutable so one instance can be refilled with setSize instead of allocating a new Size.
     */
    open class Size(var width: Int, var height: Int) {
        fun setSize(width: Int, height: Int) {
            this.width = width
            this.height = height
        }

        override fun toString(): String {
            return "Size(width=$width, height=$height)"
        }
    }

    /**
     * A negative id marks that side as absent, so CameraIdRange(0, -1) has a front camera but no
     * back one.
     */
    class CameraIdRange(
        val frontId: Int,
        val backId: Int
    ) {
        val hasFront get() = frontId >= 0

        val hasBack get() = backId >= 0
    }

    fun configure(
        width: Int,
        height: Int,
        id: String,
        callback: (Boolean) -> Unit
    )

    fun setZoom(zoom: Float): Float

    fun isPreviewing(): Boolean

    fun isAutoFlashSupported(): Boolean

    fun setFlashMode(mode: String)

    fun setFrameFilter(filter: FrameFilter)

    fun setFocusCallback(callback: FocusCallback?)

    fun getPreviewSize(): Size

    fun getOrientationDegrees(): Int

    fun getSupportedCameraIds(): CameraIdRange

    fun getFixedSurfaceSize(): Size

    fun setPreviewFrameCallback(callback: FrameCallback)

    fun removeFrameCallback(callback: FrameCallback)

    fun setOneShotFrameCallback(callback: FrameCallback)

    fun close()

    interface FrameFilter {
        fun onFrameFiltered(data: ByteArray, rotation: Int): Boolean
    }

    interface FrameCallback {
        fun onFrame(data: ByteArray, size: Size)
    }
}
