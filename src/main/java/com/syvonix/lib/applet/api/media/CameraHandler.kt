package com.syvonix.lib.applet.api.media

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.api.ApiCallbacks
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.CameraWrapper
import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.media.camera.releaseRetriever
import com.syvonix.lib.applet.media.camera2.FrameCache
import com.syvonix.lib.applet.media.compress.CompressConfig
import com.syvonix.lib.applet.media.compress.VideoCompressor
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import com.syvonix.lib.applet.util.toSafeFloat
import org.json.JSONObject
import java.io.File

class CameraHandler(activity: FinAppHomeActivity, private val apiListener: ApiListener) :
    ApiCallbacks(activity) {

    /**
     * Main-looper handler used to deliver photo, thumbnail and recording-error replies.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One FrameCache per handler, shared by the start, stop and remove frame-listener commands, so
     * only one listening session runs at a time.
     */
    private val frameListener: FrameCache = FrameCache(activity, "cameraFrameListenerStart")
    /**
     * Holds the running video compression task so onDestroy can cancel it; it is cleared when
     * compression fails or after the original video is deleted.
     */
    private var task: AsyncTask<*, *, *>? = null

    override fun apis(): Array<String> {
        return arrayOf("cameraContextInvoke")
    }

    /**
     * Cancels any compression in progress and stops the frame cache after the base class's
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        task?.cancel(true)
        task = null
        frameListener.stop()
    }

    override fun onInvokeAsync(event: String?, param: JSONObject?, callback: ApiCallback) {
        FLog.d(TAG, "onInvokeAsync event=$event   param=$param")
        // A missing event or param returns without invoking the callback at all.
        if (event == null || param == null) {
            return
        }
        // An absent "cname" gives an empty string, which matches no branch below and is only
        // logged.
        val cname = param.optString("cname") ?: return
        val webviewId = param.optInt("webviewId")
        // removeCamera first clears the hidden flag and hide params, so the hidden check cannot
        // block it; it then reaches the "removeCamera" branch of the when below.
        if (cname == "removeCamera") {
            CameraManager.setCameraHidden(webviewId, false)
            CameraManager.removeHideParams(webviewId)
        } else if (CameraManager.isCameraHidden(webviewId)) {
            FLog.d(TAG, "onInvokeAsync event=$event   hideCamera")
            if (cname == "takePhoto" || cname == "startRecord") {
                val result = JSONObject()
                result.put("errMsg", "Not allow to invoke $cname if camera is hidden.")
                callback.onFail(result)
            }
            return
        }
        FLog.d(TAG, "invoke: $param")
        // A missing appId or scope bean ends the call with no reply.
        val appId = apiListener.getAppContext().appId ?: return
        val scopeManager = AppletScopeManager(context, appId)
        val scopeBean = AppletScopeBean.getBean("scope.camera") ?: return
        val scopeAudioBean = AppletScopeBean.getBean("scope.record") ?: return
        when (cname) {
            "startRecord" -> {
                val scopeRequest = ScopeRequest()
                scopeRequest.addScope(scopeBean)
                scopeRequest.addScope(scopeAudioBean)

                // Asks for camera and record scopes together. On refusal, the camera scope is
                // checked before the record scope. If both report allowed, no callback is made.
                scopeManager.requestScope(scopeRequest) { isSuccess ->
                    if (isSuccess) {
                        startRecord(cname, scopeManager, scopeRequest, callback)
                    } else if (!scopeManager.isAllowed(scopeBean)) {
                        scopeManager.authResultCallback(scopeBean.scope, false)
                        callback.onFail(apiFail(cname, "camera unauthorized, auth deny"))
                    } else if (!scopeManager.isAllowed(scopeAudioBean)) {
                        scopeManager.authResultCallback(scopeAudioBean.scope, false)
                        callback.onFail(apiFail(cname, "microphone unauthorized, auth deny"))
                    }
                }
            }
            "stopRecord" -> {
                val scopeRequest = ScopeRequest()
                scopeRequest.addScope(scopeBean)

                // Only the camera scope is requested for stopRecord.
                scopeManager.requestScope(scopeRequest) { isSuccess ->
                    if (isSuccess) {
                        stopRecord(param, callback)
                    } else {
                        scopeManager.authResultCallback(scopeBean.scope, false)
                        callback.onFail(apiFail(cname, "camera unauthorized, auth deny"))
                    }
                }
            }
            "removeCamera" -> {
                // getInt throws if "webviewId" is absent, unlike the optInt read above.
                val cameraId = param.getInt("webviewId")
                if (CameraManager.closeCamera(cameraId)) {
                    val result = JSONObject()
                    result.put("errMsg", "removeCamera:ok")
                    callback.onSuccess(result)
                } else {
                    val result = JSONObject()
                    result.put("errMsg", "removeCamera:fail")
                    callback.onFail(result)
                }
            }
            "cameraFrameListenerStart" -> {
                val scopeRequest = ScopeRequest()
                scopeRequest.addScope(scopeBean)

                // The auth result is reported for both outcomes before acting.
                scopeManager.requestScope(scopeRequest) { isSuccess ->
                    scopeManager.authResultCallback(scopeBean.scope, isSuccess)
                    if (isSuccess) {
                        startCameraFrameListener(param, callback)
                    } else {
                        callback.onFail(apiFail(cname, "camera unauthorized, auth deny"))
                    }
                }
            }
            "cameraFrameListenerStop" -> {
                // Stopping the frame listener needs no scope.
                stopCameraFrameListener(param, callback)
            }
            "takePhoto" -> {
                val scopeRequest = ScopeRequest()
                scopeRequest.addScope(scopeBean)

                scopeManager.requestScope(scopeRequest) { isSuccess ->
                    scopeManager.authResultCallback(scopeBean.scope, isSuccess)
                    if (isSuccess) {
                        takePhoto(param, callback)
                    } else {
                        callback.onFail(apiFail(cname, "camera unauthorized, auth deny"))
                    }
                }
            }
            "setZoom" -> {
                // setZoom requests no applet scope; it relies on the runtime permission prompt
                // inside.
                setZoom(param, callback)
            }
            "cameraFrameListenerRemove" -> {
                removeFrameListener(param, callback)
            }
            else -> {
                FLog.d(TAG, "invoke event=$event param=$param")
            }
        }
    }

    private fun setZoom(param: JSONObject, callback: ICallback?) {
        // optString yields an empty string when "event" is missing; that value names the API in
        // every reply.
        val event = param.optString("event") ?: ""
        if (!CameraManager.isCameraOpen()) {
            FLog.d(TAG, "startRecord fail(No working camera)")
            callback?.onFail()
            return
        }
        // A missing "data" object makes the chain null before toSafeFloat converts it.
        val zoom = param.optJSONObject("data")?.optDouble("zoom")?.toFloat().toSafeFloat()
        val activity = context as Activity
        // The zoom is applied only once camera permission is granted, and the same value is echoed
        // in the reply.
        askForPermissions(activity, Manifest.permission.CAMERA)
                .onGranted {
                    CameraManager.useCamera { setZoom(zoom) }
                    // The zoom that was set is sent back as "zoom".
                    callback?.onSuccess(apiOk(event).put("zoom", zoom))
                }
                .onDenied { deniedPermissions ->
                    callback?.let { unauthorized(it, event, deniedPermissions) }
                }
                .onDisallowByApplet {
                    callback?.let {
                        disableAuthorized(it, event)
                    }
                }
                .go()
    }

    /**
     * Checks run in this order: the camera is open, it is not in scan mode, and it is recording.
     * Each failure ends the call with a failure reply.
     */
    private fun stopRecord(param: JSONObject, callback: ICallback?) {
        if (!CameraManager.isCameraOpen()) {
            FLog.d(TAG, "stopRecord fail(No working camera)")
            callback?.onFail()
            return
        }
        if (CameraManager.camera.isPreviewing()) {
            FLog.d(TAG, "stopRecord fail(ScanMode)")
            callback?.onFail(apiFail("cameraContextInvoke", "Not allow to invoke stopRecord in 'scanCode' mode"))
            return
        }
        if (!CameraManager.camera.isRecording()) {
            FLog.d(TAG, "stopRecord fail(Not recording)")
            callback?.onFail()
            return
        }

        // Any missing or non-boolean "compressed" value falls back to uncompressed.
        val compressed = try {
            param.getJSONObject("data").getBoolean("compressed")
        } catch (ignore: Throwable) {
            false
        }

        fun createThumbnail(mp4Path: String) {
            val videoFile = File(mp4Path)
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(mp4Path)
            val frameAtTime = mmr.getFrameAtTime(0)
            val tempThumbPath = if (frameAtTime != null) {
                val tmpThumbFile =
                    File(videoFile.parentFile, "tmp_thumb_${videoFile.name.replace(".mp4", ".jpg", false)}")
                val stream = tmpThumbFile.outputStream()
                frameAtTime.compress(Bitmap.CompressFormat.JPEG, 75, stream)
                stream.flush()
                stream.close()
                frameAtTime.recycle()
                "finfile://${tmpThumbFile.name}"
            } else {
                null
            }
            mmr.releaseRetriever()
            val tmpVideoFile = File(videoFile.parentFile, "tmp_${videoFile.name}")
            videoFile.renameTo(tmpVideoFile)
            val tempVideoPath = "finfile://${tmpVideoFile.name}"
            handler.post {
                callback?.let {
                    val result = JSONObject()
                    result.put("errMsg", "stopRecord:ok")
                    if (tempThumbPath != null) {
                        result.put("tempThumbPath", tempThumbPath)
                    }
                    result.put("tempVideoPath", tempVideoPath)
                    it.onSuccess(result)
                }
            }
        }

        // Stops the recording; whether to compress is decided only once the recorder reports the
        // file path.
        val compress = {
            CameraManager.camera.stopRecord(object : CameraWrapper.ErrorCallback {
                override fun onResult(videoPath: String) {
                    if (!compressed) {
                        createThumbnail(videoPath)
                    } else {
                        val videoFile = File(videoPath)
                        // Compressed output goes beside the original as "cps-<name>". After
                        // createThumbnail the reply therefore holds "tmp_cps-v.mp4" and
                        // "tmp_thumb_cps-v.jpg" for "v.mp4".
                        val compressedVideoFile = File(videoFile.parentFile, "cps-${videoFile.name}")
                        val uriCompressConfig = CompressConfig.withPaths(
                            videoFile.absolutePath,
                            compressedVideoFile.absolutePath
                        )
                        // Stored so onDestroy can cancel it. onError leaves the task set, while
                        // onFail and onDeleteTemp clear it.
                        task = VideoCompressor.createCompressTask(
                            context,
                            uriCompressConfig
                        ).onSuccess {
                            createThumbnail(compressedVideoFile.absolutePath)
                        }.onError {
                            // Compression failures call the callback directly, not through
                            // handler.
                            callback?.onFail()
                        }.onFail {
                            callback?.onFail()
                            task = null
                        }.onDeleteTemp {
                            // 删除原始视频文件
                            videoFile.delete()
                            task = null
                        }.start()
                    }
                }

                override fun onError(t: Throwable) {
                    FLog.e(TAG, t.message)
                    // Recording errors are posted to the main looper before failing.
                    handler.post {
                        callback?.onFail()
                    }
                }
            })
        }

        compress()
    }

    /**
     * Refuses if no camera is open, if it is in scan mode, or if it is already recording. Only
     * then are the camera and audio runtime permissions checked.
     */
    private fun startRecord(event: String, scopeManager: AppletScopeManager, scopeRequest: ScopeRequest, callback: ICallback?) {
        if (!CameraManager.isCameraOpen()) {
            FLog.d(TAG, "startRecord fail(No working camera)")
            callback?.onFail()
            return
        }
        if (CameraManager.camera.isPreviewing()) {
            callback?.onFail(apiFail(event, "Not allow to invoke startRecord in 'scanCode' mode"))
            return
        }
        if (CameraManager.camera.isRecording()) {
            FLog.d(TAG, "startRecord fail(Already recording)")
            callback?.onFail()
            return
        }
        val activity = context as Activity

        // The arguments after the permission array are the granted action, an unused null slot,
        // the denied action and the disallowed action.
        checkPermissions(activity, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        ), {
            // Only the first scope in the request list gets an auth result here, whichever way the
            // permission check ends.
            scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, true)
            CameraManager.camera.startVideoRecord()
            callback?.let {
                val result = JSONObject()
                result.put("errMsg", "startRecord:ok")
                it.onSuccess(result)
            }
        }, null, {
            // onDeniedCallback
            scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
            callback?.let {
                callback.onFail(apiFail(event, "camera unauthorized, auth deny"))
            }
        }, {
            // onDisallowCallback
            scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
            if (callback != null) {
                disableAuthorized(callback, event)
            }
        })
    }

    /**
     * Unlike startRecord, a missing camera permission fails at once without a prompt.
     */
    private fun takePhoto(param: JSONObject, callback: ICallback?) {
        if (!CameraManager.isCameraOpen()) {
            callback?.onFail()
            return
        }
        if (!isPermissionGranted(context, Manifest.permission.CAMERA)) {
            callback?.onFail()
            return
        }
        // 扫码状态
        if (CameraManager.camera.isPreviewing()) {
            callback?.onFail(apiFail("takePhoto", "Not allow to invoke takePhoto in 'scanCode' mode"))
            return
        }
        // getJSONObject and getString throw if "data" or "quality" is missing; the quality string
        // is passed to takePicture unchanged.
        val quality = param.getJSONObject("data").getString("quality")
        CameraManager.camera.takePicture(quality, object : CameraWrapper.ResultCallback {
            override fun onResult(photoPath: String) {
                val photoFile = File(photoPath)
                val tmpPhotoFile = File(photoFile.parentFile, "tmp_${photoFile.name}")
                photoFile.renameTo(tmpPhotoFile)
                val tempImagePath = "finfile://${tmpPhotoFile.name}"
                handler.post {
                    callback?.let {
                        val result = JSONObject()
                        result.put("errMsg", "takePhoto:ok")
                        result.put("tempImagePath", tempImagePath)
                        it.onSuccess(result)
                    }
                }
            }

            override fun onError(t: Throwable) {
                // Failures are reported directly, not posted through handler like the success
                // reply.
                callback?.onFail()
            }
        })
    }

    private fun startCameraFrameListener(param: JSONObject, callback: ICallback?) {
        // A second start while the cache is still running is refused.
        if (frameListener.isRecording()) {
            callback?.onFail()
            return
        }
        val webviewId = param.getInt("webviewId")
        // If no camera matches webviewId, the cache still starts and success is reported, but no
        // frames arrive.
        val camera = CameraManager.getCameraById(webviewId)
        frameListener.start()
        camera?.setPreviewFrameCallback(object : CameraWrapper.PreviewFrameCallback {

            // Frames are dropped while the camera is closed or until it has both a video and a
            // photo path. Otherwise they are queued in the cache with those paths.
            override fun onPreviewFrame(src: ByteArray, width: Int, height: Int) {
                if (!CameraManager.isCameraOpen()) {
                    return
                }
                val videoPath = camera.getVideoPath().takeIf {
                    it != null
                } ?: return

                val photoPath = camera.getPhotoPath().takeIf {
                    it != null
                } ?: return

                frameListener.enqueueFrame(src, width, height, videoPath, photoPath)
            }
        })
        // Success is reported as soon as the callback is attached, before any frame arrives.
        callback?.onSuccess(apiOk("startCameraFrameListener"))
    }

    private fun stopCameraFrameListener(param: JSONObject, callback: ICallback?) {
        // Stops the preview of the matching camera, if any, and always replies with success.
        val webviewId = param.getInt("webviewId")
        CameraManager.getCameraById(webviewId)?.stopPreview()
        frameListener.stop()
        callback?.onSuccess(apiOk("stopCameraFrameListener"))
    }

    private fun removeFrameListener(param: JSONObject, callback: ICallback?) {
        // The reply, if any, is left entirely to FrameCache.takeFrame.
        frameListener.takeFrame(callback)
    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        private val TAG = CameraHandler::class.java.simpleName
    }
}
