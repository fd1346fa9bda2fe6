/*
 * Draws a rounded border around the RecyclerView's visible area, over its items, with a paint and
 * sizes built once.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

/**
 * 申请档次的圆角边框
 */
class WelfareApplyTierDecoration: RecyclerView.ItemDecoration() {

    /**
     * 圆角半径
     */
    private val radius = DimensionExt.dpToPx(8)

    /**
     * 边框宽度
     */
    private val strokeWidth = DimensionExt.dpToPx(1).toFloat()

    /**
     * 画笔
     */
    private val paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        strokeWidth = this@WelfareApplyTierDecoration.strokeWidth
        color = ResExpFun.getColorById(R.color.color_9fdde4)
    }

    /**
     * Drawn after the children so items can't cover the border.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val r = Rect()
        parent.getDrawingRect(r)
        val rf = RectF(r)
        // The stroke is centred on the path, so a half-width inset keeps it inside the view: a 3px
        // stroke shrinks the rect 1.5px per side.
        rf.run { inset(strokeWidth.div(2), strokeWidth.div(2)) }
        // Four corners, each an x and y radius, all equal.
        val radii = FloatArray(8) { radius.toFloat() }
        val p = Path()
        p.addRoundRect(rf, radii, Path.Direction.CW)
        c.drawPath(p, paint)
    }
}
