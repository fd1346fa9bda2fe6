package com.syvonix.lib.applet.page.components.canvas

import attributes.ContextAttributes
import com.eclipsesource.v8.V8

/**
 * The drawing context of a canvas, as `canvas.getContext(type)` hands it to scripts.
 */
interface ICanvasContext {
    val iCanvas: ICanvas
    val canvasType: Type
    val contextAttributes: ContextAttributes
    val isContextLost: Boolean

    /** Gives the context the V8 runtime its script objects are made in. */
    fun initV8Runtime(v8: V8)

    enum class Type {
        TWO_D
    }
}
