/*
 * Shows a live camera preview on a TextureView through the deprecated android.hardware.Camera API
 * and exposes it as a CameraDevice. configure queues an OpenCameraTask on CameraManager's handler;
 * that task opens the camera, picks preview, thumbnail and picture sizes with chooseSize, sets
 * format, focus and flash, starts the preview and reports the result on the main thread. close is
 * queued on the same handler. A transform from calculateMatrix is applied through the view's post,
 * so the preview fills the view without distortion. Zoom, flash, focus and capture calls return
 * early or give neutral values while no camera is open; frame listeners are kept in a list and
 * attached once it opens.
 */
package com.syvonix.lib.applet.media.camera

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.Camera
import android.view.Surface
import android.view.TextureView
import com.syvonix.lib.applet.media.CameraDevice
import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.utils.ThreadUtils
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min

@Suppress("DEPRECATION", "NewApi")
internal class CameraPreview(context: Context) : TextureView(context), CameraDevice {
    companion object {
        internal val TAG = CameraPreview::class.java.simpleName

        // Focus modes in order of preference; the flag marks modes that need an explicit autoFocus() call.
        private val FOCUS_MODES = listOf(
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO to false,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE to false,
            Camera.Parameters.FOCUS_MODE_AUTO to true,
            Camera.Parameters.FOCUS_MODE_INFINITY to false,
            Camera.Parameters.FOCUS_MODE_FIXED to false
        )
    }

    /**
     * Holds a retry task, stored when opening found no surface texture yet; running it calls
     * configure again with the same arguments.
     */
    internal var readyCallback: Runnable? = null
    /**
     * Filled on the first getSupportedCameraIds call and returned unchanged after that.
     */
    private var cameraIds: CameraDevice.CameraIdRange? = null
    /**
     * Computed when a camera opens, then used for the display orientation, size choice, the view
     * transform and the angle passed to frame filters.
     */
    private var orientationDegrees = 0


    override fun isPreviewing(): Boolean = camera != null

    override fun isAutoFlashSupported(): Boolean = previewing

    /**
     * Requires the view's context to be an Activity; any other context makes the cast throw.
     */
    private val activityOrientation: Int
        get() {
            val windowManager = (context as Activity).windowManager
            return windowManager.defaultDisplay.rotation
        }

    /**
     * Set while a takePicture is in flight so overlapping captures are ignored.
     */
    private var capturing = false
    private var previewing = false
    private var camera: Camera? = null
    private var cameraId: Int = -1
    /**
     * The view's size; OpenCameraTask reads it to derive fixedSurfaceSize and the target height,
     * so it must be filled before a camera opens.
     */
    val surfaceSize = CameraDevice.Size(0, 0)
    private val fixedSurfaceSize = CameraDevice.Size(0, 0)

    override fun getFixedSurfaceSize(): CameraDevice.Size = fixedSurfaceSize

    override fun getOrientationDegrees(): Int = orientationDegrees
    /**
     * One shared instance that getPreviewSize overwrites on each call.
     */
    internal val previewSize = CameraDevice.Size(0, 0)
    internal val previewCallbacks = LinkedList<CameraDevice.FrameCallback>()
    private val previewCallback = FrameDispatcher(this)
    private val errorCallback = CameraErrorCallback

    /**
     * Takes the first entry of FOCUS_MODES that the camera supports, else the camera's first
     * listed mode; a camera offering only auto and fixed gets auto.
     */
    private val bestFocusMode: String
        get() {
            val modes = camera!!.parameters.supportedFocusModes
            var result = modes[0]
            for ((mode, _) in FOCUS_MODES) {
                if (modes.contains(mode)) {
                    result = mode
                    break
                }
            }
            return result
        }

    /**
     * Carries the position in the camera's size list so a size with swapped width and height can
     * be mapped back to the original Camera.Size.
     */
    class IndexedSize(val index: Int, width: Int, height: Int) : CameraDevice.Size(width, height)

    /**
     * Sorts by (short side - minSize + 1) * long side; with minSize 720, 1280x720 scores 1280 and
     * 1920x1080 scores 361*1920, so larger sizes sort last.
     */
    internal class SizeComparator<T : CameraDevice.Size>(private val minSize: Int) : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return ((min(o1.width, o1.height) - minSize + 1) * max(o1.width, o1.height))
                .compareTo((min(o2.width, o2.height) - minSize + 1) * max(o2.width, o2.height))
        }
    }

    /**
     * Passed to setFocusCallback to trigger an autofocus pass without reacting to its result.
     */
    class NoopAutoFocusCallback : CameraDevice.FocusCallback {
        override fun onFocusChanged(focused: Boolean) {

        }
    }

    /**
     * Forwards the focus result; a null callback makes it do nothing.
     */
    class AutoFocusAdapter(private val callback: CameraDevice.FocusCallback?) :
        Camera.AutoFocusCallback {
        override fun onAutoFocus(success: Boolean, camera: Camera) {
            callback?.onFocusChanged(success)
        }
    }

    init {
        // Uses super because this class's own setSurfaceTextureListener throws, which keeps the
        // internal listener from being replaced.
        super.setSurfaceTextureListener(SurfaceListener(this))
    }

    /**
     * Does nothing without a camera or when already previewing; on failure the error is printed
     * and previewing stays false.
     */
    fun startPreview() {
        val c = camera ?: return

        if (previewing) {
            return
        }

        try {
            c.startPreview()
            previewing = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun close() {
        // Runs on the camera handler, so it is queued behind any pending open task; callbacks are
        // detached before the preview stops and the camera is released, and nulling camera makes
        // isPreviewing report false.
        CameraManager.getHandler()?.post {
            if (!isPreviewing())
                return@post

            camera?.let {
                it.setErrorCallback(null)
                it.setPreviewCallback(null)
                stopPreview()
                it.release()
            }

            camera = null
        }
    }

    /**
     * Mirrors startPreview: a no-op unless a camera is open and previewing, and the flag stays set
     * if stopping throws.
     */
    fun stopPreview() {
        val c = camera ?: return

        if (!previewing)
            return

        try {
            c.stopPreview()
            previewing = false
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun getFlashMode(): String {
        return camera?.parameters?.flashMode ?: ""
    }

    /**
     * Ratios are whole percentages, so 400/100 gives 4 and 350/100 truncates to 3; 0 comes back
     * while no camera is open.
     */
    fun getMaxZoom(): Int {
        if (!isPreviewing()) return 0
        return camera?.parameters?.run {
            // Dividing the last zoom ratio by the first gives the maximum zoom as an integer.
            // Returns 1 only when parameters or the ratio are missing.
            zoomRatios.lastOrNull()?.div(zoomRatios.first())
        } ?: 1
    }

    /**
     * Returns the same mutable object each time, so a caller that keeps it sees later updates; it
     * reads 0x0 when no camera is open or the parameters cannot be read.
     */
    override fun getPreviewSize(): CameraDevice.Size {
        if (!isPreviewing())
            previewSize.setSize(0, 0)
        else {
            try {
                camera!!.parameters.previewSize.let {
                    previewSize.setSize(it.width, it.height)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                previewSize.setSize(0, 0)
            }
        }

        return previewSize
    }

    /**
     * Rescans every camera on each call, keeping the last back-facing and last front-facing id (-1
     * when none), but only the first scan's result is stored and returned.
     */
    override fun getSupportedCameraIds(): CameraDevice.CameraIdRange {
        val cameraInfo = Camera.CameraInfo()
        val cameraCount = Camera.getNumberOfCameras()

        var backCameraId = -1
        var frontCameraId = -1

        for (id in 0 until cameraCount) {
            Camera.getCameraInfo(id, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backCameraId = id
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCameraId = id
            }
        }

        if (cameraIds == null) {
            cameraIds = CameraDevice.CameraIdRange(frontCameraId, backCameraId)
        }

        return cameraIds!!
    }

    /**
     * Combines the sensor angle with the screen rotation; a back sensor at 90 gives 90 at rotation
     * 0 and 0 at rotation 90, while a front sensor at 270 gives (360 - 270) % 360 = 90 at rotation
     * 0, the front formula also undoing the mirror.
     */
    fun calculateDisplayOrientation(cameraId: Int): Int {
        val info = Camera.CameraInfo()

        Camera.getCameraInfo(cameraId, info)

        val rotation = activityOrientation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }

        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    private inner class OpenCameraTask(
        private val id: Int,
        private val target: Int,
        private val flashMode: String,
        private val callback: (Boolean) -> Unit
    ) : Runnable {
        override fun run() {
            // Without a surface texture there is nothing to draw into, so the open is deferred
            // through readyCallback.
            if (surfaceTexture == null) {
                readyCallback = RetryOpenTask()
                return
            }

            // A camera is already open: a different id is closed and reopened, both queued on the
            // handler in that order; the same id only reports success again.
            if (isPreviewing()) {
                if (cameraId != id) {
                    close()
                    configure(id, target, flashMode, callback)
                } else {
                    ThreadUtils.getMainHandler().post(NotifyOpenedTask())
                }
                return
            }

            // Computed before opening because the size choice and the transform below depend on
            // it.
            orientationDegrees = calculateDisplayOrientation(id)
            try {
                camera = Camera.open(id)
            } catch (e: Throwable) {
                e.printStackTrace()
                callback(false)
                camera?.release()
                camera = null
                return
            }

            camera?.setDisplayOrientation(orientationDegrees)

            // Keeps the target width and scales the height to the view's aspect ratio: target 720
            // on a 1080x1920 view gives 720x1280.
            fixedSurfaceSize.setSize(
                target,
                (target.toFloat() / surfaceSize.width * surfaceSize.height).toInt()
            )

            camera?.apply {
                updateParameters {
                    val size = chooseSize(
                        surfaceSize.width,
                        surfaceSize.height,
                        orientationDegrees,
                        target,
                        supportedPreviewSizes
                    )
                    setPreviewSize(size.width, size.height)

                    val jpegSize = chooseSize(
                        surfaceSize.width,
                        surfaceSize.height,
                        orientationDegrees,
                        target,
                        supportedJpegThumbnailSizes
                    )
                    setJpegThumbnailSize(jpegSize.width, jpegSize.height)

                    // Passing the chosen preview size makes the picture keep the preview's aspect
                    // ratio when the camera offers such a size.
                    val picture = chooseSize(
                        surfaceSize.width,
                        surfaceSize.height,
                        orientationDegrees,
                        target,
                        supportedPictureSizes,
                        size
                    )
                    setPictureSize(picture.width, picture.height)

                    if (supportedPreviewFormats.contains(ImageFormat.NV21)) {
                        previewFormat = ImageFormat.NV21
                    }

                    focusMode = bestFocusMode
                    // The requested flash mode is applied only when the camera lists it; otherwise
                    // the camera's current mode stays.
                    if (supportedFlashModes != null && supportedFlashModes.contains(this@OpenCameraTask.flashMode))
                        setFlashMode(this@OpenCameraTask.flashMode)

                    // Posted to the view so setTransform runs on the view's thread rather than the
                    // camera handler.
                    post(ApplyTransformTask(size))
                }
            }

            camera?.setPreviewTexture(surfaceTexture)
            camera?.setErrorCallback(errorCallback)

            startPreview()
            // Recording the id lets a later configure with the same id skip reopening.
            cameraId = id
            // Listeners added before the camera opened are attached here.
            if (previewCallbacks.isNotEmpty()) {
                camera?.setPreviewCallback(previewCallback)
            }

            ThreadUtils.getMainHandler().post(NotifyOpenedTask())
        }

        private inner class RetryOpenTask : Runnable {
            override fun run() {
                configure(id, target, flashMode, callback)
            }
        }

        private inner class NotifyOpenedTask : Runnable {
            override fun run() {
                callback(true)
            }
        }
    }

    // Picks a camera size covering the target width; a given size is kept when supported,
    // otherwise a size with the same aspect ratio is looked for.
    fun chooseSize(
        screenWidth: Int,
        screenHeight: Int,
        cameraOrientation: Int,
        targetWidth: Int,
        sizes: List<Camera.Size>,
        matched: Camera.Size? = null
    ): Camera.Size {
        // Target height follows the screen's aspect ratio: target 720 on a 1080x1920 screen gives
        // 1280.
        val targetHeight = (targetWidth.toFloat() / screenWidth * screenHeight).toInt()

        if (matched != null) {
            val resultSize: Camera.Size? =
                if (sizes.contains(matched)) matched
                else sizes.filter {
                    // Same aspect only when both scales are exactly equal as floats, and the short
                    // side must cover both target dimensions.
                    val scaleInX = it.width.toFloat() / matched.width
                    val scaleInY = it.height.toFloat() / matched.height
                    scaleInX == scaleInY && min(it.width, it.height) >= max(
                        targetWidth,
                        targetHeight
                    )
                }.run {
                    if (isNotEmpty()) first() else null
                }

            if (resultSize != null) {
                return resultSize
            }
        }

        // At 90 or 270 degrees the sensor size is turned to screen orientation before comparing
        // with the targets.
        val screenSizes = when (cameraOrientation) {
            0, 180 -> sizes.mapIndexed { index, size ->
                IndexedSize(index, size.width, size.height)
            }

            else -> sizes.mapIndexed { index, size ->
                IndexedSize(index, size.height, size.width)
            }
        }

        val sizeMatcher = { minSize: Int, preferredSizes: List<IndexedSize> ->
            preferredSizes.filter { size ->
                min(size.width, size.height) >= minSize
            }.sortedWith(SizeComparator<IndexedSize>(minSize))
        }

        // Keeps sizes whose short side reaches the target width, sorted by SizeComparator so the
        // largest comes last.
        val matchedCandidate = sizeMatcher(targetWidth, screenSizes)
        val preferredSizeCandidates = matchedCandidate.filter {
            it.width >= targetWidth && it.height >= targetHeight
        }
        // Prefers the largest size covering both target dimensions, then the largest whose short
        // side reaches the target width, else the last size in the camera's own order.
        val resultSize = when {
            preferredSizeCandidates.isNotEmpty() -> preferredSizeCandidates.last()
            matchedCandidate.isNotEmpty() -> matchedCandidate.last()
            else -> screenSizes.last()
        }

        // Returns the camera's original object, so width and height are not swapped back by the
        // caller.
        return sizes[resultSize.index]
    }

    private inner class ApplyTransformTask(private val size: Camera.Size) : Runnable {
        override fun run() {
            setTransform(
                calculateMatrix(
                    size,
                    orientationDegrees,
                    surfaceSize.width,
                    surfaceSize.height
                )
            )
        }
    }

    /**
     * Takes a still picture; the preview is restarted and capturing cleared only when the filter
     * returns true, so a false result leaves the preview stopped and ignores later captures.
     */
    override fun setFrameFilter(callback: CameraDevice.FrameFilter) {
        if (!isPreviewing())
            return

        if (capturing)
            return

        capturing = true
        camera?.takePicture(
            null,
            null,
            object : Camera.PictureCallback {
                override fun onPictureTaken(bs: ByteArray, camera: Camera) {
                    if (callback.onFrameFiltered(bs, orientationDegrees)) {
                        this@CameraPreview.camera?.startPreview()
                        previewing = true
                        capturing = false
                    }
                }
            }
        )
    }

    /**
     * The preview is stopped and restarted around the change; an unchanged or unsupported mode
     * leaves the camera as it is.
     */
    override fun setFlashMode(flashMode: String) {
        if (!isPreviewing())
            return

        camera?.let { cam ->
            cam.updateParameters {
                if (this.flashMode == flashMode) {
                    return@updateParameters
                }

                stopPreview()
                supportedFlashModes?.let {
                    if (it.contains(flashMode))
                        this.flashMode = flashMode
                }

                startPreview()
            }
        }
    }

    /**
     * Starts an autofocus pass when the current focus mode is auto, then delivers the next frame
     * with the current preview size.
     */
    override fun setOneShotFrameCallback(callback: CameraDevice.FrameCallback) {
        setFocusCallback(NoopAutoFocusCallback())
        camera?.setOneShotPreviewCallback(object : Camera.PreviewCallback {
            override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
                data?.let { callback.onFrame(it, getPreviewSize()) }
            }
        })
    }

    override fun setSurfaceTextureListener(listener: SurfaceTextureListener?) {
        throw UnsupportedOperationException("Do not call this for Camera1")
    }

    /**
     * Clamps level to 1..max ratio and maps it linearly onto the camera's zoom index: with max
     * ratio 4, level 2.5 gives 0.5, so index 30 of 60; the clamped level is returned.
     */
    override fun setZoom(level: Float): Float {
        if (!isPreviewing()) return 1F
        val zoom: Int = getMaxZoom()

        var zoomLevel = max(level, 1F)
        zoomLevel = min(zoomLevel, zoom.toFloat())

        val realLevel: Float = if (zoom > 1) (zoomLevel - 1) / (zoom - 1) else 0F


        camera?.let { cam ->
            cam.updateParameters {
                if (this.isZoomSupported) {
                    this.zoom = (realLevel * this.maxZoom).toInt()
                }
            }
        }
        return zoomLevel
    }

    /**
     * Only FOCUS_MODE_AUTO is flagged for an explicit call, so in continuous, infinity, fixed or
     * unlisted modes the callback is never invoked.
     */
    override fun setFocusCallback(callback: CameraDevice.FocusCallback?) {
        if (!isPreviewing()) return

        try {
            val isAutoMode = FOCUS_MODES.find { mode ->
                mode.first == camera!!.parameters.focusMode
            }?.second ?: false

            if (isAutoMode) {
                camera?.autoFocus(AutoFocusAdapter(callback))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Duplicates are ignored, and the camera callback is attached only when the first listener
     * arrives.
     */
    override fun setPreviewFrameCallback(callback: CameraDevice.FrameCallback) {
        if (previewCallbacks.contains(callback))
            return

        if (previewCallbacks.isEmpty()) {
            camera?.setPreviewCallback(previewCallback)
        }

        previewCallbacks.add(callback)
    }

    /**
     * Detaches the camera callback once none remain.
     */
    override fun removeFrameCallback(callback: CameraDevice.FrameCallback) {
        // Callbacks that were never added are ignored.
        if (!previewCallbacks.contains(callback))
            return

        previewCallbacks.remove(callback)

        if (previewCallbacks.isEmpty()) {
            camera?.setPreviewCallback(null)
        }
    }

    override fun configure(
        id: Int,
        target: Int,
        flashMode: String,
        openCallback: (Boolean) -> Unit
    ) {
        CameraManager.getHandler()?.post(OpenCameraTask(id, target, flashMode, openCallback))
    }

    /**
     * Scales the preview to cover the view and centres it, cropping equally on each side: a
     * 1280x720 preview rotated 90 is 720x1280, and on a 1080x2160 view the scale is max(1.5,
     * 1.6875), giving 1215x2160 mapped to left -67.5 and right 1147.5.
     */
    private fun calculateMatrix(
        size: Camera.Size,
        displayOrientation: Int,
        viewWidth: Int,
        viewHeight: Int
    ): Matrix {
        val sizeAdjustedForRotation: CameraDevice.Size = when (displayOrientation) {
            0, 180 -> CameraDevice.Size(size.width, size.height)
            else -> CameraDevice.Size(size.height, size.width)
        }

        val matrix = Matrix()
        val scale =
            max(
                viewWidth.toFloat() / sizeAdjustedForRotation.width,
                viewHeight.toFloat() / sizeAdjustedForRotation.height
            )

        val newWidth = sizeAdjustedForRotation.width * scale
        val newHeight = sizeAdjustedForRotation.height * scale

        matrix.setRectToRect(
            RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()),
            RectF(
                -(newWidth - viewWidth) / 2, -(newHeight - viewHeight) / 2,
                (newWidth + viewWidth) / 2, (newHeight + viewHeight) / 2
            ),
            Matrix.ScaleToFit.FILL
        )

        return matrix
    }
}
