/*
 * Implements CameraWrapper on top of an attached CameraDevice, and posts most device work to the
 * supplied handler so that it runs in order on one thread. attach must come first, because it sets
 * the camera and the output directories that open, recording and photo capture all read. open
 * stores the params, chooses facing and flash, configures the device and, in scan-code mode,
 * starts a BarcodeScanner. Recording feeds preview frames through one of two TransformPipelines
 * that share a single set of filter instances into a MuxerManager. The mutable fields flashMode,
 * quality, cameraFacing, starting and pendingAction are committed only by handler-posted steps, so
 * their order decides what a later call sees.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.util.BooleanUtils
import com.syvonix.lib.applet.media.CameraDevice.Size
import com.syvonix.lib.applet.media.CameraWrapper.CameraDirs
import com.syvonix.lib.applet.media.CameraWrapper.ErrorCallback
import com.syvonix.lib.applet.media.CameraWrapper.PreviewFrameCallback
import com.syvonix.lib.applet.media.CameraWrapper.QrCodeCallback
import com.syvonix.lib.applet.media.CameraWrapper.ResultCallback
import com.syvonix.lib.applet.media.CameraWrapper.WrapperConsumer
import com.syvonix.lib.applet.media.encoder.MuxerManager
import com.syvonix.lib.applet.media.transform.TransformPipeline
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.camera.BarcodeScanner
import com.google.zxing.Result
import app.media.yuv.CropFilter
import filter.GrayFilter
import app.media.yuv.I420ToNv21Filter
import filter.InputFilter
import app.media.yuv.RotateFilter
import app.media.yuv.ScaleFilter
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

/**
 * Controller for managing camera behavior with filter pipelines.
 * Orchestrates preview, recording, photo capture, and QR code scanning.
 *
 * @param cameraId the camera identifier
 * @param context Android context for system service access
 * @param cameraHandler handler on which camera work is posted
 */
internal class CameraController(
    private val cameraId: Int,
    context: Context,
    cameraHandler: Handler
) : CameraWrapper {

    companion object {
        private val TAG = CameraController::class.java.simpleName
        /**
         * Maps quality names to a requested preview height; openCameraInternal uses 720 for any
         * name not listed here.
         */
        private val resolutionPresets = mapOf("low" to 480, "medium" to 720, "high" to 1080)
    }

    /**
     * Exposed so that callers can queue work behind tasks this controller has already posted;
     * posted tasks run in posting order.
     */
    val handler: Handler = cameraHandler

    /**
     * Held weakly; the context getter below throws once the reference is collected or close has
     * cleared it.
     */
    private val contextRef = WeakReference(context)
    /**
     * Set only by attach; startPreviewTask and takePicture read its directories, so calling them
     * before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var config: CameraDirs
    private var cameraParams: CameraParams? = null

    /**
     * Overwritten after a successful configure and by setFlashMode; stopRecord reapplies it when
     * it is "on" or "auto".
     */
    private var flashMode = "off"
    private var quality = "medium"
    /**
     * Null until the first successful configure; resumeCamera cannot reopen without it, and it
     * picks the pipeline and the photo rotation.
     */
    private var cameraFacing: String? = null
    /**
     * Holds "small", "medium" or "large" after startRecording normalises it, and getPhotoPath
     * returns it.
     */
    private var frameSize: String? = null
    private var scanCodeMode = false
    /**
     * startCamera sets this on the handler after closing the device; while it is set, startCamera
     * returns early and startVideoRecord reopens through resumeCamera, which clears it.
     */
    private var starting: Boolean = false

    private var camera: CameraDevice? = null
    private var videoRecorder: MuxerManager? = null
    private var qrCodeCallback: QrCodeCallback? = null
    private var codeScanner: BarcodeScanner? = null
    private var frameListener: PreviewFrameCallback? = null
    // Conversion output buffer, sized width * height * 4
    private var nv21Buffer: ByteArray? = null
    private var timeoutPending = false
    /**
     * Runs once after the next successful configure and is then cleared, so a recorder can be
     * reattached after startPreview reopens the device.
     */
    private var pendingAction: Runnable? = null

    /**
     * Fires 3000 ms after a focus report; if no newer focus event cancelled it, it registers the
     * focus listener again and clears the pending flag.
     */
    private val timeoutRunnable = Runnable {
        if (!isCameraActive()) return@Runnable
        if (timeoutPending) {
            camera?.setFocusCallback(focusListener)
            cancelTimeout()
        }
    }

    /**
     * Each filter is one instance shared by both pipelines, so the scale and ratio set in
     * configureVideoPipeline apply to whichever pipeline is returned.
     */
    private val inputFilter = InputFilter()
    private val cropFilter = ScaleFilter()
    private val pushCropFilter = CropFilter(1, 1)
    private val transform90 = RotateFilter(90)
    private val transform270 = RotateFilter(270)
    private val yuvToRgba = I420ToNv21Filter()
    private val avgYuvWrapper = GrayFilter()

    /**
     * Rotates by 270 and includes GrayFilter; configureVideoPipeline returns it for every facing
     * except "back".
     */
    private val videoPipeline = TransformPipeline(
        listOf(
            inputFilter,
            transform270,
            cropFilter,
            pushCropFilter,
            avgYuvWrapper,
            yuvToRgba
        ), TransformPipeline.DebugListener(context)
    )

    /**
     * Rotates by 90 and has no GrayFilter; configureVideoPipeline returns it only when the camera
     * faces "back".
     */
    private val photoPipeline = TransformPipeline(
        listOf(
            inputFilter,
            transform90,
            cropFilter,
            pushCropFilter,
            yuvToRgba
        ), TransformPipeline.DebugListener(context)
    )

    /**
     * A focused report arms the timeout; an unfocused report cancels it and re-registers this
     * listener on the handler. Inside that lambda, this refers to the listener object.
     */
    private val focusListener = object : CameraDevice.FocusCallback {
        override fun onFocusChanged(focused: Boolean) {
            if (!isCameraActive()) return
            if (focused) {
                armTimeout()
            } else {
                cancelTimeout()
                handler.post {
                    camera?.setFocusCallback(this)
                }
            }
        }
    }

    private val cameraCallback = object : CameraDevice.FrameCallback {
        override fun onFrame(nv21Frame: ByteArray, size: Size) {
            // The buffer is sized from the first frame and then reused; stopPreview drops it, so
            // the next frame allocates a new one.
            val buffer = nv21Buffer ?: ByteArray(size.width * size.height * 4)
                .apply { nv21Buffer = this }
            YuvUtil.convertNv21ToRgba(nv21Frame, buffer, size.width, size.height)
            // The listener gets the raw NV21 frame, not the converted buffer.
            frameListener?.onPreviewFrame(nv21Frame, size.width, size.height)
        }
    }

    private val decodeCallback = object : BarcodeScanner.Callback {
        // Returning true after every result, with or without a QrCodeCallback set.
        override fun onResult(result: Result): Boolean {
            qrCodeCallback?.onQrCodeScanned(result)
            return true
        }
    }

    /**
     * Non-null assertion: throws NullPointerException after close or after the context is
     * collected.
     */
    val context: Context
        get() = contextRef.get()!!

    override fun getCameraId(): Int = cameraId

    override fun getPhotoPath(): String? = frameSize

    override fun getVideoPath(): String? = cameraFacing

    /**
     * Does nothing in scan-code mode. Otherwise, on the handler, it closes the device, queues a
     * recorder reattach when a MuxerManager exists, and reopens with the opposite lens.
     */
    override fun startPreview() {
        if (isPreviewing()) return
        handler.post {
            closeCamera()
            if (isOpen()) pendingAction = Runnable {
                videoRecorder!!.frameListener.attachPipeline(configureVideoPipeline())
                camera?.setPreviewFrameCallback(videoRecorder!!.frameListener)
            }
            // "back" becomes "front"; "front" or null becomes "back".
            val currentCamera = if (cameraFacing == "back") "front" else "back"
            val currentQuality = cameraParams?.resolution ?: "medium"
            openCameraInternal(currentCamera, currentQuality, flashMode)
        }
    }

    /**
     * Runs on the calling thread, not on the handler, and detaches only the preview callback,
     * leaving any recorder listener in place.
     */
    override fun stopPreview() {
        camera?.removeFrameCallback(cameraCallback)
        nv21Buffer = null
        frameListener = null
    }

    /**
     * Stores the normalised frame size and nothing else; for example "huge" or "" becomes
     * "medium". The log shows both the raw and the stored value.
     */
    override fun startRecording(frameSize: String) {
        this.frameSize = frameSize.takeIf { it == "medium" || it == "large" || it == "small" }
            ?: "medium"
        FLog.d(TAG, "setFrameSize frameSize=$frameSize mFrameSize=${this.frameSize}")
    }

    /**
     * True from attach until close clears the camera; openCameraInternal and takePicture use it as
     * their gate.
     */
    override fun isRecording(): Boolean = camera != null

    /**
     * True only when the current params are in scan-code mode; false before open and after close.
     */
    override fun isPreviewing(): Boolean {
        val params = cameraParams
        return params?.isScanCodeMode ?: false
    }

    /**
     * True while a MuxerManager exists; startPreviewTask creates it, and stopRecord clears it only
     * in its success callback.
     */
    override fun isOpen(): Boolean = videoRecorder != null

    /**
     * Skips the call when already starting or when the device is not previewing. An active
     * recording is stopped with a null callback, which deletes the file, and the scanner is
     * stopped before the device closes and starting is set.
     */
    override fun startCamera() {
        if (starting) return
        if (!isCameraActive()) return
        if (isOpen()) stopRecord(null)
        if (scanCodeMode) handler.post { stopScanner() }
        handler.post {
            closeCamera()
            starting = true
        }
    }

    /**
     * Swaps the preview dimensions to portrait, takes the scale as the fixed surface width over
     * the swapped width, and rounds an odd height down. Example: preview 1280x720 gives 720x1280;
     * fixed 1080x1917 gives scale 1.5 and crop size 1080x1916. The second element keeps the
     * unswapped preview size.
     */
    private fun getVideoSizeWithCrop(): Triple<Size, Size, Float> {
        val cam = camera!!
        val previewSize = cam.getPreviewSize()
        val ps = Size(previewSize.height, previewSize.width)
        FLog.d(TAG, "getVideoSizeWithCrop ps=$previewSize psAfterCorrection=$ps")
        val videoFixedSize = cam.getFixedSurfaceSize()
        FLog.d(TAG, "getVideoSizeWithCrop videoFixedSize=$videoFixedSize")
        val scale = videoFixedSize.width * 1f / ps.width
        return Triple(
            Size(
                videoFixedSize.width,
                if (videoFixedSize.height % 2 != 0) videoFixedSize.height - 1 else videoFixedSize.height
            ),
            previewSize,
            scale
        )
    }

    /**
     * Writes the scale and crop ratio into the shared filters before choosing the pipeline, so
     * both pipelines see the same values.
     */
    private fun configureVideoPipeline(): TransformPipeline {
        val (cropSize, _, scale) = getVideoSizeWithCrop()
        cropFilter.scale = scale
        pushCropFilter.setRatio(cropSize.width, cropSize.height)
        return if (cameraFacing == "back") photoPipeline else videoPipeline
    }

    /**
     * Returns early when there is no recorder; the posted task checks again, because a close or
     * another stop may have run first.
     */
    override fun stopRecord(callback: ErrorCallback?) {
        if (!isOpen()) return
        handler.post {
            if (videoRecorder == null) return@post
            camera?.removeFrameCallback(videoRecorder!!.frameListener)
            videoRecorder?.stopRecording(
                { path: String ->
                    if (callback == null) File(path).delete()
                    else callback.onResult(path)
                    videoRecorder = null
                },
                { error: Throwable -> callback?.onError(error) }
            )
            // Both pipelines are reset because they share filters and either one may have been in
            // use.
            photoPipeline.reset()
            videoPipeline.reset()
            // startPreviewTask may have changed the flash to torch or off while recording, so the
            // stored "on" or "auto" mode is reapplied.
            if (flashMode == "on" || flashMode == "auto") {
                camera?.setFlashMode(flashMode)
            }
        }
    }

    override fun setFlashMode(flashMode: String) {
        handler.post {
            if (!isCameraActive()) return@post
            // In scan-code mode "on" becomes "torch", and otherwise the value passes through
            // unchanged. The mapped value is stored, and the whole call is skipped when the device
            // is not previewing.
            val targetMode = if (isPreviewing() && (flashMode == "on" || flashMode == "torch")) "torch" else flashMode
            camera?.setFlashMode(targetMode)
            this.flashMode = targetMode
        }
    }

    override fun setZoom(level: Float) {
        handler.post {
            if (!isCameraActive()) return@post
            camera?.setZoom(level)
        }
    }

    /**
     * Attaches cameraCallback only when a camera is attached and BooleanUtils.isFalse rejects
     * isAutoFlashSupported; otherwise it retries after 1000 ms.
     */
    override fun setPreviewFrameCallback(frameListener: PreviewFrameCallback) {
        this.frameListener = frameListener
        val cam = camera
        if (cam != null && !BooleanUtils.isFalse(cam.isAutoFlashSupported())) {
            camera?.setPreviewFrameCallback(cameraCallback)
        } else {
            // Camera not ready yet: retry later on the caller's looper
            val looper = Looper.myLooper() ?: return
            // A thread without a looper returns above, so the callback is never attached from it.
            Handler(looper).postDelayed({ setPreviewFrameCallback(frameListener) }, 1000)
        }
    }

    override fun setQrCodeCallback(listener: QrCodeCallback) {
        qrCodeCallback = listener
    }

    /**
     * Turns the flash off before closing. The camera field stays set, so the same device can be
     * configured again.
     */
    private fun closeCamera() {
        camera?.let { cam ->
            cam.setFlashMode("off")
            cam.close()
        }
    }

    /**
     * Reopens with the stored params; throws when open never ran or close has cleared them. The
     * result is only logged, through updateStatus.
     */
    override fun releaseCamera() {
        closeCamera()
        open(context, cameraParams!!, ::updateStatus)
    }

    /**
     * A null or empty frameSize falls back to "medium". The scanner starts only when configure
     * succeeds, before openResult runs.
     */
    override fun open(context: Context, params: CameraParams, openResult: (Boolean) -> Unit) {
        cameraParams = params
        scanCodeMode = params.isScanCodeMode
        if (params.frameSize.isNullOrEmpty()) {
            startRecording("medium")
        } else {
            startRecording(params.frameSize)
        }
        val currentCamera: String
        val currentFlash: String
        // Scan-code mode always uses the back lens and maps "on" or "torch" to "torch"; for
        // example, flash "auto" stays "auto".
        if (scanCodeMode) {
            currentCamera = "back"
            currentFlash = if (params.flash == "on" || params.flash == "torch") "torch" else params.flash
        } else {
            currentCamera = params.devicePositionCompat
            currentFlash = params.flash
        }
        openCameraInternal(currentCamera, params.resolution, currentFlash) {
            if (it && params.isScanCodeMode) startScanner(context)
            openResult(it)
        }
    }

    /**
     * Acts only while starting is set. With no stored facing it returns without invoking the
     * callback, and starting stays set.
     */
    override fun resumeCamera(callback: ((Boolean) -> Unit)?) {
        if (starting) {
            val cam = cameraFacing ?: return
            openCameraInternal(cam, quality, flashMode) {
                if (it && scanCodeMode) {
                    startScanner(context)
                }
                callback?.invoke(it)
                starting = false
            }
        }
    }

    /**
     * Reports false at once when no camera is attached. Otherwise it maps quality to a height (for
     * example, "high" gives 1080 and "ultra" gives 720) and configures the device on the handler.
     */
    private fun openCameraInternal(cameraFacing: String, quality: String, flash: String, callback: ((Boolean) -> Unit)? = null) {
        if (!isRecording()) {
            callback?.invoke(false)
            return
        }

        val requestedHeight = resolutionPresets[quality] ?: 720
        handler.post {
            val cam = camera ?: return@post
            val cameraIds = cam.getSupportedCameraIds()
            val resultCallback: (Boolean) -> Unit = { success ->
                if (success) {
                    this.cameraFacing = cameraFacing
                    this.quality = quality
                    this.flashMode = flash
                    cam.setFocusCallback(focusListener)
                    // Runs the queued action at most once, after the new configuration is in
                    // place.
                    pendingAction?.run()
                    pendingAction = null
                }
                callback?.invoke(success)
            }
            // An unknown facing, or a lens that the device lacks, fails without a configure call
            // and leaves the state unchanged.
            when (cameraFacing) {
                "front" -> if (cameraIds.hasFront) {
                    cam.configure(cameraIds.frontId, requestedHeight, flash, resultCallback)
                } else {
                    resultCallback(false)
                }
                "back" -> if (cameraIds.hasBack) {
                    cam.configure(cameraIds.backId, requestedHeight, flash, resultCallback)
                } else {
                    resultCallback(false)
                }
                else -> resultCallback(false)
            }
        }
    }

    /**
     * Gates zoom, flash, focus handling, startCamera and recording on whether the device reports
     * an active preview.
     */
    private fun isCameraActive(): Boolean = camera?.isPreviewing() ?: false

    private fun updateStatus(reopen: Boolean) {
        FLog.d(TAG, "updateStatus reopen camera: $reopen")
    }

    private fun armTimeout() {
        timeoutPending = true
        // Pairs with cancelTimeout, which clears the flag and removes the queued runnable.
        handler.postDelayed(timeoutRunnable, 3000)
    }

    private fun cancelTimeout() {
        timeoutPending = false
        handler.removeCallbacks(timeoutRunnable)
    }

    private fun stopScanner() {
        codeScanner?.stopScanning()
        codeScanner = null
    }

    /**
     * Requires an attached camera; the scanner is stored so that stopScanner and close can stop
     * it.
     */
    private fun startScanner(context: Context) {
        val cam = camera!!
        BarcodeScanner(context, cam, true, true)
            .also { codeScanner = it }
            .startScanning(decodeCallback)
    }

    /**
     * After startCamera, the device is reopened first; startPreviewTask then runs whatever the
     * result, and its own checks decide whether recording starts.
     */
    override fun startVideoRecord() {
        if (starting) {
            resumeCamera { startPreviewTask() }
        } else {
            startPreviewTask()
        }
    }

    /**
     * Starts only when the preview is active and no recorder exists, so repeated calls do not
     * create a second MuxerManager.
     */
    private fun startPreviewTask() {
        if (!isCameraActive()) return
        if (isOpen()) return
        handler.post {
            // "on" uses the torch for the whole recording; "auto" reads the light sensor once. Any
            // other mode leaves the flash as it is.
            when (flashMode) {
                "on" -> camera?.setFlashMode("torch")
                "auto" -> {
                    val manager = contextRef.get()?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
                    manager?.let { m ->
                        // Turn on the torch once if the ambient light is low
                        m.registerListener(object : SensorEventListener {
                            // For TYPE_LIGHT, values[0] is in lux, so readings under 50 switch the
                            // torch on. The listener unregisters after the first event, and the
                            // rate passed is 10000 microseconds.
                            override fun onSensorChanged(event: SensorEvent?) {
                                event?.let {
                                    val value = event.values[0]
                                    camera?.setFlashMode(if (value < 50) "torch" else "off")
                                    m.unregisterListener(this)
                                }
                            }

                            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
                        }, m.getDefaultSensor(Sensor.TYPE_LIGHT), 10 * 1000)
                    }
                }
            }
            // Named with the current time in milliseconds inside the videoDir set by attach.
            val videoFile = config.videoDir
                .let { shareFolder -> File(shareFolder, "${System.currentTimeMillis()}.mp4") }
            val (_, videoSize, _) = getVideoSizeWithCrop()
            val pipeline = configureVideoPipeline()
            // The encoder size comes from the pipeline's predicted output for the unswapped
            // preview size, so the muxer dimensions match what the filters produce.
            val videoSizeWithCrop = pipeline.predictOutputSize(videoSize.width, videoSize.height)
            videoRecorder = MuxerManager(context)
            videoRecorder?.startRecording(videoFile.absolutePath, videoSizeWithCrop.width, videoSizeWithCrop.height)
            // The pipeline is attached before the frame callback is registered, so frames reach
            // the recorder only after the pipeline is in place.
            videoRecorder!!.frameListener.attachPipeline(pipeline)
            camera?.setPreviewFrameCallback(videoRecorder!!.frameListener)
        }
    }

    /**
     * Maps quality to a JPEG level: "low" gives 60, "high" gives 90 and anything else gives 75.
     * Nothing happens when no camera is attached.
     */
    override fun takePicture(quality: String, onTaken: ResultCallback) {
        if (!isRecording()) return
        val targetQuality = when (quality) {
            "low" -> 60
            "high" -> 90
            else -> 75
        }
        handler.post {
            camera?.setFrameFilter(object : CameraDevice.FrameFilter {
                override fun onFrameFiltered(jpeg: ByteArray, rotation: Int): Boolean {
                    try {
                        val cam = camera!!
                        // The fixed surface size is the final size of the saved photo.
                        val ps = cam.getFixedSurfaceSize()

                        val bm = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)

                        // Apply rotation matrix based on camera facing
                        val matrix = Matrix()
                        if (cameraFacing == "front") {
                            // Rotates by -90 and then mirrors horizontally for the front lens.
                            matrix.postRotate(-90f, bm.width / 2f, bm.height / 2f)
                            matrix.postScale(-1f, 1f)
                        } else {
                            matrix.postRotate(90f, bm.width / 2f, bm.height / 2f)
                        }
                        var destBitmap = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
                        bm.recycle()

                        // Swap the decoded dimensions unless the reported rotation is 0 or 180
                        val (effectiveWidth, effectiveHeight) = if (rotation != 0 && rotation != 180) {
                            // Example: rotation 90 with a 4000x3000 decode gives 3000x4000.
                            Pair(bm.height, bm.width)
                        } else {
                            Pair(bm.width, bm.height)
                        }

                        // Scale to cover the surface size
                        val coverScale = Math.max(ps.width / effectiveWidth.toFloat(), ps.height / effectiveHeight.toFloat())
                        // Example: surface 1080x1920 and effective 3000x4000 give max(0.36, 0.48)
                        // = 0.48, so the image is scaled to 1440x1920; the crop below then starts
                        // at x = 180, y = 0.
                        var scaledBitmap = Bitmap.createScaledBitmap(
                            destBitmap,
                            (effectiveWidth * coverScale).toInt(),
                            (effectiveHeight * coverScale).toInt(),
                            true
                        )
                        destBitmap.recycle()
                        destBitmap = scaledBitmap

                        // Crop to center
                        val cropped = Bitmap.createBitmap(
                            destBitmap,
                            (destBitmap.width - ps.width) / 2,
                            (destBitmap.height - ps.height) / 2,
                            ps.width,
                            ps.height
                        )
                        destBitmap.recycle()
                        destBitmap = cropped

                        // Save to file
                        val imageFile = File(config.photoDir, "${System.currentTimeMillis()}.jpg")
                        // Named with the current time in milliseconds inside the photoDir set by
                        // attach.
                        val output = FileOutputStream(imageFile)
                        destBitmap.compress(Bitmap.CompressFormat.JPEG, targetQuality, output)
                        output.flush()
                        output.close()
                        // The path is delivered after the stream is closed, so the file is
                        // complete when the callback reads it.
                        onTaken.onResult(imageFile.absolutePath)
                        destBitmap.recycle()
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        onTaken.onError(t)
                    }
                    return true
                }
            })
        }
    }

    /**
     * Ignored while a camera is already attached. Camera and config are set before onPrepared runs
     * on the handler.
     */
    override fun attach(camera: CameraDevice, config: CameraDirs, onPrepared: WrapperConsumer) {
        if (isRecording()) return
        this.camera = camera
        this.config = config
        handler.post {
            onPrepared.consume(this)
        }
    }

    /**
     * Runs on the handler. stopRecord posts another task, which runs after this one has cleared
     * the camera. Once the context reference is cleared, the context getter throws.
     */
    override fun close() {
        handler.post {
            codeScanner?.stopScanning()
            closeCamera()
            if (isOpen()) stopRecord(null)
            contextRef.clear()
            cameraParams = null
            codeScanner = null
            pendingAction = null
            camera = null
        }
    }

}
