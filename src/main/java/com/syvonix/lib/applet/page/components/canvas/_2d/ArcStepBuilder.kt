/*
 * Turns an arc call's JSON arguments into a path step. Indexes 0 to 2 give the centre and radius,
 * 3 and 4 give the start and end angles, which are read as radians and turned into degrees, and 5
 * gives the direction flag. When the step draws, the start and sweep go to arcTo on the path.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import kotlin.math.abs

import org.json.JSONArray

internal class ArcStepBuilder(
    private val scope: PathFactoryMapLambda,
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return scope.context.thePath({
            Canvas2DContext.Arc(
                x = data.optDouble(0).toFloat(),
                y = data.optDouble(1).toFloat(),
                radius = data.optDouble(2).toFloat(),
                startDegrees = run {
                    // The start angle takes % 360 before the radians-to-degrees conversion, and
                    // the sweep block repeats the same steps so both share one start.
                    val startAngle = data.optDouble(3) % 360
                    Math.toDegrees(startAngle).toFloat()
                },
                sweepDegrees = run {
                    val startAngle = data.optDouble(3) % 360
                    val endAngle = data.optDouble(4) % 360
                    val anticlockwise = data.optBoolean(5)
                    val start = Math.toDegrees(startAngle).toFloat()
                    val end = Math.toDegrees(endAngle).toFloat()
                    val sweep = end - start
                    // A whole-turn sweep stays a full turn in the requested direction
                    val sweepDegrees = when {
                        sweep == 0f -> 0f
                        sweep % 360f == 0f -> if (anticlockwise) -360f else 360f
                        // Anticlockwise sweeps become negative: start 0 and end 90 give 90, then
                        // 90 % 360 - 360 = -270. Clockwise, start 270 and end 90 give -180, which
                        // the next branch lifts to 180.
                        anticlockwise -> sweep % 360 - 360
                        else -> if (sweep < 0f) sweep % 360 + 360 else sweep
                    }
                    sweepDegrees
                }
            )
        }) { _, _, path, args ->
            // A full-turn sweep is added as two half arcs
            if (abs(args.sweepDegrees) % 360 == 0f) {
                // A 360 sweep from start 30 becomes 30 to 210, then 210 to 390. A zero sweep also
                // lands here, as two zero-length arcs.
                val sweepDegrees = args.sweepDegrees / 2f
                path.arcTo(
                    args.rect,
                    args.startDegrees,
                    sweepDegrees,
                    false
                )
                path.arcTo(
                    args.rect,
                    args.startDegrees + sweepDegrees,
                    sweepDegrees,
                    false
                )
            } else {
                path.arcTo(
                    args.rect,
                    args.startDegrees,
                    args.sweepDegrees,
                    false
                )
            }
        }
    }
}
