/*
 * Hosts a native map inside an embedded web-page widget and mirrors it onto the widget's surface.
 * When the surface is created, it stores that surface under mapId and registers a handler that
 * records the map provider. It then has the page's map layout insert the native map and notifies
 * subscribers under the inserted-event name. Later draw callbacks, from the view tree observer or
 * from an OnDrawListenLayout, attach the controller surface that PlainMapWidget stores under
 * mapControllerTag(mapId). Touches are rebuilt, scaled down by density and dispatched to the view
 * tagged mapId. detach() undoes the surface, view and observer links.
 */
package com.syvonix.lib.applet.page.map2

import android.graphics.Canvas
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.syvonix.lib.applet.license.digest.EventSigner
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.embedded.AbsEmbeddedWidgetClient
import com.syvonix.lib.applet.page.embedded.EmbeddedManager
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import com.syvonix.lib.applet.sdk.event.helper.EventHelper
import com.syvonix.lib.applet.widget.OnDrawListenLayout
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import org.json.JSONObject

internal class MapViewWidget(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : AbsEmbeddedWidgetClient(pageCore, params, widget), ViewTreeObserver.OnDrawListener {

    /**
     * Resolved on first use; the !! throws if params has no "map-id" entry.
     */
    private val mapId by lazy {
        params["map-id"]!!
    }

    /**
     * Cached inner map view, which onDraw(canvas) renders. It is filled lazily by either draw path
     * and cleared by detach().
     */
    private var mapView: View? = null
    private var mapProvider: String? = null

    /**
     * Set from outside this class; detach() uses it to unregister this listener.
     */
    var viewTreeObserver: ViewTreeObserver? = null

    /**
     * Makes onDraw() alternate: a pass that attaches sets it, and the next pass only clears it.
     * Surface attachment therefore happens on every other draw.
     */
    var skipDraw: Boolean = false

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        getEmbeddedManager().setSurface(mapId, surface)

        val mapType = getParams()["map"]
        // The digest of the event name and map type is handed to register along with the handler.
        val sign = EventSigner.digestEventWithHashCode("customGetUsingMap", mapType)
        EventHelper.register(
            "customGetUsingMap",
            mapType, object : FinEventHandler {
                override fun customInvoke(event: String, param: Any?): Any? {
                    mapProvider = param as? String
                    return null
                }
            }, sign
        )

        // Inserting the native map must run on the UI thread, because it touches the view
        // hierarchy.
        val runnable = Runnable {
            val mapLayout = getPageCore().getMapLayout()
            mapLayout.dispatchMapEvent(
                "insertNativeMap",
                getParams()["data"],
                null
            )
            val map = JSONObject().put("viewId", mapId)
            getPageCore().notifySubscribeHandler(
                EmbeddedManager.mapInsertedEventName(mapId),
                map.toString()
            )

            // The draw hook is installed only if the controller surface already exists, so a
            // later-created controller surface gets no layout-driven attach from here.
            if (getEmbeddedManager().getSurface(EmbeddedManager.mapControllerTag(mapId)) != null) {
                getPageCore().getMapLayout().findViewWithTag<ViewGroup>(mapId)
                    ?.getChildAt(0)?.apply {
                        if (this is OnDrawListenLayout) {
                            setOnDrawListener(object : OnDrawListenLayout.OnDrawListener {
                                override fun onDraw(canvas: Canvas) {
                                    // The first draw caches the layout's first child as mapView.
                                    // Every draw, first or later, re-attaches the surface.
                                    if (mapView == null) {
                                        mapView = getChildAt(0)
                                        attachMapSurface()
                                    } else {
                                        attachMapSurface()
                                    }
                                }
                            })
                        }
                    }
            }
        }
        // This uses mapProvider as captured so far. If the handler has not set it yet, the value
        // is null and the runnable is posted to the UI thread without delay.
        if (mapProvider == "tencent") {
            getHandler().postDelayed(runnable, 100)
        } else {
            getActivity().runOnUiThread(runnable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        detach()
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        detach()
    }

    fun detach() {
        getEmbeddedManager().setSurface(mapId, null)
        mapView = null
        // A local copy allows the smart cast. If the stored observer is no longer alive, removal
        // goes to the page's current observer instead.
        val observer = viewTreeObserver
        if (observer != null) {
            if (observer.isAlive) {
                observer.removeOnDrawListener(this)
            } else {
                getPageCore().getViewTreeObserver().removeOnDrawListener(this)
            }
        }
    }

    override fun onDraw() {
        if (skipDraw) {
            skipDraw = false
            return
        }
        if (mapView == null) {
            // This looks up the same depth as the layout hook: the tagged group, then its first
            // child, then that child's first child. If any level is missing, mapView stays null.
            getPageCore().getMapLayout().findViewWithTag<ViewGroup>(mapId)
                ?.getChildAt(0).let { child ->
                    mapView = (child as? ViewGroup)?.getChildAt(0)
                }
            attachMapSurface()
            skipDraw = true
        } else {
            attachMapSurface()
            skipDraw = true
        }

    }

    /**
     * Does nothing until a surface is registered under the controller tag.
     */
    private fun attachMapSurface() {
        getEmbeddedManager().getSurface(EmbeddedManager.mapControllerTag(mapId))?.let {
            attach(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Draw failures are printed and swallowed, so one bad frame does not propagate into the
        // embedding host.
        try {
            mapView?.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each pointer's id is renumbered to its index, and the event is copied with otherwise
     * unchanged fields. A null event returns false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let { motionEvent ->
            val pointerProperties =
                Array(motionEvent.pointerCount) { index ->
                    MotionEvent.PointerProperties().apply {
                        motionEvent.getPointerProperties(index, this)
                        id = index
                    }
                }
            val pointerCoords =
                Array(motionEvent.pointerCount) { index ->
                    MotionEvent.PointerCoords().apply {
                        motionEvent.getPointerCoords(index, this)
                    }
                }
            // A secondary pointer change reported at index 0 is passed on as one at index 1
            val action: Int = if (motionEvent.actionMasked == MotionEvent.ACTION_POINTER_DOWN &&
                motionEvent.actionIndex == 0
            ) {
                // With ACTION_POINTER_INDEX_SHIFT of 8, this yields 5 or 0x100, which is 0x105.
                MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
            } else if (motionEvent.actionMasked == MotionEvent.ACTION_POINTER_UP &&
                motionEvent.actionIndex == 0
            ) {
                MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
            } else {
                motionEvent.action
            }
            val event = MotionEvent.obtain(
                motionEvent.downTime,
                motionEvent.eventTime,
                action,
                motionEvent.pointerCount,
                pointerProperties,
                pointerCoords,
                motionEvent.metaState,
                motionEvent.buttonState,
                motionEvent.xPrecision,
                motionEvent.yPrecision,
                motionEvent.deviceId,
                motionEvent.edgeFlags,
                motionEvent.source,
                motionEvent.flags
            )
            // This divides coordinates by density. For example, at density 3 a touch at (300, 600)
            // becomes (100, 200).
            val m = Matrix()
            m.setScale(1f / getDensity(), 1f / getDensity())
            event.transform(m)
            return handleTouchEvent(event)
        }

        return false
    }

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        val curView: ViewGroup? = getPageCore().getMapLayout().findViewWithTag(mapId)
        if (curView != null) {
            var mapView = curView.getChildAt(0)
            // For this provider value, the map view sits one level deeper inside the tagged
            // group's first child.
            if (mapProvider == "baidu") {
                mapView = (mapView as? ViewGroup)?.getChildAt(0)
            }
            if (mapView != null) {
                if (mapProvider == "baidu") {
                    // Dispatch is posted to the UI thread, so true is returned before the view has
                    // handled the event, whatever its own result.
                    getActivity().runOnUiThread {
                        mapView.dispatchTouchEvent(event)
                    }
                    return true
                } else {
                    return mapView.dispatchTouchEvent(event)
                }
            }
        }

        return false
    }
}
