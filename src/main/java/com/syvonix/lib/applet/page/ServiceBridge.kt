/*
 * Serves requests from the page service layer. loadImage resolves an image source to base64 and
 * answers through ImageDataCallback. Package loading and subscribe events go straight to the
 * OnEventListener. The Context is read from PageCore once, on first use, and then reused.
 */
package com.syvonix.lib.applet.page

import android.webkit.URLUtil
import android.webkit.ValueCallback
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.util.fileExt as getFileExtension
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.rest.model.Package
import java.io.File
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

internal class ServiceBridge(
    private val appConfig: AppConfig,
    val pageCore: PageCore,
    private val onEventListener: OnEventListener
) {

    val context by lazy { pageCore.getContext() }

    /**
     * Replies once per request. Local sources get an answer immediately, and network URLs get one
     * later through ImageFileCallback.
     */
    fun loadImage(callbackId: String?, data: String?) {
        val callback = ImageDataCallback(this, callbackId)

        // A null or blank request, like unparsable JSON below, gets a reply with no src and no
        // data.
        if (data == null || data.isBlank()) {
            callback.sendImageData()
            return
        }

        try {
            val src = JSONObject(data).optString("src")

            // optString returns an empty string for a missing src, so such a request gets an empty
            // src and no image.
            if (src.isNullOrBlank()) {
                callback.sendImageData(src)
                return
            }

            val fileExt = src.getFileExtension()
            when {
                URLUtil.isNetworkUrl(src) -> {
                    val imageLoader = ImageLoader.get(context)
                    imageLoader.load(src, false, ImageFileCallback(callback, src, fileExt))
                }
                src.startsWith("finfile://") -> {
                    val file = File(appConfig.getFinFileAbsolutePath(context, src))
                    callback.sendImageData(src, fileExt, FileUtils.toBase64(file))
                }
                else -> {
                    val sourcePath = appConfig.getMiniAppSourcePath(context)
                    // Other sources are relative to the mini-app source path with one leading
                    // slash dropped, so /img/a.png becomes sourcePath followed by img/a.png.
                    val file = File(sourcePath + src.removePrefix("/"))
                    // A path whose canonical form leaves the source directory, such as ../x.png,
                    // gets a reply without data instead of being read.
                    if (!isInsideDirectory(File(sourcePath), file)) {
                        callback.sendImageData(src, fileExt)
                        return
                    }
                    callback.sendImageData(src, fileExt, FileUtils.toBase64(file))
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
            callback.sendImageData()
        }
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. An
     * IOException while resolving counts as outside.
     */
    private fun isInsideDirectory(base: File, file: File): Boolean {
        return try {
            val basePath = base.canonicalPath
            val filePath = file.canonicalPath
            // The appended separator keeps sibling names out. With base /data/src,
            // /data/src2/a.png fails, while /data/src/a.png and /data/src itself pass.
            filePath == basePath || filePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    fun loadServicePackages(packages: List<Package>, valueCallback: ValueCallback<String>) {
        onEventListener.notifyServiceLoadPackageJs(packages, valueCallback)
    }

    /**
     * Forwards the event to the listener and returns whatever the listener returns.
     */
    fun subscribeHandler(viewId: String?, event: String?, callbackId: Int) =
        onEventListener.notifyServiceSubscribeHandler(viewId, event, callbackId)

}
