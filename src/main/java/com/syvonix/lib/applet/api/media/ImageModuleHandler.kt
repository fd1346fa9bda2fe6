package com.syvonix.lib.applet.api.media

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.webkit.MimeTypeMap
import camera.CameraLauncher
import capture.CaptureResult
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApiCallbacks
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.util.JsonUtils
import com.syvonix.lib.applet.util.getFileExtension
import com.syvonix.lib.applet.util.isWebUrl
import com.syvonix.lib.applet.util.nullToEmpty
import com.syvonix.lib.applet.util.withWriteStoragePermissionsCompat
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerActivity
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerData
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.utils.Base64Utils
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.MediaStoreUtils
import com.syvonix.lib.applet.utils.MediaType
import com.syvonix.lib.applet.utils.PathUtils
import com.syvonix.lib.applet.utils.ThemeUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executors

internal class ImageModuleHandler(private val mActivity: Activity, private val mApiListener: ApiListener) {

    /**
     * A single worker thread copies and compresses picked images off the UI thread. Results are
     * therefore processed one batch at a time, in the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Holds the last camera capture built in onActivityResult. Only the camera branch writes it;
     * album results are passed straight to handleResult.
     */
    var fileInfo: FileInfo? = null
    private val contentResolver: ContentResolver by lazy { mActivity.contentResolver }

    private val appContext: FinAppContext = mApiListener.appContext

    /**
     * Set by chooseImage and read later by chooseFromAlbum and handleResult. chooseImage must run
     * before the matching onActivityResult, or a stale count is used. A value of 0 or less means
     * no limit in handleResult.
     */
    var maxCount = 0
    /**
     * Also shared state between chooseImage and handleResult. When true, each copied image may be
     * shrunk in place by compressIfNeeded.
     */
    var compressWhenChooseImage = false

    /**
     * Reads the file named by "path" and replies with a data URI under "localData". A blank path
     * fails with no message. A missing file fails with an errMsg that contains the path.
     */
    fun getImageData(param: JSONObject, callback: ICallback) {
        val fileUrl = param.optString("path")
        if (fileUrl == null || fileUrl.isBlank()) {
            callback.onFail()
            return
        }

        val file = mApiListener.appConfig.getLocalFile(mActivity, fileUrl)
        if (!file.exists()) {
            callback.onFail(JSONObject().put("errMsg", "The picture doesn't exist, path:$fileUrl"))
            return
        }

        var extension = getFileExtension(fileUrl)
        if (extension.isNullOrBlank()) {
            extension = "*"
        }

        val data = "data:image/$extension;base64,${FileUtils.toBase64(file)}"
        callback.onSuccess(JSONObject().put("localData", data))
    }

    /**
     * Asks for write-storage permission first. Each of the three outcomes reports the result for
     * the request's first scope back to scopeManager before replying.
     * scopeRequest.requestScopeList must not be empty, because first() throws otherwise.
     */
    fun saveImage(
        event: String,
        param: JSONObject,
        scopeManager: AppletScopeManager,
        scopeRequest: ScopeRequest,
        callback: ICallback
    ) {
        // The gallery is written only after permission is granted. A refusal is reported as
        // unauthorized. A request that the applet is not allowed to make is reported as
        // disableAuthorized.
        mActivity.withWriteStoragePermissionsCompat(onGranted = {
            scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, true)
            saveImageAction(param, callback)
        }, onDenied = {
            scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
            unauthorized(callback, event, it)
        }, onDisabledRequest = {
            scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
            disableAuthorized(callback, event)
        })
    }

    private fun saveImageAction(param: JSONObject, callback: ICallback) {
        if (JsonUtils.isEmpty(param)) {
            callback.onFail()
            return
        }
        val filePath = param.optString("filePath")
        if (filePath.isNullOrBlank()) {
            callback.onFail()
            return
        }

        (mApiListener.appConfig.getLocalFile(mActivity, filePath))?.let {
            if (!it.exists()) {
                // File doesn't exist.
                callback.onFail()
            } else {
                val mimeType = FileUtils.getMimeTypeFromUri(mActivity, Uri.fromFile(it))
                // The MIME type is read from the file URI, not taken from the path text. This
                // keeps non-image files out of the album.
                if (mimeType == null || mimeType.isBlank() || !mimeType.startsWith("image/")) {
                    callback.onFail()
                    return
                }
                // The saved name is the current millisecond timestamp followed by the source
                // extension with its dot, such as the timestamp plus ".jpg". Two saves within the
                // same millisecond would share a name.
                var destFileName = System.currentTimeMillis().toString()
                val externalDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val mediaDir = File(externalDirectory, "/Camera")
                if (!mediaDir.exists()) {
                    mediaDir.mkdirs()
                }
                destFileName += FileUtils.getFileExtensionWithDot(filePath)

                // saveToAlbum returns null when it could not store the file, and that null is what
                // turns into onFail.
                val path = MediaStoreUtils.saveToAlbum(it, mActivity, MediaType.IMAGE, destFileName, Environment.DIRECTORY_DCIM, "Camera")
                if (path != null) {
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }
            }
        } ?: callback.onFail()
    }

    /**
     * Shrinks the file in place toward a 512 * 1024 = 524288 byte target. The source and
     * destination are the same path, and the same File object is returned. The extension is
     * matched case-insensitively, so "IMG.JPG" takes the JPEG branch. Files with no extension or
     * any other type, such as .gif, are returned untouched.
     */
    fun compressIfNeeded(file: File): File {
        val filePath = file.absolutePath
        val fileName = file.name
        val extension = getFileExtension(fileName)
        if (extension.isNullOrBlank()) {
            return file
        }
        if (extension.endsWith("png", true)) {
            FileUtils.compressImageToTargetSize(filePath, filePath, Bitmap.CompressFormat.PNG, 512 * 1024L)
        } else if (extension.endsWith("jpg", true) || extension.endsWith("jpeg", true)) {
            FileUtils.compressImageToTargetSize(filePath, filePath, Bitmap.CompressFormat.JPEG, 512 * 1024L)
        }
        return file
    }

    fun compressImage(param: JSONObject, callback: ICallback) {
        val src = param.optString("src")
        if (src.isNullOrBlank()) {
            callback.onFail()
            return
        }
        val extension = getFileExtension(src)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        if (mimeType == null || !mimeType.startsWith("image/")) {
            callback.onFail()
            return
        }

        val appConfig = mApiListener.appConfig
        fun getFileAbsolutePath(): String {
            return if (src.startsWith("finfile://usr/")) {
                appConfig.getUserDataFileAbsolutePath(mActivity, src)
            } else if (src.startsWith("finfile://")) {
                appConfig.getFinFileAbsolutePath(mActivity, src)
            } else {
                appConfig.getMiniAppSourcePath(mActivity) + src.removePrefix("/")
            }
        }
        val absolutePath = getFileAbsolutePath()
        if (!src.startsWith("finfile://") && !isInDirectory(appConfig.getMiniAppSourcePath(mActivity), absolutePath)) {
            callback.onFail()
            return
        }
        if (!File(absolutePath).exists()) {
            callback.onFail(JSONObject().apply { put("errMsg","compressImage:fail:file doesn't exist") })
            return
        }

        // The temp name comes from the Base64 of "compressImage_" plus the absolute path.
        // Compressing the same source twice therefore writes the same temp file again rather than
        // creating a new one.
        var destFileName = "tmp_" + Base64Utils.encode("compressImage_$absolutePath")
        val destFile = File(
            mApiListener.appConfig.getMiniAppTempPathWithUserId(mActivity),
            "$destFileName.$extension"
        )

        // Only the exact strings "png" and "PNG" take the PNG branch. Every other image extension
        // is written as JPEG.
        if (extension == "png" || extension == "PNG") {
            FileUtils.compressImageWithFormat(absolutePath, destFile.absolutePath, Bitmap.CompressFormat.PNG, 2)
        } else {
            // optInt returns 0 when "quality" is absent, and that 0 is passed on to
            // FileUtils.compressImage unchanged.
            val quality = param.optInt("quality")
            FileUtils.compressImage(absolutePath, destFile.absolutePath, Bitmap.CompressFormat.JPEG, quality)
        }

        callback.onSuccess(JSONObject().put("tempFilePath", "finfile://$destFileName.$extension"))
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved before the check. The
     * separator appended to the base stops sibling prefixes from matching. For example, base
     * "/a/src" does not contain "/a/src2/x", because "/a/src2/x" does not start with "/a/src/".
     * The directory itself does not count as inside.
     */
    private fun isInDirectory(dir: String, path: String): Boolean {
        val base = File(dir).canonicalFile
        val target = File(path).canonicalFile
        return target.path.startsWith(base.path.trimEnd(File.separatorChar) + File.separator)
    }

    /**
     * Resolves each entry of "urls" to a web URL or an existing local file and opens them all in
     * MediaViewerActivity. It fails when "urls" is missing or empty, or when no entry survives
     * resolution.
     */
    fun previewImage(param: JSONObject, callback: ICallback) {
        val currentUrl = param.optString("current", "")
        val urls = param.optJSONArray("urls")

        if (urls == null || urls.length() == 0) {
            FLog.w("ImageModuleHandler", "urls is null")
            callback.onFail()
        } else {
            val showMenu = param.optBoolean("showmenu", true)
            val xUrls = ArrayList<String>(urls.length())
            // currentIndex is the position, in the original urls array, of the last entry equal to
            // "current". It stays 0 when nothing matches.
            var currentIndex = 0
            for (i in 0 until urls.length()) {
                var path = urls.optString(i)

                if (TextUtils.isEmpty(path)) {
                    continue
                }
                if (path == currentUrl) {
                    currentIndex = i
                }
                if (path.startsWith("finfile://usr/")) {
                    path =
                        mApiListener.appConfig.getLocalFileAbsolutePath(mActivity, path)
                } else if (path.startsWith("finfile://")) {
                    path =
                        mApiListener.appConfig.getFinFileAbsolutePath(mActivity, path)
                } else if (PathUtils.isBase64(path)) {
                    val base64 = PathUtils.getBase64Content(path)
                    val prefix = "tmp_" + Base64Utils.encode("previewImage_$path")
                    val file = mApiListener.appConfig
                        .getMiniAppTempPendingFile(mActivity, prefix)
                    val filePath = file.absolutePath
                    path = if (PathUtils.writeBase64ToFile(base64, filePath)) filePath else null
                } else if (path.isWebUrl()) {
                    //do nothings
                } else {
                    // Bare paths are tried first inside the applet source directory and then as a
                    // literal filesystem path. If neither exists, path stays as given and the
                    // existence check below drops it.
                    val localFile = mApiListener.appConfig.getMiniAppSourcePendingFile(mActivity, path)
                    if (localFile.exists()) {
                        path = localFile.absolutePath
                    } else if (File(path).exists()) {
                        path = File(path).absolutePath
                    }
                }

                // Web URLs are kept without any check. Local entries are kept only if the resolved
                // file exists.
                if (path != null && (path.isWebUrl() || File(path).exists())) {
                    xUrls.add(path)
                }
            }

            if (xUrls.isEmpty()) {
                callback.onFail(apiFail("previewImage", "No medias, sources may not exist."))
                return
            }

            val mediaViewerData = ArrayList<MediaViewerData>()
            xUrls.forEach {
                // Every entry is created with type 1, the same value previewMedia uses for entries
                // whose type is "image".
                mediaViewerData.add(MediaViewerData(1, it, showMenu))
            }

            MediaViewerActivity.start(
                mActivity,
                mediaViewerData,
                currentIndex,
                null,
                appDir = mApiListener.appConfig.getMiniAppStorePath(mActivity)
            )
            callback.onSuccess(null)
        }
    }

    /**
     * Works like previewImage but takes objects with "url", "type" and "poster", and uses
     * "current" directly as the start index. Elements of "sources" that are not JSONObjects are
     * skipped.
     */
    fun previewMedia(param: JSONObject, callback: ICallback) {
        val sources = param.optJSONArray("sources")
        if (sources == null) {
            callback.onFail()
            return
        }

        val size = sources.length()
        if (size < 1) {
            callback.onFail()
            return
        }
        val showMenu = param.optBoolean("showmenu", true)
        val current = param.optInt("current")
        val mediaViewerData = ArrayList<MediaViewerData>()
        for (i in 0 until size) {
            var path: String? = null
            val jo = sources.get(i) as? JSONObject
            if (jo == null) {
                continue
            }

            val url = jo.optString("url")
            val type = jo.optString("type", "image")
            val poster = jo.optString("poster") // Image as poster for video

            when {
                url.startsWith("finfile://usr/") -> {
                    path = mApiListener.appConfig.getLocalFileAbsolutePath(mActivity, url)
                }
                url.startsWith("finfile://") -> {
                    path = mApiListener.appConfig.getFinFileAbsolutePath(mActivity, url)
                }
                // A data URI that fails to decode sets path to "". File("").exists() is false, so
                // the entry is dropped below.
                PathUtils.isBase64(url) -> {
                    val base64 = PathUtils.getBase64Content(url)
                    val prefix = "tmp_" + Base64Utils.encode("previewMedia_$url")
                    val file = mApiListener.appConfig.getMiniAppTempPendingFile(mActivity, prefix)
                    val filePath = file.absolutePath
                    path = if (PathUtils.writeBase64ToFile(base64, filePath)) filePath else ""
                }
                // Empty URLs are skipped only at this point. The earlier prefix and Base64 tests
                // cannot match an empty string.
                url.isEmpty() -> {
                    continue
                }
                url.isWebUrl() -> path = url
                else -> {
                    val localFile = mApiListener.appConfig.getMiniAppSourcePendingFile(mActivity, url)
                    if (localFile.exists()) {
                        path = localFile.absolutePath
                    } else if (File(url).exists()) {
                        path = File(url).absolutePath
                    }
                }
            }

            // A type of "image", which is also the default when "type" is absent, maps to 1. Any
            // other type, such as "video", maps to 2. The poster is passed through without being
            // resolved.
            if (path != null && (path.isWebUrl() || File(path).exists())) {
                mediaViewerData.add(
                    MediaViewerData(
                        if (type == "image") {
                            1
                        } else {
                            2
                        },
                        path,
                        poster,
                        showMenu
                    )
                )
            }
        }

        if (mediaViewerData.isEmpty()) {
            callback.onFail(apiFail("previewMedia", "No medias, sources may not exist."))
            return
        }

        MediaViewerActivity.start(
            mActivity,
            mediaViewerData,
            current,
            null,
            appDir = mApiListener.appConfig.getMiniAppStorePath(mActivity)
        )
        callback.onSuccess(null)
    }


    /**
     * Starts image picking. This call only launches the album picker or the camera. The picked
     * files arrive later through onActivityResult, which uses the maxCount and
     * compressWhenChooseImage values set here.
     */
    fun chooseImage(event: String, param: JSONObject, callback: ApiCallbacks.ApiCallback) {
        val sourceType = param.optJSONArray("sourceType")
        if (sourceType == null) {
            callback.onFail()
            return
        }
        val size = sourceType.length()
        if (size < 1) {
            callback.onFail()
            return
        }

        val sizeType = param.optJSONArray("sizeType")
        // Compression is turned off only when sizeType is exactly ["original"]. ["original",
        // "compressed"], a missing sizeType, or any other content leaves compression on.
        compressWhenChooseImage = if (sizeType != null && sizeType.length() == 1 && sizeType[0] == "original") {
            false
        } else {
            true
        }

        // When "count" is absent, up to 9 images are accepted.
        maxCount = param.optInt("count", 9)
        val camera = param.optString("camera", "back")

        // With a single source, any value other than "album" goes to the camera. With several, the
        // user picks from a bottom sheet.
        if (size == 1) {
            if (sourceType.optString(0) == "album") {
                chooseFromAlbum(event, callback)
            } else {
                requestCameraPermission(event, camera, callback)
            }
        } else {
            // Menu item ids are the source indexes, and Cancel gets id size. Entries other than
            // "album" and "camera" get no item. The listener dispatches by title, not by id.
            val items = ArrayList<MenuItem>()
            for (i in 0 until size) {
                val item = sourceType.optString(i)
                when {
                    "album" == item -> {
                        items.add(
                            BottomSheetMenuItem(
                                mActivity,
                                i,
                                mActivity.getString(R.string.fin_applet_album), null
                            )
                        )
                    }
                    "camera" == item -> {
                        items.add(
                            BottomSheetMenuItem(
                                mActivity,
                                i,
                                mActivity.getString(R.string.fin_applet_camera), null
                            )
                        )
                    }
                }
            }
            items.add(
                BottomSheetMenuItem(
                    mActivity,
                    size, mActivity.getString(R.string.fin_applet_cancel), null
                )
            )
            val uiConfig = appContext.finAppConfig.uiConfig
            val isDarkMode = ThemeUtils.getThemeMode(mActivity) == "dark"
            // The dark sheet is used only when the UI config opts into automatic dark mode and the
            // current theme mode is "dark".
            val bottomSheetTheme = if (uiConfig != null && uiConfig.isAutoAdaptDarkMode && isDarkMode) {
                R.style.FinAppletTheme_BottomSheet_Dark
            } else {
                R.style.FinAppletTheme_BottomSheet
            }
            BottomSheet.Builder(mActivity, bottomSheetTheme)
                .setMenuItems(items)
                .setListener(object : BottomSheetListener {

                    // Guards against replying twice. After an item is chosen, the dismissal that
                    // follows must not also report a cancel.
                    private var handled = false

                    override fun onSheetItemSelected(bottomSheet: BottomSheet, menuItem: MenuItem, `object`: Any?) {
                        if (handled) {
                            return
                        }
                        val title = menuItem.title.toString()
                        when {
                            title == mActivity.getString(R.string.fin_applet_album) -> {
                                chooseFromAlbum(event, callback)
                            }
                            title == mActivity.getString(R.string.fin_applet_camera) -> {
                                requestCameraPermission(event, camera, callback)
                            }
                            else -> {
                                cancelAsFail(callback)
                            }
                        }
                        handled = true
                    }

                    // Dismissing the sheet without choosing, for example with back or an outside
                    // tap, is reported as a cancel.
                    override fun onSheetDismissed(bottomSheet: BottomSheet, `object`: Any?, dismissEvent: Int) {
                        if (!handled) {
                            cancelAsFail(callback)
                        }
                    }

                    override fun onSheetShown(bottomSheet: BottomSheet, `object`: Any?) {

                    }

                }).show()
        }

    }

    /**
     * Asks for two layers of permission in order. First the applet's scope.camera grant, then the
     * Android CAMERA runtime permission. Each outcome is reported to the scope manager.
     */
    private fun requestCameraPermission(
        event: String,
        camera: String,
        callback: ApiCallbacks.ApiCallback
    ) {
        val appletScopeManager = AppletScopeManager(mActivity, appContext.appId.nullToEmpty())
        val scopeRequest = ScopeRequest()
        scopeRequest.addScope("scope.camera")
        appletScopeManager.requestScope(scopeRequest) { allowed ->
            if (allowed) {
                askForPermissions(mActivity, Manifest.permission.CAMERA)
                    .onGranted {
                        appletScopeManager.authResultCallback("scope.camera",true)
                        // Configures the camera with the user's temp directory as the output
                        // folder and request code 1018. That code selects the CaptureResult branch
                        // in onActivityResult.
                        CameraLauncher(mActivity).apply {
                            setMediaType("IMAGE")
                            setFrontCamera(camera == "front")
                            setDirectory(mApiListener.appConfig.getMiniAppTempPathWithUserId(mActivity))
                            setRequestCode(1018)
                        }
                    }
                    .onDenied {
                        appletScopeManager.authResultCallback("scope.camera", false)
                        unauthorized(callback, event, it)
                    }
                    .onDisallowByApplet {
                        appletScopeManager.authResultCallback("scope.camera",false)
                        disableAuthorized(callback, event)
                    }
                    .go()
            } else {
                appletScopeManager.authResultCallback("scope.camera",false)
                // 用户拒绝授权该 scope
                authDeny(callback, event)
            }
        }
    }

    /**
     * Opens the system content picker for images. Request code 1017 selects the clipData/data
     * branch in onActivityResult.
     */
    private fun chooseFromAlbum(event: String, callback: ApiCallbacks.ApiCallback) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        // Multiple selection is allowed only when more than one image was requested. The picker
        // itself does not enforce maxCount; handleResult trims the list later.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, (maxCount > 1))
        try {
            mActivity.startActivityForResult(intent, 1017)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail(apiFail(event))
        }
    }

    /**
     * Must be called by the host with the result of the picker or camera started by this handler.
     * Any result other than RESULT_OK, or an unknown request code, is reported as a cancel.
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: ICallback
    ) {
        if (resultCode != Activity.RESULT_OK) {
            cancelAsFail(callback)
            return
        }

        when (requestCode) {
            1017 -> {
                if (data == null) {
                    callback.onFail()
                    return
                }

                // With multiple selection, each URI is read from clipData. Otherwise the single
                // data URI is used. Every URI is imported through FileUtils.importFile to get a
                // local path for the FileInfo.
                val fileInfos: List<FileInfo> = data.clipData?.let { clipData ->
                    List(clipData.itemCount) {
                        clipData.getItemAt(it).uri
                    }.map {
                        FileInfo(it, FileUtils.importFile(mActivity, it))
                    }
                } ?: data.data.let { uri ->
                    listOf(
                        FileInfo(
                            data.data, FileUtils.importFile(
                                mActivity,
                                uri
                            )
                        )
                    )
                }
                executor.execute { handleResult(fileInfos, callback) }
            }
            1018 -> {
                // A missing capture result fails the call and returns from onActivityResult.
                val file: File = CaptureResult.getPhoto(data)?.let { photo ->
                    File(photo.path)
                } ?: run {
                    callback.onFail()
                    return
                }
                // From API 24 on, the URI comes from FileUtils.getUriForFile. Older versions use a
                // plain file URI.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.getUriForFile(mActivity, file)
                } else {
                    Uri.fromFile(file)
                }
                fileInfo = FileInfo(uri, file.absolutePath)
                executor.execute { handleResult(listOf(fileInfo), callback) }
            }
            else -> {
                cancelAsFail(callback)
            }
        }
    }

    /**
     * Runs on the executor thread. It copies each picked image into the temp directory, optionally
     * compresses it, and replies with parallel "tempFilePaths" and "tempFiles" arrays on the UI
     * thread.
     */
    private fun handleResult(photos: List<FileInfo?>, callback: ICallback) {
        FLog.d("ImageModuleHandler", "handleResult photos: $photos")
        val tempFilePathsArray = JSONArray()
        val tempFilesArray = JSONArray()
        (if (maxCount > 0) photos.take(maxCount) else photos).apply {
            try {
                forEach {
                    //copy file to tmp
                    val uri = it?.uri
                    val rawFilePath = it?.path
                    // Entries without a FileInfo, a URI or a path are skipped, so the output
                    // arrays can be shorter than the input.
                    if (it == null || uri == null || rawFilePath.isNullOrBlank()) {
                        return@forEach
                    }
                    val file = JSONObject()
                    // The temp name is "tmp_" plus the Base64 of "chooseImage_" plus the source
                    // path, with the source extension kept. Picking the same path again overwrites
                    // the earlier copy.
                    val prefix = "tmp_" + Base64Utils.encode("chooseImage_$rawFilePath")
                    val ext = FileUtils.getFileExtensionWithDot(rawFilePath)
                    val destFile = File(
                        mApiListener.appConfig.getMiniAppTempPathWithUserId(mActivity),
                        "$prefix$ext"
                    )
                    // The bytes are read through the content resolver from the URI, not from the
                    // imported path.
                    val ret = FileUtils.copyStream(contentResolver.openInputStream(uri), destFile.absolutePath)
                    FLog.d("ImageModuleHandler", "handleResult copy result=$ret")
                    if (ret) {
                        var size = destFile.length()
                        FLog.d("ImageModuleHandler", "handleResult compressWhenChooseImage : $compressWhenChooseImage")
                        // compressIfNeeded rewrites destFile itself, so dstFile and destFile name
                        // the same file. The two sizes logged below are taken before and after
                        // compression.
                        val dstFile = if (compressWhenChooseImage) {
                            compressIfNeeded(destFile)
                        } else {
                            destFile
                        }

                        var dstSize = dstFile.length()
                        FLog.d(
                            "ImageModuleHandler", "result: file:${destFile.absolutePath} dstFile:${dstFile.absolutePath}"
                        )
                        FLog.d("ImageModuleHandler", "result: size:$size dstSize:$dstSize")
                        FLog.d("ImageModuleHandler", "handleResult tempFilePaths1=$tempFilePathsArray destFile=$dstFile")
                        tempFilePathsArray.put("finfile://${dstFile.name}")
                        FLog.d("ImageModuleHandler", "handleResult tempFilePaths2=$tempFilePathsArray")
                        file.put("path", "finfile://${dstFile.name}")
                        file.put("size", FileUtils.getFileSize(dstFile.absolutePath))
                    } else {
                        // If the copy fails, the raw path is returned with a "file:" prefix and is
                        // not compressed.
                        tempFilePathsArray.put("file:$rawFilePath")
                        file.put("path", "file:$rawFilePath")
                        file.put("size", FileUtils.getFileSize(rawFilePath))
                    }
                    tempFilesArray.put(file)
                }
                JSONObject().apply {
                    put("tempFilePaths", tempFilePathsArray)
                    put("tempFiles", tempFilesArray)
                    Log.v("ImageModuleHandler", "resultData=$this")
                    // The callback is posted to the UI thread, because this code runs on the
                    // executor.
                    mActivity.runOnUiThread {
                        callback.onSuccess(this)
                    }
                }
            } catch (e: Exception) {
                FLog.e("ImageModuleHandler", "chooseImage assemble result exception!")
                mActivity.runOnUiThread {
                    callback.onFail()
                }
            }
        }
    }


    companion object {

    }
}
