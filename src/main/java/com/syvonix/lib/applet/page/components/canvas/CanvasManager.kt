/*
 * Keeps one canvas registry per activity, looked up through CacheHelper with a static cache, plus
 * two maps of canvases keyed by canvas id. For ordinary applets, 2D canvas views are created,
 * stored and released here, and getCanvas reads them back. For game applets, getCanvas goes to a
 * separate map. Both maps are cleared when the activity's lifecycle reports destroy.
 */
package com.syvonix.lib.applet.page.components.canvas

import android.view.View
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.WebViewBridge
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DView
import com.syvonix.lib.applet.page.components.canvas.offscreen.OffScreenCanvasV8
import com.syvonix.lib.applet.utils.CacheHelper
import observer.LifecycleObserver as LifecycleListener

/**
 * The constructor is private, so instances come only from obtain.
 */
class CanvasManager private constructor(val activity: FinAppHomeActivity) {

    companion object {
        private const val TAG = "CanvasManager"

        private val canvasManagerCache = hashMapOf<String, CanvasManager>()

        fun obtain(activity: FinAppHomeActivity): CanvasManager {
            return with(CacheHelper) {
                activity.getOrCreate(
                    canvasManagerCache
                ) {
                    CanvasManager(it)
                }
            }
        }
    }

    private val canvasMap = hashMapOf<String, View>()
    private val gameCanvasMap = hashMapOf<String, Any>()

    /**
     * The observer is registered once, when the instance is constructed.
     */
    init {
        activity.lifecycleRegistry.addObserver(object : LifecycleListener {
            override fun onDestroy() {
                canvasMap.clear()
                gameCanvasMap.clear()
            }
        })
    }

    /**
     * On an empty map, the bridge's canvas provider view is tagged with the id and stored. After
     * that, a known id returns its stored object and an unknown id gets a new OffScreenCanvasV8.
     * For example, "a" then "a" then "b" gives the provider view twice, then an off-screen canvas.
     */
    private fun getGameCanvas(canvasId: String): Any {
        if (gameCanvasMap.isEmpty()) {
            return (WebViewBridge.obtain(activity).canvasIdProvider as View).also {
                it.tag = canvasId
                gameCanvasMap[canvasId] = it
            }
        }

        return if (gameCanvasMap.containsKey(canvasId)) {
            gameCanvasMap[canvasId]!!
        } else {
            return OffScreenCanvasV8(canvasId, activity).also {
                gameCanvasMap[canvasId] = it
            }
        }
    }

    /**
     * The tag lets CanvasLayout find the view again with findViewWithTag. Reusing an id replaces
     * the map entry.
     */
    fun createCanvas(canvasId: String, type: String?): View {
        FLog.d(TAG, "createCanvas canvasId=$canvasId type=$type")
        if ("webgl".equals(type, ignoreCase = true)) {
            TODO("createCanvas for webgl is not supported yet")
        }

        val canvas = Canvas2DView(activity)
        canvas.tag = canvasId
        canvasMap[canvasId] = canvas
        return canvas
    }

    /**
     * An unknown id does nothing. A 2D view has its canvas context released.
     */
    fun destroyCanvas(canvasId: String) {
        canvasMap.remove(canvasId)?.let {
            if (it is Canvas2DView) {
                with(it.canvasContext) {
                    release()
                }
            }
        }
    }

    /**
     * For non-game applets, createCanvas must already have run for this id.
     */
    fun getCanvas(canvasId: String): Any {
        if (activity.finAppletContainer.isGameApplet()) {
            return getGameCanvas(canvasId)
        }

        FLog.d(TAG, "getCanvas canvasId=$canvasId")
        return canvasMap[canvasId]!! as ICanvas
    }
}
