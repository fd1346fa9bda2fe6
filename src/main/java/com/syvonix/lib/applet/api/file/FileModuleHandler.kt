package com.syvonix.lib.applet.api.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.webkit.MimeTypeMap
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.ApiResult
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.ext.util.MimeTypeUtils
import com.syvonix.lib.applet.util.defaultIfEmpty
import com.syvonix.lib.applet.util.runOnUi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.media.MediaPicker
import com.syvonix.lib.applet.utils.AsyncHelper
import com.syvonix.lib.applet.utils.FileSizeUtils
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.MediaFileHelper
import com.syvonix.lib.applet.widget.ConfirmDialog
import codec.hexToBytes
import codec.toHexString
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.IllegalCharsetNameException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * chooseFile needs an Activity context and chooseMessageFile a BaseActivity context. The other
 * operations use the context only to resolve paths, load strings and start intents.
 */
internal class FileModuleHandler(
    private val context: Context,
    fileModule: SyncApi,
    private val apiListener: ApiListener
) {

    companion object {

        private const val TAG = "FileModuleHandler"

        private const val TEMP = "tmp_"   //选择文件后生成的临时文件名前缀

        private const val STORE = "store_"

        private const val FIN_FILE_PREFIX = "finfile://"

        /**
         * Only paths under this prefix may be written, renamed, created or removed. Every usr path
         * also starts with FIN_FILE_PREFIX, so code that tells them apart must test this prefix
         * first.
         */
        private const val FIN_FILE_PREFIX_USR = "finfile://usr/"

        private const val FIN_FILE_PREFIX_TEMP = "finfile://temp/"

        private const val FIN_FILE_PREFIX_STORE = "finfile://store/"

        /**
         * Passed to startActivityForResult in chooseFile and matched again in onActivityResult,
         * which ignores any other request code.
         */
        private const val CHOOSE_REQUEST_CODE = 1

        /**
         * Default cap on picked files when the count parameter is absent.
         */
        private const val FILE_MAX_COUNT = 100

        /**
         * 50 × 1024 × 1024 = 52,428,800 bytes, the largest read that checkZipEntry allows for one
         * zip entry.
         */
        private const val ZIP_SIZE_LIMIT =  1024 * 1024 * 50
    }

    /**
     * Set by chooseFile and read later by onActivityResult, so the cap applied is the one from the
     * most recent choose request.
     */
    private var maxCount = FILE_MAX_COUNT

    /**
     * A single worker thread, so batches of picked files are copied one after another and never in
     * parallel.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Resolves the virtual path and opens the file in an external viewer through a chooser.
     * Success is reported as soon as the intent is started, not after anything is viewed. When the
     * fileType lookup gives null, openFile guesses the MIME type from the file itself.
     */
    internal fun openDocument(param: JSONObject, callback: ICallback) {
        val filePath = param.optString("filePath")
        if (filePath.isBlank()) {
            callback.onFail(apiFail("openDocument", "invalid data"))
            return
        }

        val fileType = param.optString("fileType")

        var filePathName = getLocalPath(filePath)
        var file = File(filePathName)
        if (!file.exists()) {
            // When the first path does not exist, it is retried with every occurrence of "store"
            // in the local path replaced by "temp", so a file that is still in the temp area can
            // be opened.
            filePathName = filePathName.replace("store", "temp")
            file = File(filePathName)
            if (!file.exists()) {
                callback.onFail(apiFail("openDocument", "invalid data"))
                return
            }
        }

        openFile(file, MimeTypeUtils.getMimeTypeForExtension(fileType))

        callback.onSuccess(null)
    }

    /**
     * Starts a system content picker. The picked items arrive later in onActivityResult, which
     * must run on the same handler instance because the cap is kept in maxCount. Fails at once
     * when the context is not an Activity, because startActivityForResult is needed.
     */
    internal fun chooseFile(
        event: String,
        param: JSONObject,
        callback: ICallback
    ) {
        if (context !is Activity) {
            callback.onFail(apiFail(event))
            return
        }
        // A count of 1 picks a single item. A count of 0 or less also turns off multiple selection
        // here, and onActivityResult then applies no cap.
        maxCount = param.optInt("count", FILE_MAX_COUNT)
        val type = param.optString("type")
        val extensions = param.optJSONArray("extension")

        val chooseIntent: Intent = Intent(Intent.ACTION_GET_CONTENT)
        val allowMultiple = maxCount > 1

        chooseIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)

        val mimeType = when (type) {
            "image" -> "image/*"
            "video" -> "video/*"
            "file"  -> "application/*"
            else    -> "*/*"
        }
        chooseIntent.type = mimeType

        if (type == "file" && extensions != null && extensions.length() > 0) {
            if (extensions.length() == 1) {
                val extension = extensions.getString(0)
                val finExtension = MimeTypeUtils.getMimeTypeForExtension(extension)
                chooseIntent.type = finExtension ?: "*/*"
            } else {
                chooseIntent.type = "*/*"
                val exts = List(extensions.length()) { i -> extensions.getString(i) }
                val types = exts.mapNotNull { MimeTypeUtils.getMimeTypeForExtension(it) }
                chooseIntent.putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
            }
        }
        // For multiple selection, a non-cancelable notice first states the limit, and the picker
        // opens only after the confirm button. The picker itself gets no count limit; the cap is
        // enforced afterwards by take(maxCount) in onActivityResult.
        if (maxCount > 1) {
            val dialog = ConfirmDialog(context)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setTitle(context.getString(R.string.finapplet_choose_file_count_notice_title))
            dialog.setMessage(
                context.getString(R.string.finapplet_choose_file_count_notice, maxCount),
                false,
                ""
            )
            dialog.build()
            dialog.setConfirmButton(context.getString(R.string.fin_applet_confirm),
                object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm(text: String, checked: Boolean) {
                        val activity = (context as Activity)
                        try {
                            activity.startActivityForResult(chooseIntent, CHOOSE_REQUEST_CODE)
                        } catch (exp: Exception) {
                            exp.printStackTrace()
                            callback.onFail(apiFail(event))
                        }
                    }
                })
            dialog.show()
        } else {
            val activity = (context as Activity)
            try {
                activity.startActivityForResult(chooseIntent, CHOOSE_REQUEST_CODE)
            } catch (exp: Exception) {
                exp.printStackTrace()
                callback.onFail(apiFail(event))
            }
        }
    }

    /**
     * Moves a temp file into persistent storage: into the store directory when filePath is empty,
     * or to the given usr path otherwise.
     */
    internal fun saveFile(
        event: String,
        param: JSONObject,
        callback: ICallback
    ) {
        val (success, result) = doSaveFile(event, param)
        if (success) {
            callback.onSuccess(result)
        } else {
            callback.onFail(result)
        }
    }

    /**
     * Returns the same JSON that saveFile reports, but discards the success flag, so the caller
     * must read the outcome from the JSON itself.
     */
    internal fun saveFileSync(event: String, param: JSONObject): String {
        val (_, result) = doSaveFile(event, param)
        return result.toString()
    }

    private fun doSaveFile(event: String, param: JSONObject): kotlin.Pair<Boolean, JSONObject> {
        var tempFilePath = param.optString("tempFilePath")
        if (tempFilePath.isBlank()) {
            return false to apiFail(event, "tempFilePath is empty")
        }
        if (!isTempPath(tempFilePath)) {
            return false to apiFail(event, "it is not a tempFilePath")
        }

        var savePathRaw = param.optString("filePath")

        if (tempFilePath.startsWith(FIN_FILE_PREFIX)) {
            tempFilePath = File(
                apiListener.getAppConfig()
                    .getFinFileAbsolutePath(context, tempFilePath)
            )
                .absolutePath
        } else if (tempFilePath.startsWith("file:")) {
            tempFilePath = tempFilePath.substring("file:".length)
        }
        val savedTempFile = File(tempFilePath)
        if (TextUtils.isEmpty(tempFilePath) || !savedTempFile.exists() || !savedTempFile.isFile) {
            return false to apiFail(event, "tempFilePath file not exist")
        }

        val realPath: String
        val fileName: String
        if (savePathRaw.isEmpty()) {
            /*如果不指定路径，则保存到 store目录*/
            val storePath = getStorePath()
            val fileSign = FileUtils.getFileMd5(savedTempFile)
            val fileExt = FileUtils.getFileExtension(tempFilePath)
            fileName = STORE + fileSign + System.currentTimeMillis() + fileExt
            realPath = storePath + File.separator + fileName
        } else {
            /*如果指定路径，则保存到user 目录*/
            if (!savePathRaw.startsWith(FIN_FILE_PREFIX_USR)) {
                return false to apiFail(event, "permission denied, open " + savePathRaw)
            }

            /*step 1 : split path*/
            if (savePathRaw.endsWith("/") && savePathRaw.length > FIN_FILE_PREFIX_USR.length) {
                savePathRaw = savePathRaw.substringBeforeLast("/")
            }

            val endIndex = savePathRaw.lastIndexOf("/").takeIf { it > FIN_FILE_PREFIX_USR.length }
                ?: FIN_FILE_PREFIX_USR.length
            val appletId = savePathRaw.substring(FIN_FILE_PREFIX_USR.length, endIndex)

            /*step 2 : create parent folder*/
            val appleDir = getUserDataPath() + "/" + appletId
            val parentFile = File(appleDir)
            if (!parentFile.exists()) {
                // Missing folders are created before the copy, including nested ones from a
                // subfolder such as "a/b".
                parentFile.mkdirs()
            }

            // fileName keeps its leading slash, e.g. "/x.txt", so realPath contains a doubled
            // separator, which java.io.File normalises.
            val index = savePathRaw.lastIndexOf("/")
            fileName = savePathRaw.substring(index)
            realPath = appleDir + File.separator + fileName
        }

        // The source is deleted only after the copy exists, so the operation acts as a move. When
        // the copy fails, the temp file is left in place.
        val copySuccess = FileUtils.copyFileTo(tempFilePath, realPath)
        if (copySuccess && File(realPath).exists()) {
            savedTempFile.delete()
            return try {
                val result = apiOk(event).apply {
                    put("savedFilePath", if (savePathRaw.isEmpty()) FIN_FILE_PREFIX + fileName else savePathRaw)
                }
                true to result
            } catch (e: Exception) {
                FLog.e(TAG, "saveFile assemble result exception!")
                return false to apiFail(event)
            }
        }

        return false to apiFail(event)
    }

    /**
     * Accepts any path the app config can resolve, not only store paths. createTime is
     * lastModified divided by 1000, so it is in seconds. Errors from the size helper or the JSON
     * end in a bare onFail without a message.
     */
    internal fun getSavedFileInfo(
        param: JSONObject,
        callback: ICallback
    ) {
        val filePath = param.optString("filePath")
        if (!TextUtils.isEmpty(filePath)) {
            val localPath = getLocalPath(filePath)
            try {
                val size = FileSizeUtils.getFileSize(File(localPath))
                val createTime = File(localPath).lastModified() / 1000

                val result = JSONObject()
                result.put("size", size)
                result.put("createTime", createTime)
                callback.onSuccess(result)
                return
            } catch (e: Exception) {
                FLog.e(TAG, "getSavedFileInfo assemble result exception!")
                callback.onFail()
                return
            }
        }
        callback.onFail()
    }

    internal fun getSavedFileList(callback: ICallback) {
        val storePath = getStorePath()
        val storeFolder = File(storePath)
        val result = JSONObject()
        val fileList = JSONArray()
        storeFolder.listFiles()
            ?.filter { it.isFile }
            ?.forEach { file ->
                val filePath = toFinFileUrl(file)
                val size = FileSizeUtils.getFileSize(file)
                val createTime = file.lastModified() / 1000
                val item = JSONObject()
                    .put("filePath", filePath)
                    .put("size", size)
                    .put("createTime", createTime)

                fileList.put(item)
            }

        try {
            result.put("fileList", fileList)
            callback.onSuccess(result)
        } catch (e: JSONException) {
            // this should never happen
            FLog.e(TAG, "getSavedFileList assemble result exception!")
            callback.onFail()
        }
    }

    /**
     * Succeeds even when the file is already gone or delete returns false. Only a path outside the
     * store area is reported as a failure.
     */
    internal fun removeSavedFile(
        event: String,
        param: JSONObject,
        callback: ICallback
    ) {
        val filePath = param.optString("filePath")
        if (!isStorePath(filePath)) {
            callback.onFail(apiFail(event, "not a store filePath"))
            return
        }
        val localPath = getLocalPath(filePath)
        File(localPath).let { file ->
            if (file.exists()) {
                file.delete()
            }
        }
        callback.onSuccess(apiOk(event))
    }

    internal fun accessSync(event: String, param: JSONObject): String {
        val (_, result) = doAccess(event, param)
        return result.toString()
    }

    internal fun access(event: String, param: JSONObject, callback: ICallback) {
        val (success, result) = doAccess(event, param)
        if (success) {
            callback.onSuccess(result)
        } else {
            callback.onFail(result)
        }
    }

    /**
     * Paths in the usr, temp and store areas, including the three bare roots without a trailing
     * slash, resolve through getLocalFile. Any other string is looked up among the mini-app's own
     * source files. Only existence is tested, so files and directories both succeed.
     */
    private fun doAccess(event: String, param: JSONObject): kotlin.Pair<Boolean, JSONObject> {
        val path = param.optString("path")
        val file: File = if (isUsrPath(path) || isTempPath(path) || isStorePath(path)
            || path == "finfile://usr" || path == "finfile://temp"
            || path == "finfile://store") {
            apiListener.getAppConfig().getLocalFile(context, path)
        } else {
            apiListener.getAppConfig().getMiniAppSourcePendingFile(context, path)
        }
        if (!file.exists()) {
            return false to apiFail(event, "no such file or directory $path")
        } else {
            if (file.exists()) {
                return true to apiOk(event)
            }
        }
        return false to apiFail(event, "no such file or directory $path")
    }

    internal fun copyFile(event: String, param: JSONObject, callback: ICallback) {
        val (success, result) = doCopyFile(event, param)
        if (success) {
            callback.onSuccess(result)
        } else {
            callback.onFail(result)
        }
    }

    internal fun copyFileSync(event: String, param: JSONObject): String {
        val (_, result) = doCopyFile(event, param)
        return result.toString()
    }

    /**
     * Copies from any of the three areas into the usr area only. Identical virtual paths succeed
     * without touching the disk. The destination's parent must already exist, whereas writeFile
     * creates it.
     */
    private fun doCopyFile(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val srcPath = param.optString("srcPath")
        val destPath = param.optString("destPath")
        if (!isUsrPath(srcPath) && !isTempPath(srcPath) && !isStorePath(srcPath)) {
            return false to apiFail(event, "permission denied, copyFile $srcPath -> $destPath")
        }
        if (!isUsrPath(destPath)) {
            return false to apiFail(event, "permission denied, copyFile $srcPath -> $destPath")
        }
        if (srcPath == destPath) {
            return true to apiOk(event)
        }

        val srcFilePath = getLocalPath(srcPath)
        if (srcFilePath.isEmpty()) {
            return false to apiFail(event, "permission denied, copyFile $srcPath -> $destPath")
        }
        val srcFile = File(srcFilePath)
        val destFilePath = getLocalPath(destPath)
        if (destFilePath.isEmpty()) {
            return false to apiFail(event, "permission denied, copyFile $srcPath -> $destPath")
        }
        val destFile = File(destFilePath)

        if (!srcFile.exists()) {
            return false to apiFail(event, "no such file or directory, copyFile $srcPath -> $destPath")
        }

        if (srcFile.isDirectory) {
            return false to apiFail(event, "illegal operation on a directory, open " + srcPath)
        }

        val destParent = destFile.parentFile
        if (destParent == null || !destParent.exists() || !destParent.isDirectory) {
            return false to apiFail(event, "no such file or directory, copyFile $srcPath -> $destPath")
        }

        // Kotlin's File.copyTo throws when the target exists and overwrite is not set, so an
        // existing destination is deleted first and the copy replaces it.
        if (destFile.exists()) {
            FileUtils.deleteFile(destFile.absolutePath)
        }

        try {
            srcFile.copyTo(destFile)
            return true to apiOk(event)
        } catch (t: Exception) {
            t.printStackTrace()
            // Running out of space is recognised only by the IOException message text, which maps
            // to the storage-limit message. Every other error gives a plain failure.
            if ((t is IOException) && t.message?.contains("No space left on device") == true) {
                return false to apiFail(event, "the maximum size of the file storage limit is exceeded")
            }
            return false to apiFail(event)
        }
    }

    /**
     * The URI comes from FileUtils.getFileUri, and the read-grant flag lets the viewer the user
     * picks open it. Wrapping the intent in a chooser means the user is always asked which app to
     * use.
     */
    private fun openFile(file: File, mimeTypeV: String?) {
        var start = Intent(Intent.ACTION_VIEW)

        val fileURI = FileUtils.getFileUri(context, file)

        start.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val mimeType = mimeTypeV ?: MimeTypeUtils.getMimeType(file)
        start.setDataAndType(fileURI, mimeType)

        start = Intent.createChooser(start, context.getString(R.string.fin_applet_open_file))

        context.startActivity(start)
    }

    internal fun mkdir(event: String, param: JSONObject, callback: ICallback) {
        val (success, result) = doMkdir(event, param)
        if (success) {
            callback.onSuccess(result)
        } else {
            callback.onFail(result)
        }
    }

    internal fun mkdirSync(event: String, param: JSONObject): String {
        val (_, result) = doMkdir(event, param)
        return result.toString()
    }

    /**
     * recursive is read as a string. Absent, "false" or "null" mean false; any other text, such as
     * "true" or even "0", means true. An existing path fails even when it is already a directory.
     * Without recursive the parent must exist and only one level is created.
     */
    private fun doMkdir(event: String, param: JSONObject): kotlin.Pair<Boolean, JSONObject> {
        val dirPath = param.optString("dirPath")
        val recursive = param.optString("recursive", "").let {
            it != "false" && it != "null" && it.isNotEmpty()
        }

        if (!isUsrPath(dirPath)) {
            return false to apiFail(event, "permission denied, open $dirPath")
        }
        val localPath = getLocalPath(dirPath)
        if (localPath.isEmpty()) {
            return false to apiFail(event)
        }
        val localDir = File(localPath)

        if (localDir.exists()) {
            return false to apiFail(event, "file already exists $dirPath")
        }

        return try {
            if (recursive) {
                if (localDir.mkdirs()) {
                    true to apiOk(event)
                } else {
                    false to apiFail(event)
                }
            } else {
                val parentDir = localDir.parentFile
                if (parentDir == null || !parentDir.exists()) {
                    return false to apiFail(event, "no such file or directory $dirPath")
                }
                if (localDir.mkdir()) {
                    true to apiOk(event)
                } else {
                    false to apiFail(event)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false to apiFail(event)
        }
    }

    /**
     * Applies the same recursive rule as mkdir and allows only usr paths before handing over to
     * doRemoveDir, which rmdirSync shares.
     */
    internal fun rmdir(event: String, param: JSONObject, callback: ICallback) {
        val dirPath = param.optString("dirPath")
        val recursive = param.optString(
            "recursive", ""
        ).let {
            it != "false" && it != "null" && it.isNotEmpty()
        }

        if (!isUsrPath(dirPath)) {
            callback.onFail(apiFail(event, "permission denied, open $dirPath"))
            return
        }

        val (success, result) = doRemoveDir(event, dirPath, recursive)
        if (success) {
            callback.onSuccess(result)
        } else {
            callback.onFail(result)
        }
    }

    internal fun rmdirSync(event: String, param: JSONObject): String {
        val dirPath = param.optString("dirPath")
        val recursive = param.optString("recursive", "").let {
            it != "false" && it != "null" && it.isNotEmpty()
        }

        if (!isUsrPath(dirPath)) {
            return apiFailString(event, "permission denied, open $dirPath")
        }

        val (_, result) = doRemoveDir(event, dirPath, recursive)
        return result.toString()
    }

    /**
     * Handles both files and directories. A non-empty directory needs recursive; each child is
     * then removed first by a call to this method with the child's absolute path. The reported
     * outcome comes from deleting the directory itself, and that delete fails while any child is
     * left.
     */
    private fun doRemoveDir(event: String, path: String, recursive: Boolean): kotlin.Pair<Boolean, JSONObject> {
        val localPath = getLocalPath(path)
        if (localPath.isEmpty()) {
            return false to apiFail(event, "no such file or directory $path")
        }
        val file = File(localPath)
        if (!file.exists()) {
            return false to apiFail(event, "no such file or directory $path")
        }
        // A plain file at the path is deleted directly, so rmdir also removes single files.
        if (file.isFile) {
            val success = try {
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            return if (success) {
                true to apiOk(event)
            } else {
                false to apiFail(event)
            }
        } else if (file.isDirectory) {
            // 检查是否为空文件夹
            val files = file.listFiles()
            // files is null when listing fails, and that case is treated like an empty directory.
            if (!recursive && (files != null && files.isNotEmpty())) {
              return false to apiFail(event, "directory not empty")
            }
            files?.forEach {
                // 递归删除所有子文件(夹)
                doRemoveDir(event, it.absolutePath, recursive)
            }
            val success = try {
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            return if (success) {
                true to apiOk(event)
            } else {
                false to apiFail(event)
            }
        } else {
            return false to apiFail(event)
        }
    }

    internal fun unlink(event: String, param: JSONObject, callback: ICallback) {
        val (success, result) = doUnlink(event, param)
        if (success) {
            callback.onSuccess(result)
        } else {
            callback.onFail(result)
        }
    }

    internal fun unlinkSync(event: String, param: JSONObject): String {
        val (_, result) = doUnlink(event, param)
        return result.toString()
    }

    /**
     * Deletes one file in the usr or store area. Directories are refused and left to rmdir.
     */
    private fun doUnlink(event: String, param: JSONObject): kotlin.Pair<Boolean, JSONObject> {
        val filePath = param.optString("filePath")
        if (!isUsrPath(filePath) && !isStorePath(filePath)) {
            return false to apiFail(event, "permission denied, open $filePath")
        }
        val localPath = getLocalPath(filePath)
        if (localPath.isEmpty()) {
            return false to apiFail(event)
        }
        val localFile = File(localPath)

        if (!localFile.exists()) {
            return false to apiFail(event, "no such file or directory $filePath")
        }

        if (localFile.isDirectory) {
            return false to apiFail(event, "operation not permitted, unlink $filePath")
        }
        return if (localFile.delete()) {
            // 返回成功
            true to apiOk(event)
        } else {
            // 返回失败
            false to apiFail(event)
        }
    }

    internal fun readZip(event: String, param: JSONObject, callback: ICallback) {
        val (success, result) = doReadZip(event, param)
        if (success) {
            callback.onSuccess(result)
        } else {
            callback.onFail(result)
        }
    }

    /**
     * Writes an errMsg into json and returns false for the first rule that is broken: a missing
     * entry, a read over ZIP_SIZE_LIMIT, or a range past the entry's end. A length of -1 means the
     * whole entry, so then the entry size is tested against the limit. Example: a 1000-byte entry
     * with position 900 and length 200 fails because 1100 > 1000.
     */
    private fun checkZipEntry(event: String, json: JSONObject, entry: ZipEntry?, relativePath: String, position: Int, length: Int): Boolean {
        if (entry == null) {
            json.put("errMsg", "$event:fail no such file or directory, open $relativePath")
            return false
        } else if ((length == -1 && entry.size > ZIP_SIZE_LIMIT) || length > ZIP_SIZE_LIMIT) {
            json.put("errMsg", "$event:fail the data read is greater than 50M, open $relativePath")
            return false
        } else if (position + length > entry.size) {
            json.put("errMsg", "$event:fail the value of \"length\" is out of range, open $relativePath")
            return false
        }
        return true
    }

    /**
     * Reads no entry data. Instead it returns, keyed by entry path, each entry's encoding and a
     * URL that encodes the request. With an entries array, only the listed paths are described,
     * each with its own encoding, position and length. Otherwise every file entry gets the
     * top-level encoding, position 0 and length -1. Entries that fail checkZipEntry get an errMsg
     * object, yet the whole call still succeeds.
     */
    private fun doReadZip(event: String, param: JSONObject): kotlin.Pair<Boolean, JSONObject> {
        val filePath = param.optString("filePath")
        if (!isUsrPath(filePath) && !isTempPath(filePath) && !isStorePath(filePath)) {
            // 权限不足
            return false to apiFail(event, "permission denied, open $filePath")
        }
        val localPath = getLocalPath(filePath)
        if (localPath.isEmpty()) {
            return false to apiFail(event, "no such file or directory, open $filePath")
        }
        val localFile = File(localPath)
        var zipFile: ZipFile
        try {
            zipFile = ZipFile(localFile)
        } catch (e: Exception) {
            e.printStackTrace()
            return false to apiFail(event, "Invalid or unsupported zip format")
        }

        val json = JSONObject()
        val entriesRaw = param.opt("entries")

        // entries is read with opt, so absence or any value that is not an array selects the
        // whole-archive branch.
        if (entriesRaw is JSONArray){
            val size = entriesRaw.length()
            for (index in 0 until size) {
                val entryJson = JSONObject()
                val entryRaw = entriesRaw.getJSONObject(index)
                val entryPath = entryRaw.optString("path")
                val entryEncoding = entryRaw.optString("encoding", "binary")
                val entryPosition = entryRaw.optInt("position", 0)
                val entryLength = entryRaw.optInt("length", -1)
                // An entry whose lookup throws is skipped and gets no key in the result.
                val entry = try {
                    zipFile.getEntry(entryPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    continue
                }
                // Directory entries are left out of the result. A null entry goes on to
                // checkZipEntry, which records it as missing.
                if (entry != null && entry.isDirectory) {
                    // 目录 不管
                    continue
                }
                if (!checkZipEntry(event, entryJson, entry, entryPath, entryPosition, entryLength)) {
                    // 如果传过来的entry 有问题的话
                    json.put(entryPath, entryJson)
                    continue
                } else {
                    // 读取zip包内文件时，生成外链
                    entryJson.put("encoding", entryEncoding)
                    val generatedUrl = filePath.replace(FIN_FILE_PREFIX, "https://")
                            .plus("?_type=finfile")
                            .plus("&event=" + event)
                            .plus("&path=" + entryPath)
                            .plus("&encoding=" + entryEncoding)
                            .plus("&position=" + entryPosition)
                            .plus("&length=" + entryLength)
                    entryJson.put("url", generatedUrl)
                    json.put(entryPath, entryJson)
                }
            }
        } else {
            val encoding = param.optString("encoding", "binary")
            val entries = zipFile.entries()
            for (zipEntry in entries) {
                val entryJson = JSONObject()
                if (zipEntry.isDirectory) {
                    // 目录
                } else {
                    if (!checkZipEntry(event, entryJson, zipEntry, zipEntry.name, 0, -1)) {
                        // 如果传过来的entry 有问题的话
                        json.put(zipEntry.name, entryJson)
                        continue
                    } else {
                        // 读取zip包内文件时，生成外链
                        entryJson.put("encoding", encoding)
                        val generatedUrl = filePath.replace(FIN_FILE_PREFIX, "https://")
                            .plus("?_type=finfile")
                            .plus("&event=" + event)
                            .plus("&path=" + zipEntry.name)
                            .plus("&encoding=" + encoding)
                            .plus("&position=" + 0)
                            .plus("&length=" + -1)
                        entryJson.put("url", generatedUrl)
                        json.put(zipEntry.name, entryJson)
                    }
                }
            }
        }

        val result = apiOk(event).apply {
            put("entries", json)
        }
        return true to result
    }

    internal fun unzip(event: String, param: JSONObject, callback: ICallback) {
        val (success, result) = doUnzip(event, param)
        if (success) {
            callback.onSuccess(result)
        } else {
            callback.onFail(result)
        }
    }

    /**
     * Extracts an archive from any of the three areas into the usr area. The target directory may
     * be new, but its parent must already exist before mkdirs creates it. Each file entry is read
     * fully into memory before it is written.
     */
    private fun doUnzip(event: String, param: JSONObject): kotlin.Pair<Boolean, JSONObject> {
        val zipFilePath = param.optString("zipFilePath")
        val targetPath = param.optString("targetPath")
        if (!isUsrPath(zipFilePath) && !isTempPath(zipFilePath) && !isStorePath(zipFilePath)) {
            // 权限不足
            return false to apiFail(event, "permission denied, unzip $zipFilePath -> $targetPath")
        }

        if (!isUsrPath(targetPath) && targetPath != FIN_FILE_PREFIX_USR && targetPath != "finfile://usr") {
            // 权限不足
            return false to apiFail(event, "permission denied, unzip $zipFilePath -> $targetPath")
        }

        val realZipFilePath = getLocalPath(zipFilePath)
        val realTargetPath = getLocalPath(targetPath)
        if (realZipFilePath.isEmpty() || realTargetPath.isEmpty()) {
            return false to apiFail(event)
        }
        val zipFile = File(realZipFilePath)
        val targetFile = File(realTargetPath)

        if (!zipFile.exists()) {
            return false to apiFail(event, "no such file or directory, unzip $zipFilePath -> $targetPath")
        }
        val targetParentFile = targetFile.parentFile
        if (targetParentFile == null || !targetParentFile.exists() || !targetParentFile.isDirectory) {
            // 没有父目录
            return false to apiFail(event, "no such file or directory, unzip $zipFilePath -> $targetPath")
        }

        try {
            targetFile.mkdirs()
            val archive = ZipFile(zipFile)
            for (entry in archive.entries()) {
                // Entries whose names contain "../" are skipped without failing the extraction.
                if (entry.name.contains("../")) {
                    // 防黑客攻击
                    continue
                }
                if (entry.isDirectory) {
                    File(targetFile, entry.name).mkdirs()
                } else {
                    val inputEntryStream = archive.getInputStream(entry)
                    // createNewFile needs the entry's parent directory to exist. That holds when
                    // the archive lists a directory entry before the files inside it; otherwise it
                    // throws and the whole call ends in a plain failure.
                    val destFile = File(targetFile, entry.name);
                    destFile.createNewFile()
                    val fileOutputStream = FileOutputStream(destFile)
                    val bytes = inputEntryStream.readBytes()
                    fileOutputStream.write(bytes)
                    fileOutputStream.flush()
                    inputEntryStream.close()
                    fileOutputStream.close()
                }
            }
            return true to apiOk(event)
        } catch (e: Exception) {
            e.printStackTrace()
            // ZipException, raised for a corrupt or unsupported archive, gets its own message.
            // Files extracted before the error stay on disk.
            return if (e is ZipException) {
                false to apiFail(event, "Invalid or unsupported zip format")
            } else {
                false to apiFail(event)
            }
        }
    }

    /**
     * digestAlgorithm defaults to md5, and any other value, not only sha1, gives the SHA-1 digest.
     * Missing files, empty paths and helper errors all end in a bare onFail.
     */
    internal fun getFileInfo(param: JSONObject, callback: ICallback) {
        val filePath = param.optString("filePath")
        val digestAlgorithm = param.optString("digestAlgorithm").let {
            if (it.isBlank()) "md5" else it
        }
        if (!TextUtils.isEmpty(filePath)) {
            val localPath = getLocalPath(filePath)
            val localFile = File(localPath)
            if (localFile.exists()) {
                try {
                    val size = FileSizeUtils.getFileSize(localFile)
                    val data = JSONObject()
                    data.put("size", size)
                    if ("md5" == digestAlgorithm) {
                        data.put("digest", FileUtils.getFileMd5(localFile))
                    } else {
                        data.put("digest", FileUtils.getFileSha1(localPath))
                    }
                    callback.onSuccess(data)
                    return
                } catch (e: Exception) {
                    FLog.e(TAG, "getFileInfo assemble result exception!")
                }
            }
        }
        callback.onFail()
    }

    internal fun writeFile(event: String, param: JSONObject, callback: ICallback) {
        val (success, result) = doWriteFile(event, param)
        if (success) {
            callback.onSuccess(result)
        } else {
            callback.onFail(result)
        }
    }

    internal fun writeFileSync(event: String, param: JSONObject): String {
        val (_, result) = doWriteFile(event, param)
        return result.toString()
    }

    /**
     * Creates or replaces a usr file, making missing parent directories first. hex and base64 data
     * are decoded to bytes. binary maps each character 0–255 to one byte through ISO-8859-1. Any
     * other name must be a text encoding known to getCharset. Example: data "é" writes one byte as
     * binary but two bytes as utf8.
     */
    private fun doWriteFile(event: String, param: JSONObject): kotlin.Pair<Boolean, JSONObject> {
        val filePath = param.optString("filePath")
        val data = param.optString("data")
        val encoding = param.optString("encoding", "utf8")

        if (!isUsrPath(filePath)) {
            return false to apiFail(event, "permission denied, open $filePath")
        }
        val localPath = getLocalPath(filePath)
        if (localPath.isEmpty()) {
            return false to apiFail(event, "permission denied, open $filePath")
        }

        try {
            val localFile = File(localPath)
            val localParentDir = localFile.parentFile
            if (localParentDir == null) {
                return false to apiFail(event, "no such file or directory, open $filePath")
            }
            if (!localParentDir.exists()) {
                localParentDir.mkdirs()
            }
            if (!localParentDir.isDirectory) {
                return false to apiFail(event, "no such file or directory, open $filePath")
            }
            if (localFile.isDirectory) {
                return false to apiFail(event, "illegal operation on a directory, open $filePath")
            }
            if (!localFile.exists()) {
                localFile.createNewFile()
            }
            when (encoding) {
                "hex" -> localFile.writeBytes(data.hexToBytes())
                "binary" -> localFile.writeBytes(data.toByteArray(Charsets.ISO_8859_1))
                "base64" -> localFile.writeBytes(Base64.decode(data, Base64.NO_WRAP))
                else -> {
                    // A null charset returns through the elvis operator before anything is
                    // written, though the file may already have been created empty just above.
                    val charset = getCharset(encoding)
                        ?: return false to apiFail(event, "invalid coding $encoding")
                    localFile.writeText(data, charset)
                }
            }

            return true to apiOk(event)
        } catch (e: Exception) {
            e.printStackTrace()
            if ((e is IOException) && e.message?.contains("No space left on device") == true) {
                return false to apiFail(event, "the maximum size of the file storage limit is exceeded")
            }
            // Other exceptions pass their message back to the caller, whereas appendFile returns a
            // plain failure.
            return false to apiFail(event, e.message ?: "Unknown error")
        }
    }

    internal fun rename(event: String, param: JSONObject, callback: ICallback) {
        val (success, result) = doRename(event, param)
        if (success) {
            callback.onSuccess(result)
        } else {
            callback.onFail(result)
        }
    }

    internal fun renameSync(event: String, param: JSONObject): String {
        val (_, result) = doRename(event, param)
        return result.toString()
    }

    /**
     * Both paths must lie in the usr area, and the new path is read from the "fatNewPath"
     * parameter. The new path's parent must exist. An existing target is deleted first so renameTo
     * can put the old file in its place.
     */
    private fun doRename(event: String, param: JSONObject): kotlin.Pair<Boolean, JSONObject> {
        val oldPath = param.optString("oldPath")
        val newPath = param.optString("fatNewPath")
        if (!isUsrPath(oldPath)) {
            return false to apiFail(event, "permission denied, rename $oldPath -> $newPath")
        }
        if (!isUsrPath(newPath)) {
            return false to apiFail(event, "permission denied, rename $oldPath -> $newPath")
        }
        val oldLocalPath = getLocalPath(oldPath)
        if (oldLocalPath.isEmpty()) {
            return false to apiFail(event, "permission denied, rename $oldPath -> $newPath")
        }
        val oldFile = File(oldLocalPath)
        val newLocalPath = getLocalPath(newPath)
        if (newLocalPath.isEmpty()) {
            return false to apiFail(event, "permission denied, rename $oldPath -> $newPath")
        }
        val newFile = File(newLocalPath)
        if (!oldFile.exists()) {
            return false to apiFail(event, "no such file or directory, rename $oldPath -> $newPath")
        }
        val newParentFile = newFile.parentFile
        if (newParentFile == null || !newParentFile.exists()) {
            return false to apiFail(event, "no such file or directory, rename $oldPath -> $newPath")
        }
        if (newFile.exists()) {
            FileUtils.deleteFile(newFile.absolutePath)
        }
        return try {
            oldFile.renameTo(newFile)
            true to apiOk(event)
        } catch (e: Exception) {
            e.printStackTrace()
            false to apiFail(event)
        }
    }

    internal fun appendFile(
        event: String,
        param: JSONObject,
        callback: ICallback
    ) {
        val (success, result) = doAppendFile(event, param)
        if (success) {
            callback.onSuccess(result)
        } else {
            callback.onFail(result)
        }
    }

    internal fun appendFileSync(event: String, param: JSONObject): String {
        val (_, result) = doAppendFile(event, param)
        return result.toString()
    }

    /**
     * Appends to an existing usr file using the same encoding rules as doWriteFile. A missing file
     * is an error here rather than being created.
     */
    private fun doAppendFile(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val filePath = param.optString("filePath")
        val data = param.optString("data")
        val encoding = param.optString("encoding", "utf8")

        if (!isUsrPath(filePath)) {
            return false to apiFail(event, "permission denied, open $filePath")
        }
        val localPath = getLocalPath(filePath)
        if (localPath.isEmpty()) {
            return false to apiFail(event)
        }

        try {
            val localFile = File(localPath)
            if (!localFile.exists()) {
                return false to apiFail(event, "no such file or directory, open $filePath")
            }
            if (localFile.isDirectory) {
                return false to apiFail(event, "illegal operation on a directory, open $filePath")
            }
            when (encoding) {
                "hex" -> localFile.appendBytes(data.hexToBytes())
                "binary" -> localFile.appendBytes(data.toByteArray(Charsets.ISO_8859_1))
                "base64" -> localFile.appendBytes(Base64.decode(data, Base64.NO_WRAP))
                else -> {
                    val charset = getCharset(encoding)
                        ?: return false to apiFail(event, "invalid coding $encoding")
                    localFile.appendText(data, charset)
                }
            }
            return true to apiOk(event)
        } catch (e: Exception) {
            e.printStackTrace()
            if ((e is IOException) && e.message?.contains("No space left on device") == true) {
                return false to apiFail(event, "the maximum size of the file storage limit is exceeded")
            }
            return false to apiFail(event)
        }
    }

    internal fun readdir(event: String, param: JSONObject, callback: ICallback) {
        val (success, result) = doReadDir(event, param)
        if (success) {
            callback.onSuccess(result)
        } else {
            callback.onFail(result)
        }
    }

    internal fun readdirSync(event: String, param: JSONObject): String {
        val (_, result) = doReadDir(event, param)
        return result.toString()
    }

    private fun doReadDir(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val dirPath = param.optString("dirPath")
        if (!isUsrPath(dirPath) && !isTempPath(dirPath) && !isStorePath(dirPath)
            && dirPath != "finfile://usr" && dirPath != "finfile://temp"
            && dirPath != "finfile://store"
        ) {
            return false to apiFail(event, "permission denied, open $dirPath")
        }
        val localPath = getLocalPath(dirPath)
        if (localPath.isEmpty()) {
            return false to apiFail(event)
        }
        val localDir = File(localPath)
        if (!localDir.exists()) {
            return false to apiFail(event, "no such file or directory $dirPath")
        }
        if (!localDir.isDirectory) {
            return false to apiFail(event, "not a directory $dirPath")
        }

        return try {
            val files = JSONArray()
            localDir.listFiles()?.forEach {
                val fileName = it.name
                files.put(fileName)
            }
            val result = apiOk(event).apply {
                put("data", files)
            }
            true to result
        } catch (e: Exception) {
            e.printStackTrace()
            return false to apiFail(event)
        }
    }

    /**
     * Creates the user data root on demand, so doSaveFile can build usr subfolders under it
     * without checking first.
     */
    internal fun getUserDataPath(): String {
        val userDataPath =
                File(apiListener.getAppConfig().getMiniAppUserDataPath(context))
        if (!userDataPath.exists()) {
            userDataPath.mkdirs()
        }
        return userDataPath.absolutePath
    }

    /**
     * Creates the store directory on demand for doSaveFile and getSavedFileList.
     */
    private fun getStorePath(): String {
        val storePathFile =
                File(apiListener.getAppConfig().getMiniAppStorePath(context))
        if (!storePathFile.exists()) {
            storePathFile.mkdirs()
        }
        return storePathFile.absolutePath
    }

    /**
     * Every virtual path is resolved through the app config, and callers treat an empty result as
     * unresolvable.
     */
    private fun getLocalPath(pathRaw: String): String {
        return apiListener.getAppConfig().getLocalFileAbsolutePath(context, pathRaw)
    }


    private fun toFinFileUrl(file: File): String {
        return "${FIN_FILE_PREFIX}${file.name}"
    }

    private fun isTempPath(path: String) =
            path.startsWith(FIN_FILE_PREFIX_TEMP) || path.startsWith(FIN_FILE_PREFIX + TEMP)

    private fun isUsrPath(path: String) =
            path.startsWith(FIN_FILE_PREFIX_USR)

    private fun isStorePath(path: String) =
            path.startsWith(FIN_FILE_PREFIX_STORE) || path.startsWith(FIN_FILE_PREFIX + STORE)

    /**
     * The first group of names is passed to Charset.forName as written, and the second group all
     * mean UTF-16 little-endian. Any other name gives null: the writers turn that into an "invalid
     * coding" failure, and doReadFile throws.
     */
    private fun getCharset(encoding: String): Charset? {
        return when (encoding) {
            "latin1", "utf8", "ascii", "utf-8" -> Charset.forName(encoding)
            "utf16le", "ucs2", "ucs-2", "utf-16le" -> Charsets.UTF_16LE
            else -> null
        }
    }

    /**
     * Must be forwarded by the host Activity, and it acts only on CHOOSE_REQUEST_CODE. Items come
     * from the result intent or, when none are found there, from its extras, and are filtered
     * before the background copy. Example: with maxCount 3 and five picks, only the first three
     * are copied; with maxCount 0, all five are.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        if (requestCode == CHOOSE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                var items = MediaPicker.getSelectedItems(data)
                if (items.isNullOrEmpty()) {
                    items = MediaPicker.getSelectedItemsFromExtras(data?.extras)
                }
                items = MediaPicker.filterItems(context, items)
                val realItems = items
                executor.execute {
                    handleChooseResult(if (maxCount > 0) realItems.take(maxCount) else realItems, callback)
                }
            } else {
                // A cancelled picker is reported through cancelAsFail.
                cancelAsFail(callback)
            }
        }
    }

    private fun handleChooseResult(items: List<MediaPicker>, callback: ICallback) {
        try {
            val result = JSONObject()
            val tempFiles = JSONArray()

            items.forEach {
                val mimeType = it.getMimeType(context)
                // The type comes from the MIME prefix alone: image/png gives image,
                // application/pdf gives file, and a null MIME type also gives file.
                val type = when {
                    mimeType?.startsWith("image") == true -> {
                        "image"
                    }
                    mimeType?.startsWith("video") == true -> {
                        "video"
                    }
                    else -> "file"
                }
                val resolved = MediaFileHelper.resolve(context, it.getPath(), mimeType)
                val tmp = StringBuilder(TEMP).append(System.currentTimeMillis())
                var ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                if (ext.isNullOrBlank()) {
                    // 不在系统 mime.types 中的类型取不到后缀名，改从 mimeType 本身截取
                    if (mimeType != null && mimeType.lastIndexOf("/") >= 0) {
                        // Example: "application/x-foo", unknown to MimeTypeMap, yields the
                        // extension "x-foo".
                        ext = mimeType.substring(mimeType.lastIndexOf("/") + 1)
                    }
                }
                if (!ext.isNullOrBlank()) {
                    tmp.append(".").append(ext)
                }
                val savedFile = FileUtils.saveTempFile(
                        resolved?.file,
                        apiListener.getAppConfig().getMiniAppTempPathWithUserId(context),
                        tmp.toString(),
                        mimeType
                )
                val file = File(savedFile)
                val exists = file.exists()

                FLog.e(TAG, "handleChooseFileResult savedFile exists : $exists")

                if (exists) {
                    val fileInfo = JSONObject()
                    fileInfo.put("path", FIN_FILE_PREFIX + tmp)
                    fileInfo.put("size", FileUtils.getFileSize(savedFile))
                    fileInfo.put("name", it.getName(context))
                    fileInfo.put("type", type)
                    // time stays in milliseconds here, unlike createTime in getSavedFileInfo.
                    fileInfo.put("time", file.lastModified())
                    tempFiles.put(fileInfo)
                } else {
                    runOnUi(context, ChooseFailTask(callback))
                    return
                }
            }
            result.put("tempFiles", tempFiles)
            FLog.d(TAG, "handleMessageFileResult : $tempFiles")
            val callbackRunnable = SuccessCallbackRunnable(callback, result)
            runOnUi(context, callbackRunnable)
        } catch (e: Exception) {
            FLog.e(TAG, "handleChooseFileResult : ${e.localizedMessage}")
            runOnUi(context, ErrorCallbackRunnable(callback))
        }
    }

    /**
     * Puts the read content into data on success, or uses the error text as the fail message
     * otherwise. A missing filePath or an unknown encoding throws out of doReadFile instead of
     * producing a failure result.
     */
    internal fun readFileSync(event: String, param: JSONObject): String {
        val result = doReadFile(param)
        return if (result.success) {
            apiOk(event).apply {
                put("data", result.data)
            }
        } else {
            apiFail(event, result.data)
        }.toString()
    }

    private fun doReadFile(param: JSONObject): ApiResult {
        // getString throws JSONException when filePath is absent, unlike the optString used
        // elsewhere in the class.
        val filePath = param.getString("filePath")
        FLog.d(TAG, "doReadFile filePath=$filePath")
        val guessLocalFile = if (filePath.startsWith(FIN_FILE_PREFIX)) {
            apiListener.getAppConfig().getLocalFile(context, filePath)
        } else {
            apiListener.getAppConfig().getMiniAppSourcePendingFile(context, filePath)
        }
        FLog.d(TAG, "doReadFile guessLocalFile=${guessLocalFile.absolutePath}")
        if (!guessLocalFile.exists()) {
            return ApiResult("no such file or directory, open $filePath", false)
        }

        val fileSize = guessLocalFile.length().toInt()
        FLog.d(TAG, "doReadFile fileSize=$fileSize")
        val encoding = param.optString("encoding").defaultIfEmpty { "utf8" }

        val position = param.optDouble("position", 0.0)
        // position must be a whole number at least 0 and below the file size.
        if (position < 0 || position >= fileSize || (position % 1.0 != 0.0)) {
            return ApiResult("the value of \"position\" is out of range", false)
        }
        var lengthNum = param.optDouble("length", fileSize.toDouble())
        if (lengthNum <= 0) {
            return ApiResult("the value of \"length\" is out of range", false)
        }
        if (position + lengthNum > fileSize) {
            return ApiResult("the value of \"length\" is out of range", false)
        }
        if ((lengthNum % 1.0) != 0.0) {
            return ApiResult("the value of \"length\" is out of range", false)
        }

        val readByteArray: ByteArray
        try {
            val inputStream = FileInputStream(guessLocalFile)
            readByteArray = ByteArray(lengthNum.toInt())
            if (position > 0) {
                inputStream.skip(position.toLong())
            }
            inputStream.read(readByteArray)
            inputStream.close()
        } catch (t: Throwable) {
            t.printStackTrace()
            return ApiResult("${t::class.java.name}(${t.localizedMessage})", false)
        }

        // base64, binary and hex mirror the write encodings. Any other name goes through
        // getCharset, and an unknown one throws IllegalCharsetNameException.
        val content = when(encoding) {
            "base64" -> Base64.encodeToString(readByteArray, Base64.NO_WRAP)
            "binary" -> String(readByteArray, Charsets.ISO_8859_1)
            "hex" -> readByteArray.toHexString()
            else -> {
                val charset = getCharset(encoding) ?: throw IllegalCharsetNameException(
                    "Unknown charset for encoding($encoding)"
                )
                String(readByteArray, charset = charset)
            }
        }

        return ApiResult(content, true)

    }


    /**
     * Reports a bare failure with no message when handleChooseResult throws.
     */
    private class ErrorCallbackRunnable(private val callback: ICallback) : Runnable {
        override fun run() {
            callback.onFail()
        }

    }

    /**
     * Carries the finished tempFiles result onto the UI thread.
     */
    private class SuccessCallbackRunnable(
        private val callback: ICallback,
        private val result: JSONObject
    ) : Runnable {

        override fun run() {
            callback.onSuccess(result)
        }
    }

    /**
     * Used when the temp copy of a picked item does not exist. Its errMsg is fixed to
     * chooseFile:fail whatever the event name is.
     */
    private class ChooseFailTask(private val callback: ICallback) : Runnable {

        override fun run() {
            val result = JSONObject()
            result.put("errMsg", "chooseFile:fail")
            callback.onFail(result)
        }
    }

    /**
     * Runs doReadFile on a background task and answers with its data or error text. The task is
     * bound to the host activity, so the context must be a BaseActivity or the cast throws
     * ClassCastException.
     */
    internal fun chooseMessageFile(event: String, param: JSONObject, callback: ICallback) {
        val task = AsyncHelper.execute<JSONObject, ApiResult>(param) { _, readFileParam ->
            doReadFile(readFileParam)
        }.onFinish { result ->
            if (result.success) {
                callback.onSuccess(apiOk(event).apply {
                    put("data", result.data)
                })
            } else {
                callback.onFail(apiFail(event, result.data))
            }
        }
        task.bindTo(context as BaseActivity).start()
    }

    internal fun readFile(param: JSONObject, callback: ICallback) {
        val url = param.optString("url")
        if (url.isNotEmpty() && (url.startsWith(FIN_FILE_PREFIX_USR)
                || url.startsWith(FIN_FILE_PREFIX)
                || url.startsWith("file:"))
        ) {
            var filePath = if (url.startsWith(FIN_FILE_PREFIX_USR)) {
                apiListener.getAppConfig().getUserDataFileAbsolutePath(context, url)
            } else if (url.startsWith(FIN_FILE_PREFIX)) {
                apiListener.getAppConfig().getFinFileAbsolutePath(context, url)
            } else {
                url.substring("file:".length)
            }
            val content = FileUtils.readFileText(File(filePath))
            if (!content.isNullOrEmpty()) {
                val data = JSONObject().apply {
                    put("data", content)
                }
                callback.onSuccess(data)
            } else {
                val data = JSONObject().put("errMsg", "fail")
                callback.onFail(data)
            }
        } else {
            callback.onFail(JSONObject().put("errMsg", "url is empty or invalid"))
        }
    }
}
