/*
 * One process-wide instance lives on the application context. startListening registers a
 * ContentObserver on the external images table, and each change runs checkLatestImage on the main
 * thread through handler. That check reads the newest image, filters it by time window, path
 * markers and repeats, then calls the listener. stopListening unregisters the observer, after
 * which startListening can register again with a new start time.
 */
package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.syvonix.lib.applet.modules.log.FLog

/**
 * Notices screenshots (wx.onUserCaptureScreen): it watches the media store for new images and
 * takes one whose name or folder says "screenshot" (and that was added within the last 10 s) for
 * a screenshot. Reading the image's path needs the read-media permission; without it no
 * screenshot is reported.
 */
class ScreenShotListenManager private constructor(private val context: Context) {

    fun interface OnScreenShotListener {
        fun onShot(imagePath: String)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnScreenShotListener? = null
    private var observer: ContentObserver? = null
    /**
     * Images added before listening started are ignored, even if a later change brings them up as
     * the newest.
     */
    private var startTime = 0L
    /**
     * The media store may send several change notifications for one image; remembering the last
     * path reports each screenshot once.
     */
    private var lastPath: String? = null

    fun setOnScreenShotListener(listener: OnScreenShotListener?) {
        this.listener = listener
    }

    fun startListening() {
        // A second call while already listening does nothing, keeping one observer and the
        // original start time.
        if (observer != null) return
        startTime = System.currentTimeMillis()
        val contentObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                checkLatestImage()
            }
        }
        try {
            context.contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
            // observer is set only after registration succeeds, so a failed attempt leaves the
            // next call free to try again.
            observer = contentObserver
        } catch (e: Exception) {
            FLog.e(TAG, "cannot watch the media store", e)
        }
    }

    fun stopListening() {
        observer?.let {
            try {
                context.contentResolver.unregisterContentObserver(it)
            } catch (e: Exception) {
                FLog.e(TAG, "unregister failed", e)
            }
        }
        observer = null
    }

    @Suppress("DEPRECATION")
    private fun checkLatestImage() {
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)
        try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                if (!cursor.moveToFirst()) return
                val path = cursor.getString(0) ?: return
                // DATE_ADDED is in seconds; for example, 5 becomes 5000 ms before it is compared
                // with currentTimeMillis.
                val addedMs = cursor.getLong(1) * 1000
                val now = System.currentTimeMillis()
                // An image added more than 10 s before the change is handled is not taken as a
                // fresh screenshot.
                if (addedMs < startTime || now - addedMs > 10_000) return
                // Only the English marker is matched case-insensitively; the other two markers
                // must appear exactly as written.
                if (!path.lowercase().contains("screenshot") && !path.contains("截屏") && !path.contains("截图")) return
                if (path == lastPath) return
                lastPath = path
                listener?.onShot(path)
            }
        } catch (e: SecurityException) {
            FLog.d(TAG, "no permission to read new images: ${e.message}")
        } catch (e: Exception) {
            FLog.e(TAG, "reading the latest image failed", e)
        }
    }

    companion object {
        private const val TAG = "ScreenShotListen"

        @Volatile
        private var instance: ScreenShotListenManager? = null

        @JvmStatic
        fun getInstance(context: Context): ScreenShotListenManager =
            instance ?: synchronized(this) {
                instance ?: ScreenShotListenManager(context.applicationContext).also { instance = it }
            }
    }
}
