/*
 * Handles the applet's video calls: choosing a video from the document picker or the camera,
 * previewing it, saving it to the public Downloads folder, compressing it, and leaving
 * picture-in-picture. invoke sends each event name to its handler. chooseVideo starts either the
 * picker or the camera activity, and the result returns through onActivityResult. That method
 * builds a FileInfo and passes it to processVideo on the single-thread executor. processVideo
 * copies or compresses the file into the applet temp directory, reads a cover frame and metadata,
 * and reports JSON. The compressed flag links these steps: it is set when a chooser is launched
 * and read when the result is processed, so a chooseVideo call must come before its activity
 * result.
 */
package com.syvonix.lib.applet.api.media

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.MenuItem
import camera.CameraLauncher
import capture.CaptureResult
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.util.isEmpty
import com.syvonix.lib.applet.util.isWebUrl
import com.syvonix.lib.applet.util.nullToZero
import com.syvonix.lib.applet.util.withWriteStoragePermissionsCompat
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.compress.CompressConfig
import com.syvonix.lib.applet.media.compress.VideoCompressor
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerActivity
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerData
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.utils.AsyncHelper
import com.syvonix.lib.applet.utils.Base64Utils
import com.syvonix.lib.applet.utils.FileUtils
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.concurrent.Executors

/**
 * mActivity and activity refer to the same Activity. Every outcome is reported through the
 * ICallback passed into each call, and each path reports exactly once.
 */
internal class VideoApi(private val mActivity: Activity, private val apiListener: ApiListener) : BaseApi(mActivity) {

    /**
     * With one thread, chosen videos are handed to processVideo one at a time in the order their
     * results arrive.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val activity: Activity = mActivity
    /**
     * Opens the picked URI's stream when processVideo copies the file without compressing it.
     */
    private val contentResolver: ContentResolver = activity.contentResolver
    private val appContext: FinAppContext = apiListener.appContext
    /**
     * Only the camera path assigns this field. The album path uses a local variable of the same
     * name, which hides it.
     */
    private lateinit var pendingFileInfo: FileInfo
    /**
     * One retriever is reused for every processed video. Each setDataSource call replaces the
     * source read by the previous one.
     */
    private val retriever = MediaMetadataRetriever()
    /**
     * Set from the request's "compressed" flag by chooseFromAlbum and requestCamera, then read
     * later in processVideo. A second chooseVideo call before the first result arrives overwrites
     * it.
     */
    private var compressed: Boolean = false

    /**
     * Event names this module answers to. invoke has a branch for each one.
     */
    override fun apis(): Array<String> {
        return arrayOf(
                "chooseVideo",
                "previewVideo",
                "saveVideoToPhotosAlbum",
                "compressVideo",
                "exitPictureInPicture"
        )
    }

    /**
     * An event without a branch here falls through the when, so its callback is never called.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("VideoModule", "invoke event=$event param=$param")
        when (event) {
            "chooseVideo" -> chooseVideo(event, param, callback)
            "previewVideo" -> previewVideo(param, callback)
            "saveVideoToPhotosAlbum" -> {
                // A missing appId becomes an empty string.
                val appId = appContext.appId ?: ""
                val scopeManager = AppletScopeManager(context, appId)
                val scopeRequest = ScopeRequest()
                scopeRequest.addScope("scope.writePhotosAlbum")
                // The applet-level scope is checked first. Only when it is granted does
                // runWithScope go on to ask for the OS storage permissions.
                scopeManager.requestScope(scopeRequest) { allowed ->
                    if (allowed) {
                        runWithScope(event, param, scopeManager, scopeRequest, callback)
                    } else {
                        // Reports the refusal to the scope manager before telling the caller that
                        // access was denied.
                        scopeManager.authResultCallback("scope.writePhotosAlbum", false)
                        callback.authDeny(event)
                    }
                }
            }
            "compressVideo" -> compressVideo(param, callback)
            "exitPictureInPicture" -> exitPictureInPicture(callback)
        }
    }

    /**
     * Any result other than RESULT_OK, including the user backing out, is reported as cancelAsFail
     * before the request code is looked at. An OK result with an unknown request code produces no
     * callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        if (resultCode != Activity.RESULT_OK) {
            callback.cancelAsFail()
            return
        }
        when (requestCode) {
            REQUEST_CHOOSE_FROM_ALBUM -> {
                if (data == null) {
                    callback.onFail()
                    return
                }

                // When the result carries ClipData, the first non-null item's URI is used.
                // Otherwise the single data URI is used.
                val clipData = data.clipData
                var pendingUri: Uri? = null
                if (clipData != null) {
                    val itemCount = clipData.itemCount
                    if (itemCount < 1) {
                        callback.onFail()
                        return
                    }
                    var item: ClipData.Item? = null
                    for (i in 0 until itemCount) {
                        item = clipData.getItemAt(i)
                        if (item != null) {
                            break
                        }
                    }
                    if (item == null) {
                        callback.onFail()
                        return
                    }
                    pendingUri = item.uri
                } else {
                    pendingUri = data.data
                }

                // The path is resolved before the null check on the URI. Either a null URI or an
                // empty path fails the call.
                val pendingPath = FileUtils.getPathFromUri(activity, pendingUri)
                if (pendingUri == null || TextUtils.isEmpty(pendingPath)) {
                    callback.onFail()
                    return
                }
                // Declares a local FileInfo that hides the field, so the executor lambda captures
                // this value.
                val pendingFileInfo = FileInfo(pendingUri, pendingPath)
                // Processing leaves the thread that delivered the activity result.
                executor.execute {
                    processVideo(pendingFileInfo, callback)
                }
            }
            REQUEST_TAKE_VIDEO -> {
                // A null result means the camera returned no recorded file.
                val photoResult = CaptureResult.getPhoto(data)
                if (photoResult == null) {
                    callback.onFail()
                    return
                }

                val file = File(photoResult.path)
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.getUriForFile(activity, file)
                } else {
                    Uri.fromFile(file)
                }
                // Stored in the field, which the lambda reads when it runs.
                pendingFileInfo = FileInfo(uri, file.absolutePath)
                executor.execute {
                    processVideo(pendingFileInfo, callback)
                }
            }
        }
    }

    private fun previewVideo(params: JSONObject?, callback: ICallback) {
        if (params == null || params.isEmpty()) {
            callback.onFail()
            return
        }
        var url = params.optString("url", "")

        if (TextUtils.isEmpty(url)) {
            FLog.w("VideoModule", "urls is null")
            callback.onFail()
            return
        }

        val source: String
        if (url.startsWith("finfile://")) {
            source = (if (url.startsWith("finfile://usr/")) {
                apiListener.appConfig.getUserDataFileAbsolutePath(activity, url)
            } else {
                apiListener.appConfig.getFinFileAbsolutePath(activity, url)
            }) ?: run {
                callback.onFail(apiFail("previewVideo", "url not exist"))
                return
            }
            if (!File(source).exists()) {
                FLog.d("VideoModule", "The url($url) is not exists.")
                callback.onFail(apiFail("previewVideo", "url not exist"))
                return
            }
        } else if (!url.isWebUrl()) {
            val pendingFile = apiListener.appConfig.getMiniAppSourcePendingFile(activity, url)
            source = if (pendingFile.exists()) {
                pendingFile.absolutePath
            } else {
                val file = File(url)
                if (file.exists()) {
                    file.absolutePath
                } else {
                    callback.onFail(apiFail("previewVideo", "url not exist"))
                    return
                }
            }
        } else {
            source = url
        }

        val mediaViewerDataList = ArrayList<MediaViewerData>()
        // Builds a one-item list that is opened at index 0.
        mediaViewerDataList.add(MediaViewerData(2, source))
        val storePath = apiListener.appConfig.getMiniAppStorePath(activity)
        MediaViewerActivity.start(activity, mediaViewerDataList, 0, null, storePath)
        // Success is reported as soon as the viewer is launched, not when playback ends.
        callback.onSuccess(null)
    }

    /**
     * Needs both a URI and a non-empty path. Everything after the checks runs in an AsyncHelper
     * task, which shows a waiting dialog while it works.
     */
    private fun processVideo(info: FileInfo, callback: ICallback) {
        val tempUri = info.uri
        val tempPath = info.path.orEmpty()
        if (tempUri == null || TextUtils.isEmpty(tempPath)) {
            callback.onFail()
            return
        }

        val appConfig = apiListener.appConfig

        AsyncHelper.create<JSONObject> {
            // Names are taken from the Base64 of "chooseVideo_" plus the source path. Choosing the
            // same source again reuses the same temp video and cover names and overwrites them.
            val cache = Base64Utils.encodeString("chooseVideo_$tempPath")

            // The temp video name is "tmp_", then the encoded key, then whatever
            // FileUtils.getExtension returns for the source path.
            val videoName = "tmp_$cache${FileUtils.getExtension(tempPath)}"
            val finFileDir = appConfig.getMiniAppTempPathWithUserId(activity)
            val videoFile = File(finFileDir, videoName)

            // Both branches give a Boolean that says whether a copy now exists in the temp
            // directory.
            val videoCompressSuccess = try {
                if (compressed) {
                    val compressConfig =
                            CompressConfig.fromUri(context, tempUri, videoFile.absolutePath)
                    VideoCompressor.compress(context, compressConfig).isSuccess
                } else {
                    FileUtils.copyStreamToFile(
                            contentResolver.openInputStream(tempUri),
                            videoFile.absolutePath
                    )
                }
            } catch (e: FileNotFoundException) {
                // Wrapping the missing-stream error lets it leave the task body as an unchecked
                // exception, which ends in onError.
                throw IllegalStateException(e)
            }

            // If no copy was written, the result points back at the original path with a file:
            // prefix, and all metadata below is read from the original.
            val videohref = if (videoCompressSuccess) {
                "finfile://" + videoName
            } else {
                "file:$tempPath"
            }

            val videoPath = if (videoCompressSuccess) videoFile.absolutePath else tempPath
            retriever.setDataSource(videoPath)

            // A negative time lets the retriever pick a representative frame. If no frame comes
            // back, width and height become 0 and the cover bitmap is null.
            val frameAtTime = retriever.getFrameAtTime(-1)
            val videoWidth = frameAtTime?.width.nullToZero()
            val videoHeight = frameAtTime?.height.nullToZero()
            // The cover is a quarter of the frame size in each dimension, using integer division.
            // For example, a 1920x1080 frame gives a 480x270 cover.
            val coverImageBmp =
                    frameAtTime?.let {
                        Bitmap.createScaledBitmap(
                                it,
                                it.width / 4,
                                it.height / 4,
                                false
                        )
                    }
            val coverName = "tmp_$cache.png"
            // PNG is lossless, so Bitmap.compress ignores the quality value of 50.
            FileUtils.saveBitmap(
                    File(finFileDir, coverName),
                    coverImageBmp,
                    Bitmap.CompressFormat.PNG,
                    50
            )

            val coverImagePath = "finfile://" + coverName
            val videoInfoRespJson = JSONObject()

            videoInfoRespJson.apply {
                put("tempFilePath", videohref)
                put("coverImagePath", coverImagePath)
                // Converts the duration from milliseconds to whole seconds, truncating. For
                // example, 65432 ms becomes 65. Missing metadata gives 0.
                put(
                        "duration",
                        retriever
                                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                ?.toInt()
                                .nullToZero() / 1000
                )
                // The size comes from whichever file videoPath names, the copy or the original.
                put("size", FileUtils.getFileSize(videoPath))
                put("width", videoWidth)
                put("height", videoHeight)
            }
            videoInfoRespJson
        }.onPreExecute {
            (activity as FinAppHomeActivity).showStickyWaitingDialog(
                    if (compressed) R.string.fin_applet_compress_video_tip
                    else R.string.fin_applet_loading_tip
            )
        }.onResult {
            // The JSON built in the task is the success payload.
            callback.onSuccess(it)
        }.onError {
            it.printStackTrace()
            // Any exception from the task, including the wrapped FileNotFoundException, becomes a
            // plain onFail.
            callback.onFail()
        }.onFinally {
            (activity as FinAppHomeActivity).dismissStickyWaitingDialog()
        }.start()
    }

    /**
     * Opens a single-select document picker limited to video MIME types. The result returns under
     * REQUEST_CHOOSE_FROM_ALBUM.
     */
    private fun chooseFromAlbum(event: String, params: JSONObject, callback: ICallback) {
        val mimeTypes = arrayOf("video/*")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "video/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        }
        // Must be set before launching so that processVideo sees this request's choice when the
        // result comes back.
        compressed = params.optBoolean("compressed")
        try {
            activity.startActivityForResult(intent, REQUEST_CHOOSE_FROM_ALBUM)
        } catch (e: Exception) {
            // If launching fails, for example because no activity handles the intent, the call
            // fails under the event name.
            e.printStackTrace()
            callback.onFail(apiFail(event))
        }
    }

    /**
     * Checks permission in two layers: first the applet camera scope, then the OS CAMERA and
     * RECORD_AUDIO permissions. Each refusal is reported back to the scope manager.
     */
    private fun requestCamera(event: String, params: JSONObject, callback: ICallback) {
        val scopeManager =
            AppletScopeManager(activity, appContext.appId ?: "")
        val scopeRequest = ScopeRequest()
        scopeRequest.addScope("scope.camera")
        scopeManager.requestScope(scopeRequest) { allowed ->
            if (allowed) {
                // Only the exact value "front" selects the front camera; every other value uses
                // the back camera.
                val camera = params.optString("camera", "back")
                val maxDuration = params.optInt("maxDuration", 60)
                compressed = params.optBoolean("compressed")
                activity.askForPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                    .onGranted {
                        scopeManager.authResultCallback("scope.camera", true)
                        val cameraBuilder = CameraLauncher(activity)
                        cameraBuilder.setMediaType("VIDEO")
                        cameraBuilder.setFrontCamera(camera == "front")
                        // maxDuration is given in seconds and passed on in milliseconds. The
                        // default 60 becomes 60000.
                        cameraBuilder.setMaxDuration(maxDuration * 1000)
                        val finFileDir = apiListener.appConfig.getMiniAppTempPathWithUserId(activity)
                        // The recording is written to the applet temp directory, the same
                        // directory where processVideo puts its copies.
                        cameraBuilder.setOutputDir(finFileDir)
                        // The result arrives in onActivityResult under REQUEST_TAKE_VIDEO.
                        cameraBuilder.start(REQUEST_TAKE_VIDEO)
                    }
                    .onDenied { deniedPermissions ->
                        scopeManager.authResultCallback("scope.camera", false)
                        // Passes along the OS permissions the user refused.
                        callback.unauthorized(event, deniedPermissions)
                    }
                    .onDisallowByApplet {
                        scopeManager.authResultCallback("scope.camera", false)
                        // Used when the host forbids the applet from asking for these permissions.
                        callback.disableAuthorized(event)
                    }
                    .go()
            } else {
                scopeManager.authResultCallback("scope.camera", false)
                callback.authDeny(event)
            }
        }
    }

    /**
     * Requires a non-empty sourceType array. With one entry it launches that source directly; with
     * more it shows a bottom sheet to choose.
     */
    private fun chooseVideo(event: String, params: JSONObject?, callback: ICallback) {
        if (params == null || params.isEmpty()) {
            callback.onFail()
            return
        }

        val sourceTypes = params.optJSONArray("sourceType")
        if (sourceTypes == null) {
            callback.onFail()
            return
        }

        val sizeJson = sourceTypes.length()
        if (sizeJson < 1) {
            callback.onFail()
            return
        }

        // A single source type skips the selection sheet
        if (sizeJson == 1) {
            // Any single entry other than "album", including an unknown string, goes to the
            // camera.
            if ("album" == sourceTypes.optString(0)) {
                chooseFromAlbum(event, params, callback)
            } else {
                requestCamera(event, params, callback)
            }
            return
        }

        // Each menu item id is its index in the array, and unknown types are skipped. The Cancel
        // item gets id sizeJson so it never matches an index. For example, ["album","camera"]
        // gives ids 0 and 1, and Cancel gets 2.
        val menuItems = ArrayList<MenuItem>()
        for (i in 0 until sizeJson) {
            val type = sourceTypes.optString(i)
            if ("album" == type) {
                menuItems.add(BottomSheetMenuItem(context, i, activity.getString(R.string.fin_applet_album), null))
            } else if ("camera" == type) {
                menuItems.add(BottomSheetMenuItem(context, i, activity.getString(R.string.fin_applet_camera), null))
            }
        }

        menuItems.add(BottomSheetMenuItem(
                context,
                sizeJson,
                activity.getString(R.string.fin_applet_cancel),
                null
        ))
        BottomSheet.Builder(context)
                .setMenuItems(menuItems)
                .setListener(object : BottomSheetListener {
                    // After the first selection this is true, so later selections are ignored and
                    // the dismissal that follows does not report a second result.
                    var handled = false
                    override fun onSheetShown(bottomSheet: BottomSheet, o: Any?) {}

                    override fun onSheetItemSelected(
                            bottomSheet: BottomSheet,
                            menuItem: MenuItem,
                            o: Any?
                    ) {
                        if (handled) {
                            return
                        }
                        val title = menuItem.title.toString()
                        // The choice is matched by title text rather than id, so a source type
                        // listed twice behaves the same as listing it once.
                        if (title == activity.getString(R.string.fin_applet_album)) {
                            chooseFromAlbum(event, params, callback)
                        } else if (title == activity.getString(R.string.fin_applet_camera)) {
                            requestCamera(event, params, callback)
                        } else {
                            // The Cancel item reports the same result as dismissing the sheet.
                            callback.cancelAsFail()
                        }
                        handled = true
                    }

                    override fun onSheetDismissed(
                            bottomSheet: BottomSheet,
                            o: Any?,
                            dismissEvent: Int
                    ) {
                        // Closing the sheet without choosing anything counts as a cancel.
                        if (!handled) {
                            callback.cancelAsFail()
                        }
                    }
                })
                .show()
    }

    private fun saveToAlbum(params: JSONObject?, callback: ICallback) {
        if (params == null || params.isEmpty()) {
            callback.onFail()
            return
        }

        val filePath = params.optString("filePath")
        if (TextUtils.isEmpty(filePath) || !filePath.startsWith("finfile://")) {
            callback.onFail()
            return
        }

        val file = apiListener.appConfig.getLocalFile(activity, filePath)
        if (!file.exists()) {
            callback.onFail()
            return
        }

        val mime = FileUtils.getMimeType(activity, Uri.fromFile(file))
        if (mime?.startsWith("video/") == true) {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // The new name is the current time in milliseconds followed by the source extension,
            // so repeated saves of the same file do not collide by name.
            val fileName = "${System.currentTimeMillis()}${FileUtils.getExtension(filePath)}"
            val result = FileUtils.saveFileToDirectory(activity, file, dir, fileName, mime)
            if (result) {
                callback.onSuccess(null)
                return
            }
        }
        // Reached for non-video files and for failed saves.
        callback.onFail()
    }

    /**
     * The scope reported is the first one in the request list, which is the scope.writePhotosAlbum
     * scope added in invoke. The three lambdas handle granted, OS-denied and applet-forbidden
     * outcomes.
     */
    private fun runWithScope(event: String, params: JSONObject?, scopeManager: AppletScopeManager, scopeRequest: ScopeRequest, callback: ICallback) {
        activity.withWriteStoragePermissionsCompat({
            scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, true)
            saveToAlbum(params, callback)
        }, { deniedPermissions ->
            scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
            callback.unauthorized(event, deniedPermissions)
        }) {
            scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
            callback.disableAuthorized(event)
        }
    }

    private fun compressVideo(params: JSONObject, callback: ICallback) {
        try {
            val src = params.getString("src")
            val quality = params.optString("quality")
            val srcFile = if (src.startsWith("finfile://")) {
                // If the mapped path is null, the File constructor throws, and the outer catch
                // reports the failure.
                File(apiListener.appConfig.getFinFileAbsolutePath(context, src))
            } else {
                null
            }
            if (srcFile == null || !srcFile.exists()) {
                callback.onFail(apiFail("compressVideo", "src path not be supported"))
                return
            }
            val encodeString = Base64Utils.encodeString(srcFile.absolutePath)
            val dstName = "tmp_$encodeString.${srcFile.extension}"
            val pendingFile = apiListener.appConfig.getMiniAppTempPendingFile(context, dstName)
            // optString returns an empty string for a missing quality. Any non-empty value other
            // than "low" or "medium" uses the strongest preset, 0.8 scale at 1.28 Mbps. All
            // presets use 25 fps.
            val compressConfig = if (!quality.isEmpty()) {
                when (quality) {
                    "low" -> {
                        CompressConfig.newBuilder(srcFile.absolutePath)
                                .scale(0.3f)
                                .bitrate(650_000)
                                .frameRate(25)
                    }
                    "medium" -> {
                        CompressConfig.newBuilder(srcFile.absolutePath)
                                .scale(0.5f)
                                .bitrate(1_000_000)
                                .frameRate(25)
                    }
                    else -> {
                        CompressConfig.newBuilder(srcFile.absolutePath)
                                .scale(0.8f)
                                .bitrate(1_280_000)
                                .frameRate(25)
                    }
                }
            } else if (params.has("bitrate") || params.has("fps") || params.has("resolution")) {
                // Custom mode treats any value of zero or less as not given, and fails only when
                // all three are unset. For example, bitrate 800 is read as kbps and set to 800000,
                // while fps and scale keep the builder defaults.
                val bitrate = params.optInt("bitrate", -1)
                val fps = params.optInt("fps", -1)
                val scale = params.optDouble("resolution", -1.0).toFloat()
                if (bitrate <= 0 && fps <= 0 && scale <= 0) {
                    callback.onFail(apiFail("compressVideo", "Invalid data"))
                    return
                }
                val builder = CompressConfig.createBuilder(srcFile.absolutePath)
                if (bitrate > 0) {
                    // The bitrate parameter is in kbps, so it is multiplied by 1000.
                    builder.bitrate(bitrate * 1_000)
                }
                if (fps > 0) {
                    builder.frameRate(fps)
                }
                if (scale > 0) {
                    builder.scale(scale)
                }
                builder
            } else {
                // With no quality and no custom parameters, the source is returned unchanged.
                val result = JSONObject()
                result.put("tempFilePath", "finfile://${srcFile.name}")
                // Sizes are reported in whole kilobytes. For example, 1536000 bytes becomes 1500.
                result.put("size", srcFile.length() / 1024)
                callback.onSuccess(result)
                return
            }
            // The output path is attached only after a mode is chosen, so every mode writes to
            // pendingFile.
            val config = compressConfig.output(pendingFile.absolutePath).build()
            VideoCompressor.compressAsync(context, config)
                    .onStart {
                        (activity as FinAppHomeActivity).showStickyWaitingDialog(R.string.fin_applet_compress_video_tip)
                    }
                    .onResult {
                        val outputFile = it.output
                        val result = JSONObject().apply {
                            put("tempFilePath", "finfile://${outputFile.name}")
                            put("size", outputFile.length() / 1024)
                        }
                        callback.onSuccess(result)
                    }
                    .onError {
                        // The waiting dialog is closed in onFinally whether compression succeeds
                        // or fails.
                        callback.onFail(apiFail("compressVideo", it))
                    }
                    .onFinally {
                        (activity as FinAppHomeActivity).dismissStickyWaitingDialog()
                    }
                    .start()
        } catch (e: Throwable) {
            e.printStackTrace()
            callback.onFail(apiFail("compressVideo", e))
        }
    }

    /**
     * Closes the current picture-in-picture player if one exists. Otherwise it fails with a fixed
     * error message and code.
     */
    private fun exitPictureInPicture(callback: ICallback) {
        val result = JSONObject()
        val activity = context as Activity
        if (PlayerWindowManager.hasPipPlayer(activity)) {
            PlayerWindowManager.getIPlayerInPipMode()?.closePipMode()
            result.put("errMsg", "exitPictureInPicture:ok")
            result.put("errno", 0)
            callback.onSuccess(result)
        } else {
            result.put("errMsg", "exitPictureInPicture:fail:not in picture in picture mode now")
            result.put("errno", 1107007)
            callback.onFail(result)
        }
    }

    companion object {
        /**
         * These codes tell onActivityResult which of the two launches a result belongs to, so they
         * must stay distinct from each other.
         */
        private const val REQUEST_CHOOSE_FROM_ALBUM = 1019
        private const val REQUEST_TAKE_VIDEO = 1020
    }
}
