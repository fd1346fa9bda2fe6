package com.syvonix.lib.applet.page.components.canvas

import android.content.Context
import android.graphics.Bitmap
import org.json.JSONObject

/**
 * A drawing surface of a page or a game: an on-screen view or an off-screen bitmap.
 */
interface ICanvas {
    val canvasId: String

    /** The canvas size in dp. */
    val widthDp: Float
    val heightDp: Float

    /** Pixels per script unit; the screen density unless the canvas says otherwise. */
    val pixelRatioX: Float
        get() = getContext().resources.displayMetrics.density
    val pixelRatioY: Float
        get() = getContext().resources.displayMetrics.density

    val canvasContext: ICanvasContext

    fun getContext(): Context

    /** What the canvas shows now. */
    fun getBitmap(): Bitmap

    fun getContext(type: String, options: JSONObject?): ICanvasContext

    /** Draws the canvas again. */
    fun renderer()
}
