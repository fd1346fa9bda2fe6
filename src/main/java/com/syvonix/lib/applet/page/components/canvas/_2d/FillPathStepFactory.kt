/*
 * Turns a fill command's nested data into a named group of draw steps that build a path and fill
 * it. The group is normalized in four ways: it starts from a fresh path, it starts from the base
 * scale when state steps are present, it ends closed, and it finishes with the fill itself, drawn
 * under the last state's transform.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Matrix
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStepGroup
import org.json.JSONArray

internal class FillPathStepFactory(private val outer: PathFactoryMapLambda): (String, JSONArray) -> DrawStepGroup {
    override fun invoke(method: String, data: JSONArray): DrawStepGroup {
        val actions = ArrayList(outer.outer.parse(data))
        // Empty data yields an empty group that has no fill step.
        if (actions.isNotEmpty()) {
            if (actions[0].name != "beginPath") {
                actions.add(0, outer.outer.thePath { _, _, path ->
                    path.reset()
                })
            }
            // This is inserted at index 0 after the path reset, so the matrix reset runs first and
            // the path reset second.
            if (outer.outer.hasAction(actions, "state")) {
                // Reset the canvas matrix to the base scale before the state steps run
                actions.add(0, Canvas2DContext.CreateExtraAction.builder { Matrix() }
                    .onDraw { canvas, _, t ->
                        canvas.getMatrix(t)
                        t.reset()
                        t.postScale(outer.outer.xScale, outer.outer.yScale)
                        canvas.setMatrix(t)
                    }.createStep(outer.outer))
            }
            if (actions.last().name != "closePath") {
                actions.add(outer.outer.thePath { _, _, path ->
                    path.close()
                })
            }
            // Applies the last state's transform before filling: scale, then skew, then translate,
            // each scaled by xScale and yScale.
            actions.add(outer.outer.thePath { canvas, paint, path ->
                outer.outer.onDrawStates.lastState?.let {
                    val matrix = it.matrix.apply {
                        canvas.getMatrix(this)
                        reset()
                        postScale(it.scaleX * outer.outer.xScale, it.scaleY * outer.outer.yScale)
                        postSkew(it.skewX, it.skewY)
                        postTranslate(it.translateX * outer.outer.xScale, it.translateY * outer.outer.yScale)
                    }
                    canvas.setMatrix(matrix)
                }
                canvas.drawPath(path, paint.toFillPaint())
                // Clearing it means a later fill or clip draws without this state unless a new
                // state step sets one.
                outer.outer.onDrawStates.lastState = null
            })
        }
        return DrawStepGroup(actions).apply {
            name = method
        }
    }
}
