/*
 * Declares the camera operations held on CameraManager's stack and reached through its proxy:
 * opening and closing, preview, photo and video capture, flash and zoom. It also defines listener
 * types for preview frames, ZXing QR results, and string results or errors. Because the proxy
 * forwards by reflection, every method here must exist on whatever implementation is pushed.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import com.syvonix.lib.applet.model.CameraParams
import com.google.zxing.Result
import java.io.File

interface CameraWrapper {

    interface PreviewFrameCallback {
        fun onPreviewFrame(data: ByteArray, width: Int, height: Int)
    }

    interface QrCodeCallback {
        fun onQrCodeScanned(result: Result)
    }

    /**
     * Output directories for photos and videos, handed to the wrapper through attach.
     */
    class CameraDirs(
        val photoDir: File,
        val videoDir: File
    )

    interface WrapperConsumer {
        fun consume(camera: CameraWrapper)
    }

    interface ResultCallback {
        fun onResult(result: String)
        fun onError(error: Throwable)
    }

    interface ErrorCallback {
        fun onResult(result: String)
        fun onError(error: Throwable)
    }


    fun open(context: Context, cameraParams: CameraParams, callback: (Boolean) -> Unit)

    fun close()

    fun startPreview()

    fun stopPreview()

    fun getPhotoPath(): String?

    fun getVideoPath(): String?

    fun isRecording(): Boolean

    fun isPreviewing(): Boolean

    fun startCamera()

    fun releaseCamera()

    /**
     * The null default lets callers stop recording without supplying a result listener.
     */
    fun stopRecord(errorCallback: ErrorCallback? = null)

    fun startVideoRecord()

    /**
     * The null default lets CameraManager and CameraProxyHandler resume the camera below without
     * waiting for a start result.
     */
    fun resumeCamera(startCallback: ((Boolean) -> Unit)? = null)

    fun getCameraId(): Int

    fun isOpen(): Boolean

    fun attach(cameraDevice: CameraDevice, cameraDirs: CameraDirs, wrapperConsumer: WrapperConsumer)

    fun setPreviewFrameCallback(callback: PreviewFrameCallback)

    fun setQrCodeCallback(qrCodeCallback: QrCodeCallback)

    fun setFlashMode(flashMode: String)

    fun setZoom(zoom: Float)

    fun startRecording(audio: String)

    fun takePicture(data: String, resultCallback: ResultCallback)

}
