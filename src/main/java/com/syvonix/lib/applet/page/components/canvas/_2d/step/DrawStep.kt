/*
 * Hooks for a named drawing step: prepare, create, draw onto a Canvas and recycle.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.graphics.Canvas

interface DrawStep {

    var name: String

    fun onPrepare()

    fun onCreate()

    fun onDraw(canvas: Canvas)

    fun onRecycle()
}
