/*
 * Base class for X5 same-layer widget clients. It logs lifecycle callbacks and keeps the surface
 * the browser core hands over. Touches are scaled by density and replayed on the main thread
 * through handleTouchEvent. drawClient paints by locking that surface's canvas, calling onDraw and
 * posting the result. Subclasses supply handleTouchEvent and onDraw, and reach the page, params,
 * activity and embedded manager through the protected getters.
 */
package com.syvonix.lib.applet.page.embedded

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.Surface

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.util.getDensity
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient

abstract class AbsEmbeddedWidgetClient(
    private val pageCore: PageCore,
    private val params: Map<String, String>,
    widget: IEmbeddedWidget
) : IEmbeddedWidgetClient {

    private val activity: FinAppHomeActivity = pageCore.activity
    /**
     * Computed from the activity on first use; onTouchEvent divides raw touch coordinates by it.
     */
    protected val density by lazy { activity.getDensity() }
    // 单独持有 Lazy，销毁时可判断 Handler 是否已创建
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }
    protected val handler by handlerLazy
    /**
     * Set by onSurfaceCreated and cleared by onSurfaceDestroyed; drawClient falls back to it when
     * no surface is passed.
     */
    private var surface: Surface? = null

    override fun onActive() {
        FLog.d(TAG, "onActive(${hashCode()})")
    }

    override fun onDeactive() {
        FLog.d(TAG, "onDeactive(${hashCode()})")
    }

    override fun onDestroy() {
        FLog.d(TAG, "onDestroy(${hashCode()})")
        if (handlerLazy.isInitialized()) {
            // Passing null clears every pending callback and message, so queued touch replays and
            // redraws never run after destruction.
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onRectChanged(rect: Rect?) {
        FLog.d(TAG, "onRectChanged(${hashCode()}) rect: ${rect}")
    }

    override fun onRequestRedraw() {
        FLog.d(TAG, "onRequestRedraw(${hashCode()})")
    }

    override fun onSurfaceCreated(surface: Surface?) {
        FLog.d(TAG, "onSurfaceCreated(${hashCode()}) surface: ${surface}")
        this.surface = surface
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        FLog.d(TAG, "onSurfaceDestroyed(${hashCode()}) surface: ${surface}")
        this.surface = null
    }

    /**
     * Always returns false. A copy is built now because handleTouchEvent runs later, after this
     * call has returned. Example: density 3.0 and x 300 give x 100 in the copy.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            val density = density
            // 触摸坐标按屏幕密度换算后在主线程分发
            val newE = MotionEvent.obtain(
                event.downTime, event.eventTime, event.action,
                event.x / density,
                event.y / density,
                event.pressure, event.size, event.metaState,
                event.xPrecision, event.yPrecision, event.deviceId, event.edgeFlags
            )
            handler.post {
                handleTouchEvent(newE)
            }
        }
        return false
    }

    /**
     * Receives the scaled copy on the main thread; onTouchEvent ignores its return value.
     */
    abstract fun handleTouchEvent(event: MotionEvent): Boolean

    override fun onVisibilityChanged(isVisible: Boolean) {
        FLog.d(TAG, "onVisibilityChanged(${hashCode()}) isVisible: $isVisible")
    }

    /**
     * Returns true once a canvas was locked and onDraw ran, even if posting was skipped or failed.
     * Returns false when there is no valid surface or lockCanvas threw or returned null.
     */
    protected fun drawClient(surface: Surface? = null): Boolean {
        val surfaceToUse = surface ?: this.surface
        if (surfaceToUse != null && surfaceToUse.isValid) {
            var canvas: Canvas? = null
            try {
                canvas = surfaceToUse.lockCanvas(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (canvas != null) {
                onDraw(canvas)
                // Validity is checked again after onDraw. If the surface became invalid, the
                // canvas is not posted, yet true is still returned.
                if (surfaceToUse.isValid) {
                    try {
                        surfaceToUse.unlockCanvasAndPost(canvas)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Called only from drawClient, with the canvas currently locked on the surface.
     */
    abstract fun onDraw(canvas: Canvas)

    /** Draws this widget into the given surface now (see drawClient). */
    protected fun attach(surface: Surface): Boolean = drawClient(surface)

    /** Redraws the widget into its current surface after its content's layout changed. */
    protected fun notifyLayoutChanged() {
        // Runs later on the main looper against the stored surface; the boolean result is
        // discarded.
        handler.post { drawClient() }
    }

    /**
     * The JvmName keeps this function from clashing on the JVM with the getters generated for the
     * density and handler properties.
     */
    @JvmName("densityOf")
    protected fun getDensity(): Float = density

    @JvmName("handlerOf")
    protected fun getHandler(): Handler = handler

    protected fun getPageCore(): PageCore {
        return pageCore
    }

    protected fun getEmbeddedManager(): EmbeddedManager {
        return pageCore.embeddedManager
    }

    protected fun getParams(): Map<String, String> {
        return params
    }

    protected fun getActivity(): FinAppHomeActivity {
        return activity
    }

    companion object {
        private const val TAG = "AbsEmbeddedWidgetClient"
    }
}
