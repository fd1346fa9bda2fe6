/*
 * Exposes file-system operations to applet code by routing event names to two handlers. Each call
 * arrives with an event name and a JSON parameter object. Names ending in "Sync" go through the
 * two-argument invoke and return a String directly. The others go through the callback overload
 * and report back through ICallback. Descriptor-style operations (open, close, stat, fstat,
 * truncate, ftruncate, read, write) go to fdHandler, and everything else goes to fileManager,
 * which also receives activity results forwarded by onActivityResult.
 */
package com.syvonix.lib.applet.api.file

import android.content.Context
import android.content.Intent

import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.log.FLog

import org.json.JSONObject

class FileModule(
    context: Context,
    apiListener: ApiListener
) : SyncApi(context) {

    /**
     * Receives this module as a back-reference, unlike fdHandler, which gets only the context and
     * listener.
     */
    internal val fileManager = FileModuleHandler(context, this, apiListener)

    /**
     * Serves all eight descriptor-style operations in both their Sync and async forms, so their
     * state stays in one FileApi instance.
     */
    val fdHandler = FileApi(context, apiListener)

    /**
     * Each of these 47 names has a branch in exactly one invoke overload: 19 in the synchronous
     * one and 28 in the callback one. A name added here without a matching branch gets null from
     * the synchronous path or onFail from the asynchronous one.
     */
    override fun apis(): Array<String> = arrayOf(
        "saveFile",
        "removeSavedFile",
        "getFileInfo",
        "getSavedFileList",
        "getSavedFileInfo",
        "openDocument",
        "chooseFile",
        "fileToBase64",
        "writeFileSync",
        "writeFile",
        "readFileSync",
        "readFile",
        "access",
        "accessSync",
        "appendFile",
        "appendFileSync",
        "mkdir",
        "mkdirSync",
        "rmdir",
        "rmdirSync",
        "rename",
        "renameSync",
        "copyFile",
        "copyFileSync",
        "readdir",
        "readdirSync",
        "readZipEntry",
        "saveFileSync",
        "unlink",
        "unlinkSync",
        "unzip",
        "open",
        "openSync",
        "close",
        "closeSync",
        "stat",
        "statSync",
        "fstat",
        "fstatSync",
        "truncate",
        "truncateSync",
        "ftruncate",
        "ftruncateSync",
        "write",
        "writeSync",
        "read",
        "readSync"
    )

    /**
     * Passes the event name through unchanged to the handler method, so the handler can label its
     * result with it.
     */
    override fun invoke(
        event: String,
        param: JSONObject
    ): String? {
        FLog.d(TAG, "invoke(sync) event=$event param=$param")
        // The when result is the return value, so an unknown event returns null rather than
        // throwing.
        return when (event) {
            "writeFileSync" -> fileManager.writeFileSync(event, param)
            "readFileSync" -> fileManager.readFileSync(event, param).apply {
                // Only readFileSync logs its result, and apply returns that same result to the
                // caller unchanged.
                FLog.d(TAG, "readFileSync result=$this")
            }
            "accessSync" -> fileManager.accessSync(event, param)
            "appendFileSync" -> fileManager.appendFileSync(event, param)
            "mkdirSync" -> fileManager.mkdirSync(event, param)
            "rmdirSync" -> fileManager.rmdirSync(event, param)
            "renameSync" -> fileManager.renameSync(event, param)
            "copyFileSync" -> fileManager.copyFileSync(event, param)
            "readdirSync" -> fileManager.readdirSync(event, param)
            "saveFileSync" -> fileManager.saveFileSync(event, param)
            "unlinkSync" -> fileManager.unlinkSync(event, param)

            "openSync" -> fdHandler.openSync(event, param)
            "closeSync" -> fdHandler.closeSync(event, param)
            "statSync" -> fdHandler.statSync(event, param)
            "fstatSync" -> fdHandler.fstatSync(event, param)
            "truncateSync" -> fdHandler.truncateSync(event, param)
            "ftruncateSync" -> fdHandler.ftruncateSync(event, param)
            "writeSync" -> fdHandler.writeSync(event, param)
            "readSync" -> fdHandler.readSync(event, param)
            else -> null
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: ICallback
    ) {
        // The base class handles the result first, then fileManager gets the same request code,
        // data and callback.
        super.onActivityResult(requestCode, resultCode, data, callback)
        fileManager.onActivityResult(requestCode, resultCode, data, callback)
    }

    /**
     * Returns nothing itself. Every outcome, including an unrecognised event, is delivered through
     * callback.
     */
    override fun invoke(
        event: String,
        param: JSONObject,
        callback: ICallback
    ) {
        FLog.d(TAG, "invoke(async) event=$event param=$param")
        // Several event names map to differently named handler methods. "readFile" calls
        // chooseMessageFile, "fileToBase64" calls fileManager.readFile, and "readZipEntry" calls
        // readZip. getFileInfo, getSavedFileList, getSavedFileInfo and openDocument are called
        // without the event name.
        when (event) {
            "writeFile" -> fileManager.writeFile(event, param, callback)
            "readFile" -> fileManager.chooseMessageFile(event, param, callback)
            "mkdir" -> fileManager.mkdir(event, param, callback)
            "rmdir" -> fileManager.rmdir(event, param, callback)
            "rename" -> fileManager.rename(event, param, callback)
            "copyFile" -> fileManager.copyFile(event, param, callback)
            "readdir" -> fileManager.readdir(event, param, callback)
            "readZipEntry" -> fileManager.readZip(event, param, callback)
            "saveFile" -> fileManager.saveFile(event, param, callback)
            "removeSavedFile" -> fileManager.removeSavedFile(event, param, callback)
            "getFileInfo" -> fileManager.getFileInfo(param, callback)
            "getSavedFileList" -> fileManager.getSavedFileList(callback)
            "getSavedFileInfo" -> fileManager.getSavedFileInfo(param, callback)
            "openDocument" -> fileManager.openDocument(param, callback)
            "chooseFile" -> fileManager.chooseFile(event, param, callback)
            "fileToBase64" -> fileManager.readFile(param, callback)
            "appendFile" -> fileManager.appendFile(event, param, callback)
            "unlink" -> fileManager.unlink(event, param, callback)
            "unzip" -> fileManager.unzip(event, param, callback)
            "access" -> fileManager.access(event, param, callback)

            "open" -> fdHandler.openAsync(event, param, callback)
            "close" -> fdHandler.closeAsync(event, param, callback)
            "stat" -> fdHandler.statAsync(event, param, callback)
            "fstat" -> fdHandler.fstatAsync(event, param, callback)
            "truncate" -> fdHandler.truncateAsync(event, param, callback)
            "ftruncate" -> fdHandler.ftruncateAsync(event, param, callback)
            "write" -> fdHandler.writeAsync(event, param, callback)
            "read" -> fdHandler.readAsync(event, param, callback)
            else -> callback.onFail()
        }
    }

    /**
     * TAG labels every log line written by both invoke overloads.
     */
    companion object {
        private const val TAG = "FileModule"
    }
}
