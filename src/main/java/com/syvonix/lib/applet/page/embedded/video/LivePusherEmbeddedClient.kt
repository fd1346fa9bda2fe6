/*
 * Connects a same-layer live-pusher widget to a native renderer view. On construction it parses
 * the "data" parameter into ShowNativeViewParams and sends a "showLivePusher" event to the page
 * web view. It then looks up the view by nativeViewId in the page's live pusher container. Surface
 * callbacks store the surface and pass it to that view. updateSurface needs both the renderer view
 * and the surface, so whichever one arrives last triggers the hand-off, and every renderer call
 * runs on the UI thread.
 */
package com.syvonix.lib.applet.page.embedded.video

import android.graphics.Rect
import android.view.Surface
import com.syvonix.lib.applet.interfaces.IRendererView
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.embedded.NoOpEmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class LivePusherEmbeddedClient(val pageCore: PageCore,
                               private val params: Map<String, String>,
                               widget: IEmbeddedWidget) : NoOpEmbeddedWidgetClient() {

    private var rendererView: IRendererView? = null
    private var nativeViewParams: ShowNativeViewParams? = null
    private var surface: Surface? = null

    /**
     * The container is not read from pageCore until the UI-thread block in initLivePusher first
     * uses it.
     */
    private val livePusherContainerLazy = lazy { pageCore.livePusherContainer }

    init {
        initLivePusher()
    }

    private fun initLivePusher() {
        FLog.d(TAG, "initLivePusher   params=$params ")
        // Missing, blank or unparseable data leaves nativeViewParams null. No event is sent,
        // rendererView stays null, and every later updateSurface call returns early.
        val dataStr = params["data"] ?: return
        if (dataStr.isBlank()) {
            return
        }

        try {
            nativeViewParams = gSon.fromJson(dataStr, ShowNativeViewParams::class.java)
        } catch (e : Exception) {
            e.printStackTrace()
            return
        }
        // This is set after parsing, so the JSON sent to the web view always carries sameLayer as
        // true, whatever the input held.
        nativeViewParams?.sameLayer = true

        pageCore.activity.runOnUiThread {
            pageCore.sendEventToWebView(
                    pageCore.pageWebView,
                    "showLivePusher",
                    gSon.toJson(nativeViewParams),
                    null)

            nativeViewParams?.let {
                val liveView = livePusherContainerLazy.value.livePusherViews[it.nativeViewId]
                // If no view is registered under the id, or it does not implement IRendererView,
                // rendererView stays null and surface events have no effect.
                if (liveView == null || liveView !is IRendererView) {
                    FLog.e(TAG, "live-pusher  view no implement IRendererView .")
                    return@let
                }
                rendererView = liveView
                // This covers the order where onSurfaceCreated ran before the view was found;
                // otherwise the surface call returns early here.
                updateSurface(false)
            }
        }
    }

    override fun onRectChanged(rect: Rect?) {
        super.onRectChanged(rect)
        FLog.d(TAG, "onRectChanged  rectWidth=${rect?.width()} ;rectHeight=${rect?.height()}")
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        FLog.d(TAG, "onSurfaceCreated  surface=$surface")
        surface?.let {
            this.surface = it
            pageCore.activity.runOnUiThread {
                updateSurface(false)
            }
        }
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        FLog.d(TAG, "onSurfaceDestroyed")
        surface?.let {
            pageCore.activity.runOnUiThread {
                updateSurface(true)
            }
        }
    }

    /**
     * Returns silently unless both rendererView and surface are set. With true it destroys the
     * stored surface; with false it hands that surface to the view.
     */
    private fun updateSurface(shouldDestroyed : Boolean) {
        val rView = rendererView ?: return
        val sur = surface ?: return
        if (shouldDestroyed) {
            rView.destroySurface(sur)
        } else {
            rView.setSurface(sur)
        }
    }

    companion object {
        private const val TAG = "LivePusherEmbeddedClient"
    }
}
