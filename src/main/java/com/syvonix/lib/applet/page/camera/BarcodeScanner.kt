/*
 * Decodes barcodes and QR codes from NV21 camera preview frames with ZXing, one frame at a time.
 * startScanning starts a background thread and asks the camera, through the main thread, for a
 * single frame. Each frame is posted to the scan thread and decoded there, and the next frame is
 * requested only after that decode finishes. The Callback receives each result and returns whether
 * scanning should go on, while lastResult and callbackAccepted stop the same code from being
 * reported over and over. stopScanning clears the callback, quits the thread and releases the beep
 * player.
 */
package com.syvonix.lib.applet.page.camera

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.media.CameraDevice
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

internal class BarcodeScanner(
    context: Context,
    private val camera: CameraDevice,
    includeOneD: Boolean,
    includeQr: Boolean
) {

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private val scanThread = HandlerThread("Scanning")

    /**
     * Created lazily because a HandlerThread's looper exists only after start(). Its first use
     * comes from onFrame, which runs after startScanning has started scanThread. Message 0x01
     * carries one NV21 frame to decode on that thread.
     */
    private val scanHandler by lazy {
        Handler(scanThread.looper, object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                when (msg.what) {
                    0x01 -> {
                        val nv21Frame = msg.obj as ByteArray
                        val result = decodePreviewFrame(nv21Frame)
                        if (result == null) {
                            // No code was found in this frame, so scanning continues and the last
                            // result is forgotten. A code that shows up again after a blank frame
                            // is then reported as new.
                            requestFrame()
                            lastResult = null
                        } else {
                            when {
                                // A result is delivered when the previous one was refused or
                                // nothing is remembered. Example: code A is accepted, and A seen
                                // again is ignored; a blank frame then clears lastResult, so A is
                                // delivered once more.
                                !callbackAccepted || lastResult == null -> {
                                    // 首次扫到 或 上一次没有消费掉，交给上层处理
                                    callback?.let {
                                        val accepted = it.onResult(result)
                                        playBeep()
                                        // If onResult returns false, no further frame is
                                        // requested, so scanning pauses here.
                                        if (accepted) {
                                            requestFrame()
                                        }
                                        callbackAccepted = accepted
                                    }
                                    lastResult = result
                                }
                                // 若上一次是上层消费的结果，则判断前后两次是否相同，相同则忽略，不相同则视作一次新的扫描结果
                                else -> {
                                    // 前后两次扫到同一个码，继续扫描
                                    if (result.text == lastResult?.text) {
                                        lastResult = result
                                        requestFrame()
                                    } else {
                                        // 前后两次扫到不同的码，交给上层处理
                                        callback?.let {
                                            val accepted = it.onResult(result)
                                            playBeep()
                                            if (accepted) {
                                                requestFrame()
                                            }
                                            callbackAccepted = accepted
                                        }
                                        lastResult = result
                                    }
                                }
                            }
                        }
                    }
                }
                return true
            }
        })
    }

    private var callback: Callback? = null

    /**
     * Whether the last delivered result was accepted; together with lastResult it decides whether
     * a decode is reported.
     */
    private var callbackAccepted = false

    /**
     * Guards against repeated start or stop calls, and turns onFrame and playBeep into no-ops once
     * scanning has stopped.
     */
    private var running = false

    private var lastResult: Result? = null

    private val previewCallback: CameraDevice.FrameCallback = object : CameraDevice.FrameCallback {
        override fun onFrame(nv21Frame: ByteArray, frameSize: CameraDevice.Size) {
            // Frames that arrive after stopScanning are dropped before they reach the scan thread,
            // whose looper may have quit.
            if (!running) return
            scanHandler.obtainMessage(0x01, nv21Frame).sendToTarget()
        }
    }

    private val reader: MultiFormatReader = MultiFormatReader()

    private val beepPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.beep)

    /**
     * Limits the reader to the requested formats: eleven 1D symbologies when includeOneD is set,
     * plus QR_CODE when includeQr is set. Text is decoded as UTF-8.
     */
    init {
        val hints = mutableListOf<BarcodeFormat>()
        if (includeOneD) {
            hints.addAll(
                listOf(
                    BarcodeFormat.UPC_A,
                    BarcodeFormat.UPC_E,
                    BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8,
                    BarcodeFormat.RSS_14,
                    BarcodeFormat.RSS_EXPANDED,
                    BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93,
                    BarcodeFormat.CODE_128,
                    BarcodeFormat.ITF,
                    BarcodeFormat.CODABAR
                )
            )
        }
        if (includeQr) {
            hints.add(BarcodeFormat.QR_CODE)
        }

        reader.setHints(mapOf(
            DecodeHintType.POSSIBLE_FORMATS to hints,
            DecodeHintType.CHARACTER_SET to Charsets.UTF_8
        ))
    }

    /**
     * onResult runs on the scan thread. Returning true keeps scanning, and returning false stops
     * new frames from being requested.
     */
    interface Callback {
        fun onResult(result: Result): Boolean
    }

    fun startScanning(callback: Callback) {
        if (running) return
        this.callback = callback
        scanThread.start()
        beepPlayer.setVolume(0.1f, 0.1f)
        requestFrame()
        running = true
    }

    @Synchronized
    private fun requestFrame() {
        // The registration is made on the main thread. Each one-shot registration delivers a
        // single frame, so every decode path must call requestFrame again to keep scanning.
        mainHandler.post(object : Runnable {
            override fun run() {
                camera.setOneShotFrameCallback(previewCallback)
            }
        })
    }

    /**
     * Shares a lock with the release block in stopScanning, so start() is never called on a
     * released player.
     */
    @Synchronized
    private fun playBeep() {
        if (running) beepPlayer.start()
    }

    fun stopScanning() {
        if (!running) return
        lastResult = null
        callback = null
        // Frames still in the queue are processed, but with the callback already null they are not
        // reported.
        scanThread.quitSafely()
        synchronized(this) {
            beepPlayer.stop()
            beepPlayer.release()
            running = false
        }
        // Drops pending requestFrame posts so that no new one-shot callback is registered after
        // stopping.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun decodeNv21(
        nv21Frame: ByteArray,
        frameSize: CameraDevice.Size
    ): Result? {
        // Tries the camera's orientation first and then the unrotated frame. buildSource rotates
        // only for 90, so for any other angle both attempts decode the same image.
        val rotation = camera.getOrientationDegrees()
        var result = decodeBitmap(BinaryBitmap(HybridBinarizer(buildSource(
            nv21Frame,
            frameSize.width,
            frameSize.height,
            rotation
        ))))
        if (result == null) {
            result = decodeBitmap(BinaryBitmap(HybridBinarizer(buildSource(
                nv21Frame,
                frameSize.width,
                frameSize.height,
                0
            ))))
        }
        return result
    }

    /**
     * Only the luminance plane is rotated, 90° clockwise, into an image that is height wide and
     * width tall. Example with width 4 and height 2: pixel (x=0, y=0) goes to index 0*2+2-0-1 = 1,
     * which is row 0, last column. Bytes past width*height stay zero. The final true asks ZXing to
     * mirror each row.
     */
    private fun buildSource(nv21Frame: ByteArray, width: Int, height: Int, rotation: Int): PlanarYUVLuminanceSource = if (rotation == 90) {
        val rotated =
            ByteArray(nv21Frame.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                rotated[x * height + height - y - 1] = nv21Frame[x + y * width]
            }
        }
        PlanarYUVLuminanceSource(
            rotated,
            height,
            width,
            0,
            0,
            height,
            width,
            true
        )
    } else {
        PlanarYUVLuminanceSource(
            nv21Frame,
            width,
            height,
            0,
            0,
            width,
            height,
            true
        )
    }

    private fun decodePreviewFrame(
        nv21Frame: ByteArray
    ): Result? {
        // Assumes that the frame's dimensions match the current preview size.
        val frameSize = camera.getPreviewSize()
        return decodeNv21(nv21Frame, frameSize)
    }

    /**
     * decodeWithState reuses the hints set in init. Any Throwable, including ZXing's not-found
     * exception, counts as no code. reset() runs on both paths so that reader state is cleared
     * before the next attempt.
     */
    private fun decodeBitmap(bit: BinaryBitmap): Result? {
        val result: Result
        result = try {
            reader.decodeWithState(bit)
        } catch (e: Throwable) {
            reader.reset()
            return null
        }
        reader.reset()
        return result
    }

    companion object

}
