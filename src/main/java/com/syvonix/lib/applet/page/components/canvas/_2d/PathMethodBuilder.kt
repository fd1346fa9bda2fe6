/*
 * Wraps the steps parsed from a path method's JSON into one group named after the method. A reset
 * step goes in front unless the list starts with beginPath. A scale-only matrix step goes before
 * that when a state action is present. A closing step applies the last saved state's transform,
 * strokes the path and clears that state. Empty input yields an empty group.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Matrix

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStepGroup

import org.json.JSONArray

internal class PathMethodBuilder(
    private val scope: PathFactoryMapLambda,
) : (String, JSONArray) -> DrawStepGroup {
    override fun invoke(method: String, data: JSONArray): DrawStepGroup {
        // Copied into a mutable list so steps can be inserted at both ends.
        val stepRecords = ArrayList(scope.context.parse(data))
        if (stepRecords.isNotEmpty()) {
            if (stepRecords[0].name != "beginPath") {
                stepRecords.add(0, scope.context.thePath { canvas, paint, path ->
                    path.reset()
                })
            }
            if (scope.context.hasAction(stepRecords, "state")) {
                // Inserted at index 0 after the reset, so it runs first.
                stepRecords.add(
                    0,
                    Canvas2DContext.CreateExtraAction.builder {
                        Matrix()
                    }
                        .onDraw { canvas, _, matrix ->
                        canvas.getMatrix(matrix)
                        matrix.reset()
                        matrix.postScale(scope.context.xScale, scope.context.yScale)
                        canvas.setMatrix(matrix)
                    }.createStep(scope.context)
                )
            }
            stepRecords.add(scope.context.thePath { canvas, paint, path ->
                scope.context.onDrawStates.lastState?.let { lastState ->
                    val matrix = lastState.matrix
                    canvas.getMatrix(matrix)
                    matrix.reset()
                    matrix.postScale(
                        lastState.scaleX * scope.context.xScale,
                        lastState.scaleY * scope.context.yScale
                    )
                    matrix.postSkew(lastState.skewX, lastState.skewY)
                    // Post-translate comes after scaling, so the offset is multiplied by hand:
                    // translateX 10 with xScale 2 moves 20 pixels.
                    matrix.postTranslate(
                        lastState.translateX * scope.context.xScale,
                        lastState.translateY * scope.context.yScale
                    )
                    canvas.setMatrix(matrix)
                }
                canvas.drawPath(path, paint.toStrokePaint())
                // Cleared so a later path group does not reuse this transform.
                scope.context.onDrawStates.lastState = null
            })
        }
        return DrawStepGroup(stepRecords).also { it.name = method }
    }
}
