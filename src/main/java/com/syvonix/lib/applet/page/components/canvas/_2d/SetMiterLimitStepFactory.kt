/*
 * Builds the step for a miter limit setting: MiterLimitReader takes a float from the data, and
 * MiterLimitSetter copies it into the paint's strokeMiter in the draw stage.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

/**
 * 一个名为 miterLimit 的成员的值，设置斜接面限制比例
 */
internal class SetMiterLimitStepFactory(private val paintFactoryMap: PaintFactoryMapLambda) :
    (String, JSONArray) -> DrawStep {
    /**
     * The method name is not used; only the data shapes the step.
     */
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(MiterLimitReader(data))
            .onDraw(MiterLimitSetter)
            .createStep(paintFactoryMap.canvas2DContext)
    }
}
