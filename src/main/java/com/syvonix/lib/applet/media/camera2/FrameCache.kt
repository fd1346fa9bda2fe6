/*
 * Caches camera frames in a temp file and hands each one out as a URL that locates it by byte
 * offset and length. start() recreates the file, opens an append stream, records free space on the
 * data partition and spawns a worker thread with its own Looper. enqueueFrame() posts each frame
 * to that worker, which caps the reported size, appends the bytes, builds the URL and queues it
 * with the size. takeFrame() pulls queued URLs on a background thread and delivers them to the
 * applet's "cameraFrameListener" subscription on the UI thread. stop() posts a sentinel that
 * closes the stream and quits the looper, then deletes the file a second later.
 */
package com.syvonix.lib.applet.media.camera2

import android.content.res.Configuration
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.StatFs
import com.syvonix.lib.applet.api.ApiCallbacks
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.util.getScreenOrientation
import com.syvonix.lib.applet.utils.FinFileResourceUtil
import com.syvonix.lib.applet.utils.ThreadUtils
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.LinkedBlockingDeque
import kotlin.concurrent.thread
import kotlin.math.min
import org.json.JSONObject

/**
 * The event string prefixes the limit error message and is embedded in every frame URL.
 */
class FrameCache(private val activity: FinAppHomeActivity, private val event: String) {

    /**
     * Changed only by start() and stop(); it blocks a second start() while a session is live.
     */
    private var recording = false
    private var tempFile: File? = null
    /**
     * Opened by start() on the caller's thread but closed and nulled by the worker thread, hence
     * volatile.
     */
    @Volatile
    private var outputStream: FileOutputStream? = null
    /**
     * Assigned on the worker thread once its Looper exists and cleared by the stop sentinel, so it
     * is null before the worker is ready and after stop.
     */
    private var handler: Handler? = null
    /**
     * Holds (url, width, height) per written frame; the worker adds entries and takeFrame()
     * removes them.
     */
    private val frameQueue = LinkedBlockingDeque<Triple<String, Int, Int>>()
    /**
     * Free bytes sampled once in start(); half of it is the ceiling for the temp file.
     */
    private var availableBytes = 0L

    fun isRecording() = recording

    fun enqueueFrame(rawFrame: ByteArray, dataWidth: Int, dataHeight: Int, devicePosition: String,
                     frameSize: String) {
        // With no handler the frame is dropped silently, which covers calls before the worker is
        // ready and after stop().
        handler?.run {
            val msg = obtainMessage()
            msg.obj = rawFrame
            msg.data = Bundle().apply {
                putInt("width", dataWidth)
                putInt("height", dataHeight)
                putString("devicePosition", devicePosition)
                // Orientation is sampled on the caller's thread at enqueue time, not when the
                // worker handles the frame.
                putInt("deviceOrientation", activity.getScreenOrientation())
                putString("frameSize", frameSize)
            }
            msg.sendToTarget()
        }
    }

    private fun startWorker() {
        thread {
            Looper.prepare()
            Looper.myLooper()?.let {
                handler = object : Handler(it) {

                    override fun handleMessage(msg: Message) {
                        // arg1 == -1 is the stop sentinel; because the queue is FIFO, frames
                        // posted before it are still written before the stream closes.
                        if (msg.arg1 == -1) {
                            outputStream?.run {
                                outputStream = null
                                close()
                            }
                            handler?.run {
                                handler = null
                                looper.quit()
                            }
                            return
                        }

                        val rawFrame = msg.obj as? ByteArray
                        val devicePosition = msg.data.getString("devicePosition") ?: return
                        val deviceOrientation = msg.data.getInt("deviceOrientation")
                        val frameSize = msg.data.getString("frameSize") ?: return
                        val cbWidth = msg.data.getInt("width")
                        val cbHeight = msg.data.getInt("height")

                        val width: Int
                        val height: Int
                        // Caps are swapped by orientation: a 1080x1920 portrait frame at "medium"
                        // reports 480x640, and a 1920x1080 landscape one reports 640x480. Unknown
                        // sizes drop the frame.
                        if (deviceOrientation != Configuration.ORIENTATION_LANDSCAPE) {
                            when (frameSize) {
                                "small" -> {
                                    width = min(cbWidth, 288)
                                    height = min(cbHeight, 384)
                                }
                                "medium" -> {
                                    width = min(cbWidth, 480)
                                    height = min(cbHeight, 640)
                                }
                                "large" -> {
                                    width = min(cbWidth, 720)
                                    height = min(cbHeight, 960)
                                }
                                else -> return
                            }
                        } else {
                            when (frameSize) {
                                "small" -> {
                                    width = min(cbWidth, 384)
                                    height = min(cbHeight, 288)
                                }
                                "medium" -> {
                                    width = min(cbWidth, 640)
                                    height = min(cbHeight, 480)
                                }
                                "large" -> {
                                    width = min(cbWidth, 960)
                                    height = min(cbHeight, 720)
                                }
                                else -> return
                            }
                        }

                        // With 10 GB free at start, frames are refused once the file reaches 5 GB;
                        // each refused frame sends a fail message and is not written.
                        if ((tempFile?.length() ?: 0L) >= availableBytes / 2) {
                            notifyListener(JSONObject().apply {
                                put("errMsg", "$event:fail frame cache is up to limit")
                            })
                            return
                        }

                        rawFrame?.run frame@{
                            outputStream?.write(this)
                            outputStream?.flush()
                            tempFile?.run {
                                // Length is read after the append, so subtracting this frame's
                                // size gives its start offset; the first frame gets skip 0.
                                val skip = length() - this@frame.size
                                val url = FinFileResourceUtil.createTempUrl(
                                    this,
                                    "skip" to skip.toString(),
                                    "length" to this@frame.size.toString(),
                                    "devicePosition" to devicePosition,
                                    "deviceOrientation" to deviceOrientation.toString(),
                                    "originWidth" to cbWidth.toString(),
                                    "originHeight" to cbHeight.toString(),
                                    "width" to width.toString(),
                                    "height" to height.toString(),
                                    "event" to event,
                                )
                                frameQueue.put(Triple(url, width, height))
                                // Only the first frame of a session is pushed automatically; later
                                // frames wait for explicit takeFrame() calls.
                                if (skip == 0L) {
                                    takeFrame(null)
                                }
                            }
                        }
                    }

                }

                Looper.loop()
            }
        }
    }

    private fun notifyListener(data: JSONObject) {
        activity.runOnUiThread {
            activity.subscribeHandler("cameraFrameListener", data.toString(), 0, null)
        }
    }

    fun takeFrame(callback: ICallback?) {
        thread {
            // Checks up to ten times and sleeps 200 ms whenever the queue is empty, then falls
            // through to take(), which blocks until a frame arrives.
            repeat(10) {
                if (frameQueue.isEmpty()) {
                    Thread.sleep(200)
                }
            }

            val frame = frameQueue.take()
            val data = JSONObject()
            data.put("url", frame.first)
            data.put("width", frame.second)
            data.put("height", frame.third)
            notifyListener(data)

            activity.runOnUiThread {
                // The callback succeeds only for ApiCallback instances not already completed, so a
                // null callback (the automatic first frame) just notifies.
                if (callback != null && callback is ApiCallbacks.ApiCallback) {
                    if (!callback.isCompleted()) {
                        callback.onSuccess(apiOk("cameraFrameListenerRemove"))
                    }
                }
            }
        }
    }

    fun start() {
        if (isRecording()) {
            return
        }

        // Deleting any leftover file keeps offsets valid, because the stream appends and skip is
        // derived from the file length.
        val tempFile =
            FinFileResourceUtil.getTempFinFile(activity, "cameraframe.tmp").also {
                if (it.exists()) {
                    it.delete()
                }
            }
        outputStream = FileOutputStream(tempFile, true)
        this.tempFile = tempFile
        availableBytes = StatFs(Environment.getDataDirectory().absolutePath).availableBytes
        frameQueue.clear()

        // The worker publishes its handler asynchronously, so recording is true slightly before
        // enqueueFrame() can deliver anything.
        startWorker()
        recording = true
    }

    fun stop() {
        // Only a message is posted here; the worker closes the stream and quits its looper when it
        // processes it.
        handler?.run {
            val msg = obtainMessage()
            msg.arg1 = -1
            msg.sendToTarget()
        }
        recording = false
        val file = tempFile
        // 延迟1秒
        ThreadUtils.getMainHandler().postDelayed({
            // start() within the delay assigns a new File object, so the identity check skips
            // deleting the new session's file.
            if (tempFile === file) {
                file?.delete()
            }
        }, 1000)
    }

}
