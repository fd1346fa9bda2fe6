/*
 * Implements a chooseMedia command that lets a caller pick images or videos from the system picker
 * or the camera and answers with JSON descriptions of copies placed in the applet temp directory.
 * invoke routes the command to chooseMedia, which parses the parameters, stores count and the
 * compression flag in fields, and either goes straight to the picker or camera or first shows a
 * bottom sheet to choose between them. Picker and camera answers come back through
 * onActivityResult, which wraps each picked item as a FileInfo and hands the list to
 * assembleResults on the single-thread executor. assembleResults builds one result per item in the
 * background through createImageResult or createVideoResult, shows a waiting dialog meanwhile, and
 * answers the callback once. Because count and compressImage are fields, assembly uses the values
 * from the most recent chooseMedia call.
 */
package com.syvonix.lib.applet.api.media

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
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
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.compress.VideoCompressOptions
import com.syvonix.lib.applet.media.compress.VideoCompressor
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.utils.FileUtils as FileHelper
import com.syvonix.lib.applet.util.NumberUtils
import com.syvonix.lib.applet.utils.PathUtils
import com.syvonix.lib.applet.utils.AsyncHelper
import com.syvonix.lib.applet.utils.Base64Utils
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.ThemeUtils as ThemeHelper

import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONObject

/** The main-thread handler the answers are posted on. */
private val HANDLER get() = com.syvonix.lib.applet.utils.ThreadUtils.getMainHandler()

/**
 * Serves the chooseMedia command for the host activity, which must be a FinAppHomeActivity because
 * the result and waiting-dialog code casts to it.
 */
class ChooseMediaApi(
    private val activity: Activity,
    private val apiListener: ApiListener
) : BaseApi(activity) {

    // The two request codes let onActivityResult tell a picker answer from a camera answer.
    companion object {
        private const val TAG = "MediaModule"
        private const val CMD_CHOOSE_MEDIA = "chooseMedia"

        private const val REQUEST_CODE_CHOOSE_MEDIA_ALBUM_ALL = 1021
        private const val REQUEST_CODE_CHOOSE_MEDIA_CAMERA_ALL = 1022

        private const val TMP_PREFIX = "tmp_"
        /**
         * FILE_API_PREFIX is followed by a bare file name inside the temp directory, while
         * FILE_PREFIX is followed by a full source path and is used when copying fails.
         */
        private const val FILE_API_PREFIX = "finfile://"
        private const val FILE_PREFIX = "file:"

        private const val IMAGE = "image"
        private const val VIDEO = "video"
    }

    // Hands result assembly off the caller's thread.
    private val executor = Executors.newSingleThreadExecutor()
    private val contentResolverLazy = lazy { activity.contentResolver }
    private val contentResolver: ContentResolver
        get() = contentResolverLazy.value

    // One shared retriever; createVideoResult points it at each video in turn before reading the
    // frame and the duration.
    private val retriever = MediaMetadataRetriever()
    private val appContext = apiListener.appContext

    override fun apis(): Array<String> {
        return arrayOf(
            CMD_CHOOSE_MEDIA
        )
    }

    // Holds the camera capture between onActivityResult and the assembly task that reads it.
    private var pendingFile: FileInfo? = null

    // True unless sizeType is exactly ["original"]
    private var compressImage = false
    // Maximum number of picked items kept; set by chooseMedia with a default of 9, and
    // assembleResults keeps every item when it is zero or less.
    private var count = 0

    // Returns null when the uri or path is missing or the path is empty. The temp name is tmp_
    // plus Base64 of "chooseVideo_" plus the path plus its extension, so one source path always
    // maps to one temp name and its thumbnail shares that stem with a .png ending. Exceptions are
    // logged and rethrown so that assembleResults reports the whole batch as failed.
    private fun createVideoResult(info: FileInfo): JSONObject? {
        val uri = info.uri ?: return null
        val path = info.path ?: return null
        if (TextUtils.isEmpty(path)) {
            return null
        }
        val container = (activity as FinAppHomeActivity).getCurrentPage()
        try {
            val base64Name = Base64Utils.encode("chooseVideo_$path")
            val newFileName = "${TMP_PREFIX}${base64Name}${FileUtils.getFileExtensionWithDot(path)}"
            val rootTempDir = apiListener.appConfig.getMiniAppTempPathWithUserId(activity)
            val file = File(rootTempDir, newFileName)
            // The temp directory may not exist yet, and the copy or compression below writes into
            // it.
            FileHelper.ensureDirectory(file.parentFile)
            // The image flag also decides the video path: only when sizeType is exactly
            // ["original"] is the stream copied unchanged rather than compressed.
            val result = if (compressImage) {
                val options = VideoCompressOptions.Factory.create(context, uri, file.absolutePath)
                VideoCompressor.compress(context, options).isSuccess
            } else {
                val input = contentResolver.openInputStream(uri)
                FileUtils.copyStreamToFile(input, file.absolutePath)
            }
            // On a successful copy or compress the result points at the temp file through the
            // finfile scheme; on failure it falls back to the source path with the file prefix,
            // and size and thumbnail below are read from that source file.
            val tempFilePath = if (result) "${FILE_API_PREFIX}${newFileName}" else "${FILE_PREFIX}${path}"
            val videoPath = if (result) file.absolutePath else path
            retriever.setDataSource(videoPath)
            // A negative time asks for a representative frame; width and height come from that
            // frame and are 0 when no frame is returned.
            val bitmap = retriever.getFrameAtTime(-1)
            val width: Int = NumberUtils.orZero(bitmap?.width)
            val height: Int = NumberUtils.orZero(bitmap?.height)
            // The thumbnail is a quarter of the frame on each side, so a 1920x1080 frame gives a
            // 480x270 PNG.
            val reshaped =
                if (bitmap == null) bitmap else Bitmap.createScaledBitmap(bitmap, width / 4, height / 4, false)
            val thumbName = "${TMP_PREFIX}${base64Name}.png"
            val thumbFile = File(rootTempDir, thumbName)
            FileUtils.saveBitmap(thumbFile, reshaped, Bitmap.CompressFormat.PNG, 50)
            val thumbTempFilePath = "${FILE_API_PREFIX}${thumbName}"
            val jsonObject = JSONObject().apply {
                put("tempFilePath", tempFilePath)
                put("thumbTempFilePath", thumbTempFilePath)
                // Duration metadata is in milliseconds and integer division gives whole seconds,
                // so 12500 becomes 12; missing metadata gives 0.
                put("duration", NumberUtils.orZero(
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt()
                ) / 1000)
                // Size is read from the temp file after a successful copy, otherwise from the
                // source path.
                put("size", FileUtils.getFileSize(videoPath))
                put("width", width)
                put("height", height)
                put("fileType", VIDEO)
            }
            return jsonObject
        } catch (exception: Exception) {
            FLog.e(TAG, "chooseVideo assemble result exception!")
            throw exception
        }
    }

    // Only chooseMedia is served; any other event fails at once.
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke event=$event param=$param callback=$callback")
        when (event) {
            CMD_CHOOSE_MEDIA -> {
                chooseMedia(event, param, callback)
            }
            else -> {
                callback.onFail()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?, callback: ICallback) {
        // Every non-OK result is reported as a cancel before the request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            callback.cancelAsFail()
            return
        }
        when (requestCode) {
            REQUEST_CODE_CHOOSE_MEDIA_ALBUM_ALL -> {
                if (intent == null) {
                    callback.onFail()
                    return
                }
                // A multi-select answer arrives as clipData, while a single pick arrives only in
                // data.
                val clipData = intent.clipData
                val files = if (clipData == null) {
                    // importFromUri supplies the local path stored beside the uri;
                    // createImageResult and createVideoResult use that path for naming and as the
                    // fallback.
                    val result = FileUtils.importFromUri(activity, intent.data)
                    listOf(FileInfo(intent.data, result))
                } else {
                    clipData.itemCount.let { count ->
                        val tempFiles = ArrayList<FileInfo>(count)
                        (0 until count).forEach {
                            val clipDataItem = clipData.getItemAt(it)
                            val uri = clipDataItem.uri
                            val result = FileUtils.importFromUri(activity, uri)
                            tempFiles.add(FileInfo(uri, result))
                        }
                        tempFiles
                    }
                }
                // Assembly copies and compresses files, so it runs on the executor rather than
                // here.
                executor.execute {
                    assembleResults(files, callback)
                }
            }
            REQUEST_CODE_CHOOSE_MEDIA_CAMERA_ALL -> {
                val photos = CaptureResult.getPhoto(intent)
                // A null capture result is reported as a failure.
                if (photos == null) {
                    callback.onFail()
                    return
                }
                val file = File(photos.path)
                // From Android N on, the uri comes from FileUtils.getUriForFile; a plain file uri
                // is used only on older versions.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.getUriForFile(activity, file)
                } else {
                    Uri.fromFile(file)
                }
                pendingFile = FileInfo(uri, file.absolutePath)
                executor.execute {
                    assembleResults(listOf(pendingFile), callback)
                }
            }
            else -> {
                // An unknown request code is answered as a cancel.
                callback.cancelAsFail()
            }
        }
    }

    // Asks first for the applet scope "scope.camera", then for the CAMERA and RECORD_AUDIO runtime
    // permissions, and reports each outcome back to the scope manager. Only a full grant launches
    // the camera; a runtime denial answers unauthorized, a block by the applet answers
    // disableAuthorized, and a refused scope answers authDeny.
    private fun requestCameraScope(
        event: String,
        mediaType: List<String>,
        maxDuration: Int,
        camera: String,
        callback: ICallback
    ) {
        val scopeMgr = AppletScopeManager(context, appContext.appId ?: "")
        val scopeReq = ScopeRequest().apply {
            addScope("scope.camera")
        }
        scopeMgr.requestScope(scopeReq) {
            if (it) {
                askForPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .onGranted {
                        scopeMgr.authResultCallback("scope.camera", true)
                        val api = CameraLauncher(activity)
                        // Both image and video, or mix, selects ALL; video alone selects VIDEO;
                        // anything else, including image alone, selects IMAGE. For example
                        // ["video"] gives VIDEO.
                        if ((mediaType.contains("image") && mediaType.contains("video")) || mediaType.contains("mix")) {
                            api.setMode("ALL")
                        } else if (mediaType.contains("video")) {
                            api.setMode("VIDEO")
                        } else {
                            api.setMode("IMAGE")
                        }
                        // maxDuration is given in seconds and the launcher takes milliseconds, so
                        // the default 10 becomes 10000.
                        api.setMaxDuration(maxDuration * 1000)
                        // Only the exact string "front" selects the front camera.
                        api.setFrontCamera(camera == "front")
                        val rootTempDir = apiListener.appConfig.getMiniAppTempPathWithUserId(activity)
                        // Captures go into the same temp directory that the results are copied
                        // into.
                        api.setOutputDir(rootTempDir)
                        api.start(REQUEST_CODE_CHOOSE_MEDIA_CAMERA_ALL)
                    }.onDenied {
                        scopeMgr.authResultCallback("scope.camera", false)
                        callback.unauthorized(event, it)
                    }.onDisallowByApplet {
                        scopeMgr.authResultCallback("scope.camera", false)
                        callback.disableAuthorized(event)
                    }.go()
            } else {
                scopeMgr.authResultCallback("scope.camera", false)
                callback.authDeny(event)
            }
        }
    }

    // Defaults when a key is absent: count 9, mediaType image and video, sourceType album and
    // camera, maxDuration 10 seconds, camera back.
    private fun chooseMedia(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "chooseMedia event=$event param=$param")
        count = param.optInt("count", 9)

        // Each entry is read with optString, so a non-string entry is taken as its string form.
        val mediaType = param.optJSONArray("mediaType")?.let {
            val length = it.length()
            val list = ArrayList<String>(length)
            for (i in 0 until length) {
                list.add(it.optString(i))
            }
            list
        } ?: listOf("image", "video")

        val sourceType = param.optJSONArray("sourceType")?.let {
            val length = it.length()
            val list = ArrayList<String>(length)
            for (i in 0 until length) {
                list.add(it.optString(i))
            }
            list
        } ?: listOf("album", "camera")

        val maxDuration = param.optInt("maxDuration", 10)

        val sizeTypeArray = param.optJSONArray("sizeType")?.let {
            val length = it.length()
            val list = ArrayList<String>(length)
            for (i in 0 until length) {
                list.add(it.optString(i))
            }
            list
        }

        // Absent sizeType, an empty array, or ["original","compressed"] all leave compression on.
        compressImage = !(sizeTypeArray != null && sizeTypeArray.size == 1 && sizeTypeArray[0] == "original")
        val camera = param.optString("camera", "back")

        // A single source skips the sheet, and any single value other than "album" opens the
        // camera.
        if (sourceType.size == 1) {
            if (sourceType[0] == "album") {
                launchGetContent(event, mediaType, count, callback)
            } else {
                requestCameraScope(event, mediaType, maxDuration, camera, callback)
            }
            return
        }

        // Item ids are positions in sourceType, and types other than album and camera get no item;
        // the cancel item takes id sourceType.size so it cannot clash.
        val menuItems = ArrayList<MenuItem>()
        sourceType.forEachIndexed { index, type ->
            when (type) {
                "album" -> {
                    menuItems.add(
                        BottomSheetMenuItem(
                            activity,
                            index,
                            activity.getString(R.string.fin_applet_album),
                            null
                        )
                    )
                }
                "camera" -> {
                    menuItems.add(
                        BottomSheetMenuItem(
                            activity,
                            index,
                            activity.getString(R.string.fin_applet_camera),
                            null
                        )
                    )
                }
            }
        }
        // 取消
        menuItems.add(
            BottomSheetMenuItem(
                activity,
                sourceType.size,
                activity.getString(R.string.fin_applet_cancel),
                null
            )
        )

        val uiConfig = appContext.finAppConfig.uiConfig
        val finAppletTheme = ThemeHelper.getThemeMode(activity) == "dark"

        // The dark sheet is used only when dark-mode adaptation is enabled and the current theme
        // is dark.
        val bottomSheetTheme = if (uiConfig?.isAutoAdaptDarkMode == true && finAppletTheme) {
            R.style.FinAppletTheme_BottomSheet_Dark
        } else {
            R.style.FinAppletTheme_BottomSheet
        }
        BottomSheet.Builder(activity, bottomSheetTheme)
            .setMenuItems(menuItems)
            .setListener(object : BottomSheetListener {
                // Ensures one answer per sheet: a selection sets this flag so that the dismissal
                // that follows does not also report a cancel.
                private var handled = false
                override fun onSheetShown(sheet: BottomSheet, tag: Any?) {}

                override fun onSheetItemSelected(sheet: BottomSheet, item: MenuItem, tag: Any?) {
                    if (handled) return
                    // Items are matched by title text, not id, so the album, camera and cancel
                    // strings must stay distinct.
                    when (item.title.toString()) {
                        activity.getString(R.string.fin_applet_album) -> {
                            launchGetContent(event, mediaType, count, callback)
                        }
                        activity.getString(R.string.fin_applet_camera) -> {
                            requestCameraScope(event, mediaType, maxDuration, camera, callback)
                        }
                        else -> {
                            callback.cancelAsFail()
                        }
                    }
                    handled = true
                }

                override fun onSheetDismissed(sheet: BottomSheet, tag: Any?, dismissEvent: Int) {
                    if (!handled) {
                        callback.cancelAsFail()
                    }
                }
            })
            .show()
    }

    // Compresses png, jpg and jpeg files in place toward a target of 1024 * 512 = 524288 bytes;
    // files with no extension or any other extension are left untouched. The same File is returned
    // in every case.
    private fun compressPicture(src: File): File {
        val fileName = src.name
        val suffix = PathUtils.getFileExtension(fileName)
        if (suffix.isNullOrBlank()) {
            return src
        }
        when {
            // Extensions are compared ignoring case, so .PNG and .JPEG match too.
            suffix.endsWith("png", true) -> {
                FileHelper.compressImageToTargetSize(
                    src.absolutePath,
                    src.absolutePath,
                    Bitmap.CompressFormat.PNG,
                    1024 * 512L
                )
            }
            suffix.endsWith("jpg", true) || suffix.endsWith("jpeg", true) -> {
                FileHelper.compressImageToTargetSize(
                    src.absolutePath,
                    src.absolutePath,
                    Bitmap.CompressFormat.JPEG,
                    1024 * 512L
                )
            }
        }
        return src
    }

    // Mirrors createVideoResult: null when the uri or path is missing or blank, and a temp name
    // from Base64 of "chooseImage_" plus the path, so an image and a video with the same path get
    // different names.
    private fun createImageResult(info: FileInfo): JSONObject? {
        val uri = info.uri ?: return null
        val path = info.path ?: return null
        if (path.isBlank()) {
            return null
        }
        val file = JSONObject()
        val base64Name = Base64Utils.encode("chooseImage_$path")
        val newFileName = "${TMP_PREFIX}${base64Name}${FileUtils.getFileExtensionWithDot(path)}"
        val rootTempDir = apiListener.appConfig.getMiniAppTempPathWithUserId(activity)
        var dest = File(rootTempDir, newFileName)
        // The copy reads through the content resolver; when it fails, the result points at the
        // source path with the file prefix instead.
        val result = FileUtils.copyStreamToFile(contentResolver.openInputStream(uri), dest.absolutePath)
        if (result) {
            val originSize = dest.length()
            if (compressImage) {
                dest = compressPicture(dest)
            }
            val compressedSize = dest.length()
            file.put("tempFilePath", "${FILE_API_PREFIX}${dest.name}")
            // Size is taken after any compression, so it reports the file the caller will receive.
            file.put("size", FileUtils.getFileSize(dest.absolutePath))
            file.put("fileType", IMAGE)
        } else {
            file.put("tempFilePath", "${FILE_PREFIX}${path}")
            file.put("size", FileUtils.getFileSize(path))
            file.put("fileType", IMAGE)
        }
        return file
    }

    // Keeps the first count items when count is positive, so 12 picks with count 9 yield the first
    // 9. Each item counts as a video when its path ends in mp4 or its content type starts with
    // video, otherwise as an image; null entries and null results are skipped.
    private fun assembleResults(list: List<FileInfo?>, callback: ICallback) {
        val result = JSONArray()
        val tempFiles = if (count > 0) {
            list.take(count)
        } else {
            list
        }
        // Collects the kinds seen so the answer's type can be derived after the loop.
        val mediaTypeSet = mutableSetOf<String>()

        AsyncHelper.runInBackground<JSONArray>() {
            for (it in tempFiles) {
                if (it == null) {
                    continue
                }
                if (it.path?.endsWith("mp4") == true
                    || contentResolver.getType(it.uri!!)
                        ?.startsWith("video") == true
                ) {
                    mediaTypeSet.add("video")
                    val resultItem = createVideoResult(it)
                    if (resultItem != null) {
                        result.put(resultItem)
                    }
                } else {
                    mediaTypeSet.add("image")
                    val fin = createImageResult(it)
                    if (fin != null) {
                        result.put(fin)
                    }
                }
            }
            return@runInBackground result
        }.onStart {
            // The dialog is posted to the main handler because this callback may run off the main
            // thread; its text depends on the compression flag.
            HANDLER.post {
                (activity as FinAppHomeActivity).showStickyWaitingDialog(
                    if (compressImage) R.string.fin_applet_compress_video_tip else R.string.fin_applet_loading_tip
                )
            }
        }.onSuccess { data ->
            val thread = Thread.currentThread()
            FLog.d(TAG, "handleResult onSuccess thread=${thread.name}")
            val resultData = JSONObject()
            resultData.put("tempFiles", data)
            // Both kinds seen give "mix"; one kind gives that kind's name.
            resultData.put("type", if (mediaTypeSet.size > 1) "mix" else mediaTypeSet.elementAt(0))
            Log.v(TAG, "resultData=$resultData")
            callback.onSuccess(resultData)
        }.onError { error ->
            val thread = Thread.currentThread()
            FLog.d(TAG, "handleResult onError thread=${thread.name}")
            error.printStackTrace()
            FLog.e(TAG, "chooseMedia assemble result exception!")
            // Any exception from a builder fails the whole batch; no partial list is returned.
            callback.onFail()
        }.onComplete {
            // Runs after success or failure, so the waiting dialog is always closed.
            HANDLER.post {
                (activity as FinAppHomeActivity).dismissStickyWaitingDialog()
            }
        }.start()
    }

    private fun launchGetContent(event: String, mediaType: List<String>, count: Int, callback: ICallback) {
        val mimes = mediaType.flatMapTo(LinkedHashSet()) {
            when (it) {
                "image" -> {
                    listOf("image/*")
                }
                "video" -> {
                    listOf("video/*")
                }
                "mix" -> {
                    listOf("image/*", "video/*")
                }
                else -> emptyList()
            }
        }

        val mime = mimes.joinToString(";")
        val intent = Intent(Intent.ACTION_GET_CONTENT).also {
            it.type = mime
        }.putExtra(Intent.EXTRA_MIME_TYPES, mimes.toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)

        // If no activity can handle the intent, the exception is caught and answered with apiFail
        // for this event.
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_CHOOSE_MEDIA_ALBUM_ALL)
        } catch (exception: Exception) {
            exception.printStackTrace()
            callback.onFail(apiFail(event))
        }
    }
}
