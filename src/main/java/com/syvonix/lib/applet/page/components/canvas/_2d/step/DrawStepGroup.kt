/*
 * Combines several DrawStep objects into one step, forwarding each lifecycle call to every child
 * in list order; its own name starts empty and is not passed to the children.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.graphics.Canvas

class DrawStepGroup(
        private val steps: List<DrawStep>
) : DrawStep {

    override var name: String = ""

    override fun onPrepare() {
        steps.forEach {
            it.onPrepare()
        }
    }

    override fun onCreate() {
        steps.forEach {
            it.onCreate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        steps.forEach {
            it.onDraw(canvas)
        }
    }

    override fun onRecycle() {
        steps.forEach {
            it.onRecycle()
        }
    }

}
