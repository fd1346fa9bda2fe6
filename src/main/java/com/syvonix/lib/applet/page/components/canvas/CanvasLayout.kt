/*
 * Hosts a page's canvas views as children of a frame layout, driven by JSON parameter strings.
 * Each call parses its string into CanvasParams and then inserts, moves, resizes or removes a
 * child, finding existing ones by the canvas id tag that CanvasManager sets at creation. On
 * success it answers through the page core's callback handler. initWith must run before any of
 * these calls.
 */
package com.syvonix.lib.applet.page.components.canvas

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.util.dp2pixels as dpToPixels
import com.syvonix.lib.applet.util.findActivity
import com.syvonix.lib.applet.util.nullToZero
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.CanvasParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.BaseFrameLayout
import com.google.gson.Gson

class CanvasLayout : BaseFrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object {
        private const val TAG = "CanvasLayout"
    }

    private val gson = Gson()
    /**
     * Reading this before initWith throws UninitializedPropertyAccessException.
     */
    private lateinit var pageCore: PageCore

    fun initWith(pageCore: PageCore) {
        this.pageCore = pageCore
    }

    /**
     * A null params string or JSON that fails to parse returns early without invoking the
     * callback.
     */
    fun insertCanvas(params: String?, callbackId: String?) {
        FLog.d(TAG, "insertCanvas params=$params")
        params ?: return
        val canvasParams = try {
            gson.fromJson(params, CanvasParams::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
            return
        }
        val position = canvasParams.position

        // The context must resolve to a FinAppHomeActivity, or the cast fails.
        val canvas = CanvasManager.obtain(context.findActivity() as FinAppHomeActivity)
            .createCanvas(canvasParams.canvasId, canvasParams.type)
        // Width, height, left and top arrive in dp and are converted to pixels. A missing value
        // skips the conversion and goes through nullToZero.
        val layoutParams = FrameLayout.LayoutParams(
            position.width?.dpToPixels(context).nullToZero(),
            position.height?.dpToPixels(context).nullToZero()
        )
        layoutParams.leftMargin =
            position.left?.dpToPixels(context).nullToZero()
        layoutParams.topMargin =
            position.top?.dpToPixels(context).nullToZero()
        // The margins place the canvas at its left and top offsets inside this layout.
        addView(canvas, layoutParams)

        pageCore.invokeCallbackHandler(callbackId, apiOkString("insertCanvas"))
    }

    /**
     * When no child carries the canvas id as its tag, nothing is destroyed and no callback is
     * sent. Otherwise the manager entry is destroyed before the view is removed.
     */
    fun removeCanvas(params: String?, callbackId: String?) {
        params ?: return
        val canvasParams = try {
            gson.fromJson(params, CanvasParams::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
            return
        }

        findViewWithTag<View>(canvasParams.canvasId)?.let {
            CanvasManager.obtain(context.findActivity() as FinAppHomeActivity)
                .destroyCanvas(canvasParams.canvasId)

            removeView(it)
            pageCore.invokeCallbackHandler(callbackId, apiOkString("removeCanvas"))
        }
    }

    /**
     * All four layout values are overwritten on each call, so a field left out of the JSON does
     * not keep its earlier value.
     */
    fun updateCanvas(params: String?, callbackId: String?) {
        FLog.d(TAG, "updateCanvas params=$params")
        params ?: return
        val canvasParams = try {
            gson.fromJson(params, CanvasParams::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
            return
        }

        findViewWithTag<View>(canvasParams.canvasId)?.let {
            val position = canvasParams.position
            // This cast holds for views added by insertCanvas, which uses
            // FrameLayout.LayoutParams.
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            layoutParams.width =
                position.width?.dpToPixels(context).nullToZero()
            layoutParams.height =
                position.height?.dpToPixels(context).nullToZero()
            layoutParams.leftMargin =
                position.left?.dpToPixels(context).nullToZero()
            layoutParams.topMargin =
                position.top?.dpToPixels(context).nullToZero()
            // The layout params are changed in place, so requestLayout is needed to apply them.
            it.requestLayout()

            pageCore.invokeCallbackHandler(callbackId, apiOkString("updateCanvas"))
        }
    }
}
