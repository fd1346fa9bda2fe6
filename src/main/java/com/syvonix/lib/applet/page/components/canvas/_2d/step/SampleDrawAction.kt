/*
 * Holds one parameter value and forwards each OnDrawAction call to an overload that also receives
 * it. The plain overrides are final, so subclasses change behaviour only through the overloads
 * that take the parameter.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint

open class SampleDrawAction<T>(var param: T) : OnDrawAction {

    open fun onCreate(paint: MyPaint, param: T) {
    }

    open fun onPrepare(paint: MyPaint, param: T) {
    }

    open fun onDraw(canvas: Canvas, paint: MyPaint, param: T) {
    }

    open fun onRecycle(param: T) {
    }

    /**
     * param is read at call time, so a value assigned to it later is what the next call receives.
     */
    final override fun onCreate(paint: MyPaint) {
        onCreate(paint, param)
    }

    final override fun onPrepare(paint: MyPaint) {
        onPrepare(paint, param)
    }

    final override fun onDraw(canvas: Canvas, paint: MyPaint) {
        onDraw(canvas, paint, param)
    }

    final override fun onRecycle() {
        onRecycle(param)
    }

}
