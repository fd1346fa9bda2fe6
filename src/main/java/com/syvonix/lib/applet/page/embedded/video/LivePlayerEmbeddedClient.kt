/*
 * Connects an embedded widget's drawing surface to a live-player view that the page hosts. On
 * construction it parses the "data" JSON and marks it as same-layer. Then, on the UI thread, it
 * asks the web view to show the live player and looks up the matching view by native view id. The
 * surface callbacks store the surface and, also on the UI thread, give it to the renderer view or
 * withdraw it. The view lookup and the arrival of the surface can happen in either order, so both
 * paths call updateSurface, which does nothing until both a renderer view and a surface exist.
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

class LivePlayerEmbeddedClient(
    val pageCore: PageCore,
    val params: Map<String, String>,
    widget: IEmbeddedWidget
) : NoOpEmbeddedWidgetClient() {

    companion object {
        private const val LOG_TAG = "LivePlayerEmbeddedClient"
    }

    /**
     * This is lazy, so the container is first read inside the UI-thread task in initLivePlayer.
     */
    private val livePlayerContainer by lazy {
        pageCore.livePlayerContainer
    }

    private var rendererView: IRendererView? = null
    private var surface: Surface? = null
    private var showParams: ShowNativeViewParams? = null

    init {
        initLivePlayer()
    }

    private fun initLivePlayer() {
        FLog.d(LOG_TAG, "initLivePlayer   params=${params} ")
        val data = params["data"]
        if (data.isNullOrBlank()) {
            return
        }
        showParams = try {
            gSon.fromJson(data, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // This is set before serialising, so the event sent to the web view carries sameLayer =
        // true.
        showParams?.sameLayer = true

        pageCore.activity.runOnUiThread {
            pageCore.sendEventToWebView(pageCore.pageWebView, "showLivePlayer", gSon.toJson(showParams), null)

            showParams?.let {
                // The lookup runs in the same UI-thread task, right after the event is sent. If
                // there is no entry that implements IRendererView, only an error is logged, and
                // later surface calls stay no-ops.
                var get = livePlayerContainer.livePlayerViews[it.nativeViewId]
                if (null != get && get is IRendererView) {
                    rendererView = get
                    updateSurface(false)
                } else {
                    FLog.e(LOG_TAG, "live-player  view no implement IRendererView .")
                }
            }
        }
    }

    override fun onRectChanged(rect: Rect?) {
        super.onRectChanged(rect)
        FLog.d(LOG_TAG, "onRectChanged  rectWidth=${rect?.width()} ;rectHeight=${rect?.height()}")
    }


    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)

        FLog.d(LOG_TAG, "onSurfaceCreated  surface=" + surface)
        if (surface == null) return
        // The surface is stored before the task is posted, so the UI-thread updateSurface reads it
        // even if the view is only found later.
        this.surface = surface
        pageCore.activity.runOnUiThread {
            updateSurface(false)
        }
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        FLog.d(LOG_TAG, "onSurfaceDestroyed")
        // updateSurface destroys the stored surface, not this argument, and the stored field is
        // left set afterwards.
        if (surface == null) return
        pageCore.activity.runOnUiThread {
            updateSurface(true)
        }
    }

    /**
     * Returns silently until both a renderer view and a surface are present. isDestroy chooses
     * between destroySurface and setSurface on the same stored surface.
     */
    private fun updateSurface(isDestroy: Boolean) {
        val currRenderView = rendererView ?: return
        val currSurface = surface ?: return

        if (isDestroy) {
            currRenderView.destroySurface(currSurface)
        } else {
            currRenderView.setSurface(currSurface)
        }
    }

}
