/*
 * Keeps the controller surface registered under mapControllerTag(mapId), which MapViewWidget looks
 * up to attach its map. The surface is stored on creation and cleared on destruction or destroy.
 * Touch and drawing are deliberately inert here, returning false or doing nothing.
 */
package com.syvonix.lib.applet.page.map2

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.Surface
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.embedded.AbsEmbeddedWidgetClient
import com.syvonix.lib.applet.page.embedded.EmbeddedManager
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

internal class PlainMapWidget(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : AbsEmbeddedWidgetClient(pageCore, params, widget) {

    /**
     * Throws on first use if params has no "map-id" entry.
     */
    private val mapId by lazy {
        params["map-id"]!!
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean = false

    override fun handleTouchEvent(event: MotionEvent): Boolean = false

    override fun onDraw(canvas: Canvas) = Unit

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the entry makes MapViewWidget's attachMapSurface a no-op afterwards.
        getEmbeddedManager().setSurface(EmbeddedManager.mapControllerTag(mapId), null)
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        getEmbeddedManager().setSurface(EmbeddedManager.mapControllerTag(mapId), surface)
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        getEmbeddedManager().setSurface(EmbeddedManager.mapControllerTag(mapId), null)
    }
}
