/*
 * Turns a clip command's nested data into a named group of draw steps that build a path and then
 * clip the canvas to it. Parsing happens while isClipping is true, and the group gets a leading
 * matrix reset, a closing step and a final clip step.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Matrix
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStepGroup
import org.json.JSONArray

internal class ClipStepFactory(private val outer: PathFactoryMapLambda): (String, JSONArray) -> DrawStepGroup {
    override fun invoke(method: String, data: JSONArray): DrawStepGroup {
        outer.outer.isClipping = true
        outer.outer.clipPath.reset()
        val actions = ArrayList(outer.outer.parse(data))
        if (actions.isNotEmpty()) {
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
            // A close is appended only when no closePath step appears in the group. Empty data
            // skips every addition and yields an empty group.
            if (!(outer.outer.hasAction(actions, "closePath") || actions.last().name == "closePath")) {
                actions.add(outer.outer.thePath { _, _, path ->
                    path.close()
                })
            }
            actions.add(outer.outer.thePath { canvas, _, currentPath ->
                if (outer.outer.clipSaveCount < 0) {
                    outer.outer.clipSaveCount = canvas.save()
                } else {
                    canvas.save()
                }
                outer.outer.onDrawStates.lastState?.let {
                    val matrix = it.matrix.apply {
                        canvas.getMatrix(this)
                        reset()
                        // Scale applies first, then skew, then translate. For example, a state
                        // scaleX of 2 with xScale 3 gives 6, and a translateX of 10 becomes 30.
                        postScale(it.scaleX * outer.outer.xScale, it.scaleY * outer.outer.yScale)
                        postSkew(it.skewX, it.skewY)
                        postTranslate(it.translateX * outer.outer.xScale, it.translateY * outer.outer.yScale)
                    }
                    canvas.setMatrix(matrix)
                }
                canvas.clipPath(currentPath)
                currentPath.reset()
                // Cleared so that later steps reading lastState no longer pick up this transform.
                outer.outer.onDrawStates.lastState = null
            })
        }
        outer.outer.isClipping = false
        return DrawStepGroup(actions).apply {
            name = method
        }
    }
}
