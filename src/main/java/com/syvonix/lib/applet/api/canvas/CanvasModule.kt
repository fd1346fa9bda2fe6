/*
 * Routes canvas calls from a mini-app page to native canvases and returns JSON results. The
 * synchronous `invoke` handles "canvasMethod", which goes out through the page's JS bridge. It
 * also handles the "drawCanvasSync" methods measureText, getImageData and putImageData. The
 * asynchronous `invoke` handles drawing, creating offscreen canvases and exporting to a temp file,
 * and reports through an `ICallback`. Every lookup checks this module's offscreen-canvas map first
 * and then searches the current page for a `Canvas2DView` tagged with the canvas id. Pixel work is
 * posted to the main thread, and getImageData blocks the caller until it completes.
 */
package com.syvonix.lib.applet.api.canvas

import android.text.TextUtils
import android.util.Base64
import android.webkit.ValueCallback
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DView
import com.syvonix.lib.applet.page.components.canvas.offscreen.OffScreenCanvas
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.util.hasNonNullValues
import com.syvonix.lib.applet.util.messageOrDefault
import com.syvonix.lib.applet.util.nanOrDefault
import com.syvonix.lib.applet.util.nullToEmpty
import com.syvonix.lib.applet.utils.ThreadUtils
import java.io.File
import java.text.DecimalFormat
import java.util.LinkedList
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject

internal class CanvasModule(private val activity: FinAppHomeActivity, val apiListener: ApiListener): SyncApi(activity) {

    /**
     * Offscreen canvases keyed by canvasId; creating one with an existing id replaces the earlier
     * entry, and nothing in this class removes entries.
     */
    private val offScreenCanvases: HashMap<String, OffScreenCanvas> = hashMapOf()

    /**
     * When set and ready, the Debugger sees every async call first and can consume it before
     * normal handling.
     */
    private val debugger: Debugger? by lazy { null }

    override fun apis(): Array<String> = arrayOf("drawCanvas", "drawCanvasSync", "invokeCanvasApi", "canvasMethod")

    /**
     * Offscreen canvases win over a page view with the same tag; if neither is found, block is not
     * called and null is returned, which callers cannot tell apart from block itself returning
     * null.
     */
    private fun <T: Any?> findCanvas(canvasId: String, block: (iCanvas: ICanvas) -> T): T? {
        val iCanvas = offScreenCanvases[canvasId]
        if (iCanvas != null) return block(iCanvas)
        val homeActivity = context as FinAppHomeActivity
        val canvas2DView = homeActivity.currentPage?.currentPageCore?.findViewWithTag<Canvas2DView>(canvasId)
                ?: return null
        return block(canvas2DView)
    }

    /**
     * The cast to C is not checked at runtime against generics, so callers must name the context
     * class the canvas actually holds.
     */
    private fun <C: ICanvasContext, T: Any?>findCanvasContext(canvasId: String, block: (context: C) -> T): T? {
        return findCanvas(canvasId) {
            block(it.canvasContext as C)
        }
    }

    /**
     * Returns a JSON string for handled calls and null for unknown events, a missing param, or a
     * drawCanvasSync method not listed below.
     */
    override fun invoke(event: String?, param: JSONObject?): String? {
        if (event == null) return null
        if (event == "canvasMethod") {
            return notifyPageCanvasMethod(param)
        } else if (event != "drawCanvasSync" || param == null) return null
        val canvasId = param.getString("canvasId") ?: return null
        val sync = Thread.currentThread()
        FLog.d("CanvasModule", "invoke(sync thread=${sync.name}) event=$event")
        val method = param.getString("method").nullToEmpty()
        val data = param.getJSONObject("data")
        FLog.d("CanvasModule", "method=$method canvasId=$canvasId")
        when (method) {
            "measureText" -> {
                val text = data.getString("text")
                // When the canvas is not found, width is null, and JSONObject.put with a null
                // value leaves "width" out of the reply.
                val width = findCanvasContext<Canvas2DContext, Float>(canvasId) {
                    it.measureText(text)
                }
                return apiOk(event).put("data", JSONObject().apply {
                    put("method", method)
                    put("width", width)
                }).toString()
            }
            "getImageData" -> {
                // Origin defaults to 0,0; width and height have no default and must both be
                // present and non-null.
                val x = data.optInt("x", 0)
                val y = data.optInt("y", 0)
                if (data.hasNonNullValues("width", "height")) {
                    val width = data.getInt("width")
                    val height = data.getInt("height")
                    // Reading pixels runs on the main thread through a FutureTask, and get() waits
                    // for the main looper to run it, so this path expects to be called off the
                    // main thread.
                    val futureTask = FutureTask(Callable<Canvas2DContext.ImageData> {
                        findCanvasContext<Canvas2DContext, Canvas2DContext.ImageData>(canvasId) {
                            it.getImageData(x, y, width, height)
                        }!!
                    })
                    ThreadUtils.getMainHandler().post(futureTask)
                    val image = futureTask.get()
                    // NO_WRAP keeps the encoded pixels on one line inside the JSON reply.
                    val base64 = Base64.encodeToString(image.bytes, Base64.NO_WRAP)
                    return apiOk(event).put("data", JSONObject().apply {
                        put("data", base64)
                        put("width", image.width)
                        put("height", image.height)
                    }).toString()
                } else {
                    return apiFailString(event, "$method - No width or height")
                }
            }
            "putImageData" -> {
                val imgData = data.getJSONObject("imgData")
                val imageWidth = imgData.getInt("width")
                val imageHeight = imgData.getInt("height")
                val base64 = imgData.getString("data")
                // A NaN position falls back to 0.
                val x = data.getDouble("x").nanOrDefault(0.0).toFloat()
                val y = data.getDouble("y").nanOrDefault(0.0).toFloat()
                val dirtyX = data.optInt("dirtyX", 0)
                val dirtyY = data.optInt("dirtyY", 0)
                // Without explicit values the dirty rectangle covers the rest of the image from
                // its origin, e.g. a 100x50 image with dirtyX 20 gives dirtyWidth 80 and
                // dirtyHeight 50.
                val dirtyWidth = data.optInt("dirtyWidth", imageWidth - dirtyX)
                val dirtyHeight = data.optInt("dirtyHeight", imageHeight - dirtyY)
                // Decoding happens on the calling thread. The draw is posted and not awaited, so
                // success is returned before the pixels land, even when the canvas is not found.
                val bytes = Base64.decode(base64, Base64.NO_WRAP)
                ThreadUtils.getMainHandler().post {
                    findCanvasContext<Canvas2DContext, Unit>(canvasId) {
                        it.putImageData(bytes, imageWidth, imageHeight, x, y, dirtyX, dirtyY, dirtyWidth, dirtyHeight)
                    }
                }
                return apiOk(event).toString()
            }
        }
        return null
    }

    /**
     * Actions for an unknown canvas id are dropped silently.
     */
    private fun drawCanvasActions(canvasId: String, actions: JSONArray, reserve: Boolean) {
        findCanvasContext<Canvas2DContext, Unit>(canvasId) {
            it.newDrawEvent(actions, reserve)
        }
    }

    // Forwards the call to the page's JS bridge and waits up to 2s for its result.
    private fun notifyPageCanvasMethod(param: JSONObject?): String {
        // Without a current page WebView the call fails at once instead of waiting.
        val pageWebView = activity.currentPage?.currentPageCore?.pageWebView
                ?: return apiFail("canvasMethod").toString()
        var result: String? = null
        val latch = CountDownLatch(1)
        ThreadUtils.getMainHandler().post {
            // The JS runs on the main thread; a null param is formatted as the literal null.
            val js = String.format("javascript:FinChatJSBridge.subscribeHandler('%s',%s)",
                    "custom_event_canvasMethod", param.toString())
            pageWebView.loadJavaScript(js, ValueCallback<String> { value ->
                var data: Any? = value
                try {
                    data = JSONObject(value.nullToEmpty())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // result is written on the main thread and read by the waiting thread once the
                // latch opens.
                result = apiOk("canvasMethod").put("data", data).toString()
                latch.countDown()
            })
        }
        // Waits at most 2000 ms; on timeout result is still null and a failure is returned, and a
        // late reply only sets result after nobody reads it.
        latch.await(2000L, TimeUnit.MILLISECONDS)
        FLog.d("CanvasModule", "notifyPageCanvasMethod result: $result")
        return result ?: apiFail("canvasMethod").toString()
    }

    override fun invoke(event: String?, param: JSONObject?, callback: ICallback?) {
        FLog.d("CanvasModule", "invoke(async) event=$event params=$param")
        // A ready debugger that reports the call as handled stops all further processing here.
        debugger?.let {
            if (it.dispatch(event, param, callback)) return
        }
        if (event == null || param == null) return
        when (event) {
            "drawCanvas" -> {
                val canvasId = param.getString("canvasId") ?: return
                val actions = param.getJSONArray("actions") ?: return
                // Success is reported right after the actions are handed off, whether or not the
                // canvas was found.
                drawCanvasActions(canvasId, actions, param.optBoolean("reserve", false))
                callback?.onSuccess(apiOk(event))
            }
            "invokeCanvasApi" -> {
                when (param.getString("method")) {
                    "createOffscreenCanvas" -> {
                        // optInt yields 0 for missing values, so absent dimensions are rejected by
                        // the check below.
                        val width = param.optInt("width")
                        val height = param.optInt("height")
                        val canvasId = param.optString("canvasId")
                        if (width <= 0 || height <= 0) {
                            callback?.onFail(apiFail(event, "width or height is illegal"))
                            return
                        }
                        if (TextUtils.isEmpty(canvasId)) {
                            callback?.onFail(apiFail(event, "canvasId is null or empty"))
                            return
                        }
                        // Registering here makes the id visible to every later findCanvas lookup.
                        val offscreenCanvas = OffScreenCanvas(canvasId, context, width, height)
                        offScreenCanvases[canvasId] = offscreenCanvas
                        callback?.onSuccess(apiOk(event))
                    }
                    "canvasToTempFilePath" ->
                        findCanvasContext<Canvas2DContext, Unit>(param.getString("canvasId")) {
                            val exportDir = File(apiListener.getAppConfig().getMiniAppTempPathWithUserId(it.context))
                            val x = param.optDouble("x").nanOrDefault(0.0).toFloat()
                            val y = param.optDouble("y").nanOrDefault(0.0).toFloat()
                            // Missing export size means the rest of the canvas from the origin,
                            // e.g. widthDp 300 and x 50 give width 250.
                            val exportWidth = param.optDouble("width").nanOrDefault(it.iCanvas.widthDp - x).toFloat()
                            val exportHeight = param.optDouble("height").nanOrDefault(it.iCanvas.heightDp - y).toFloat()
                            // -1 stands for an absent destination size and is passed on unchanged.
                            val destWidth = param.optDouble("destWidth").nanOrDefault(-1).roundToInt()
                            val destHeight = param.optDouble("destHeight").nanOrDefault(-1).roundToInt()
                            val fileType = param.optString("fileType", "png")
                            val quality = param.optDouble("quality", 1.0).toFloat()

                            it.canvasToTempFilePath(exportDir, x, y, exportWidth, exportHeight, destWidth, destHeight, fileType, quality, {
                                callback?.onSuccess(apiOk(event).apply {
                                    put("tempFilePath", "finfile://${it.name}")
                                })
                            }, { e->
                                callback?.onFail(apiFail(event, e.message.messageOrDefault {
                                    "Unknown error(${e.javaClass.name})"
                                }))
                            })
                        } ?: callback?.onFail(apiFail(event, "canvas not found"))
                }
            }
        }
    }

    /**
     * Intercepts async calls once configured and attached. In mode 0 it replays the stored draw
     * actions for each drawCanvas. In mode 1 it records each call's params as numbered JSON files.
     */
    class Debugger {
        private lateinit var fileNamePrefix: String
        private var fileIndex = 0
        private var mode = 0
        private var configured = false
        private var attached = false
        lateinit var canvasModule: CanvasModule
        private lateinit var pendingActions: LinkedList<JSONObject>
        private lateinit var indexFormat: DecimalFormat

        @Volatile
        private var replaying = false

        val isReady get(): Boolean = configured && attached

        /**
         * Returning true tells the module the call is consumed, so once ready every async event is
         * swallowed. In mode 0 events other than drawCanvas get no callback, and other mode values
         * do nothing.
         */
        fun dispatch(event: String?, param: JSONObject?, callback: ICallback?): Boolean {
            if (!isReady) return false
            when (mode) {
                0 -> {
                    // replay pending actions
                    if (event != "drawCanvas") return true
                    val canvasId = param!!.getString("canvasId") ?: return true
                    replayCanvas(canvasId)
                    callback?.onSuccess(apiOk(event))
                }
                1 -> {
                    // record params to file
                    saveToFile(param!!)
                }
            }
            return true
        }

        private fun saveToFile(param: JSONObject) {
            // Files go into a prefix-named folder under the external cache dir, named by
            // indexFormat from an increasing fileIndex, so successive calls never overwrite each
            // other within one run.
            val cacheDir = canvasModule.context.externalCacheDir
            File(cacheDir, "$fileNamePrefix${File.separator}${indexFormat.format(fileIndex++)}.json").also {
                FileUtils.ensureDirExists(it.parentFile)
            }.writeText(param.toString())
        }

        /**
         * Replays on a background thread: it waits 1 s, then posts each pending action to the main
         * thread 1 s apart, so three actions take about 4 s. The replaying flag makes a second
         * call during a run return early.
         */
        private fun replayCanvas(canvasId: String) {
            if (!isReady) return;
            if (replaying) return;
            Thread {
                Thread.sleep(1000)
                pendingActions.forEach {
                    ThreadUtils.getMainHandler().post {
                        // Every recorded action is drawn onto the canvasId passed in, not the id
                        // stored in the record.
                        canvasModule.drawCanvasActions(canvasId, it.getJSONArray("actions"), it.optBoolean("reserve", false))
                    }
                    Thread.sleep(1000)
                }
                replaying = false
            }.start()
            replaying = true
        }

        companion object
    }

    companion object

}
