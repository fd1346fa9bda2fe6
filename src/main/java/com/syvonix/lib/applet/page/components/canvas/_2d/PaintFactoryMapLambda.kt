/*
 * Builds the table that maps each canvas style command name to a factory for a draw step that
 * changes the paint. Most entries delegate to dedicated step factory classes, which receive this
 * object. The font, font-size, style, family, weight and line-cap entries are built inline: a
 * builder block turns the command's arguments into a value, and an onDraw block applies that value
 * to the paint. Each entry is wrapped by context.factory.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Paint
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

internal class PaintFactoryMapLambda(private val context: Canvas2DContext) : Function0<Map<String, OnDrawActionFactory>> {
    /**
     * Read-only access to the private context, for the step factories that are handed this object
     * instead of the context.
     */
    internal val canvas2DContext: Canvas2DContext get() = context

    /**
     * Each call builds a new map; nothing is cached here.
     */
    override fun invoke(): Map<String, OnDrawActionFactory> {
        return mapOf(
                "setStrokeStyle" to context.factory(SetStrokeStyleStepFactory(this)),
                "setFillStyle" to context.factory(SetFillStyleStepFactory(this)),
                "setLineWidth" to context.factory(SetLineWidthStepFactory(this)),
                "setFont" to context.factory { _, data ->
                    Canvas2DContext.CreateExtraAction.builder {
                        // The text size is the last "<n>px" token of the font string, or -1 if there is none.
                        val split = data.optString(0, "").trim().split(" ")
                        // Empty tokens from repeated spaces are dropped, and the last px token
                        // wins. For example, "italic bold 16px  Arial" gives 16F, and "12px 20px"
                        // gives 20F.
                        val size = split.filter { it.isNotEmpty() }.lastOrNull {
                            // The whole token must match, so "16.5px" or "16PX" is not taken as a
                            // size.
                            it.matches("""\d+px""".toRegex())
                        }?.replace("px", "", true)?.toFloat()
                        // The -1 sentinel stands for "no size found" and is rejected by the size >
                        // 0 check when drawing.
                        size ?: -1F
                    }.onDraw { _, paint, size ->
                        if (size > 0F) {
                            // With a zero, negative or missing size, textSize keeps its earlier
                            // value.
                            paint.textSize = size
                        }
                    }.createStep(context)
                },
                "setFontSize" to context.factory { _, data ->
                    Canvas2DContext.CreateExtraAction.builder { data.optDouble(0).toFloat() }
                            .onDraw { _, paint, size -> paint.textSize = size }
                            .createStep(context)
                },
                "setFontStyle" to context.factory { _, data ->
                    Canvas2DContext.CreateExtraAction.builder { data.optString(0) }
                            .onDraw { _, paint, fontStyle -> paint.fontStyle = fontStyle }
                            .createStep(context)
                },
                "setFontFamily" to context.factory { _, data ->
                    Canvas2DContext.CreateExtraAction.builder { data.optString(0) }
                            .onDraw { _, paint, fontFamily ->
                                paint.fontFamily = fontFamily
                            }.createStep(context)
                },
                "setFontWeight" to context.factory { _, data ->
                    Canvas2DContext.CreateExtraAction.builder { data.optString(0) }
                            .onDraw { _, paint, fontWeight -> paint.fontWeight = fontWeight }
                            .createStep(context)
                },
                "setLineCap" to context.factory { _, data ->
                    Canvas2DContext.CreateExtraAction.builder { data.optString(0) }
                            .onDraw { _, paint, lineCap ->
                                if (Canvas2DContext.LINE_CAPS.contains(lineCap)) {
                                    // Uppercasing maps "round" to Paint.Cap.ROUND. valueOf throws
                                    // IllegalArgumentException for names outside the enum, so only
                                    // LINE_CAPS members reach it, and any other value leaves
                                    // strokeCap unchanged.
                                    paint.strokeCap = Paint.Cap.valueOf(lineCap.uppercase())
                                }
                            }.createStep(context)
                },
                "setLineDash" to context.factory(SetLineDashStepFactory(this)),
                "setLineJoin" to context.factory(SetLineJoinStepFactory(this)),
                "setMiterLimit" to context.factory(SetMiterLimitStepFactory(this)),
                "setShadow" to context.factory(SetShadowStepFactory(this)),
                "setTextAlign" to context.factory(SetTextAlignStepFactory(this)),
                "setTextBaseline" to context.factory(SetTextBaselineStepFactory(this)),
                "setGlobalAlpha" to context.factory(SetGlobalAlphaStepFactory(this)),
                "setGlobalCompositeOperation" to context.factory(SetGlobalCompositeOperationStepFactory(this)),
                "setLineDashOffset" to context.factory(SetLineDashOffsetStepFactory(this))
        )
    }
}
