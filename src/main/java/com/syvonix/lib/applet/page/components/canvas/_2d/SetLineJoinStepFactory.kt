/*
 * Builds the step for a line join setting: LineJoinReader takes the join name from the data, and
 * LineJoinSetter applies it to the paint's stroke join in the draw stage.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

/**
 * 一个名为 lineJoin 的成员值，设置当两条线交汇时所创建的边角类型。
 */
internal class SetLineJoinStepFactory(private val paintFactoryMap: PaintFactoryMapLambda) :
    (String, JSONArray) -> DrawStep {
    /**
     * The method name is not used; only the data shapes the step.
     */
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(LineJoinReader(data))
            .onDraw(LineJoinSetter)
            .createStep(paintFactoryMap.canvas2DContext)
    }
}
