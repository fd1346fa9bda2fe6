/*
 * Reserves space above list items according to their view type and draws a separator into the
 * space kept above type-1 items. getItemOffsets makes the gaps and onDraw paints into them, so
 * both must agree on which type gets a line. They share lineWidth as both the gap height and the
 * stroke width, and the two paints are set up once in init.
 */
package com.dalsalor.yiyuan.main.user.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.app.BTApp
import com.game.sdk.R as GameSdkR
import com.norteria.kapaiougdt00.R

class MyGameDecoration : RecyclerView.ItemDecoration() {


    /**
     * Serves as both the gap height above type-1 items and the stroke width of both paints,
     * keeping the gap and the line the same thickness.
     */
    private var lineWidth =
        BTApp.getContext().resources.getDimensionPixelSize(R.dimen.px_1)
    /**
     * Horizontal inset applied on each side of the gray line only; the white line spans the full
     * width.
     */
    private var sideInset =
        BTApp.getContext().resources.getDimensionPixelSize(R.dimen.dp_17)
    private var grayPaint: Paint = Paint()
    private var whitePaint: Paint = Paint()

    init {
        grayPaint.style = Paint.Style.STROKE
        grayPaint.strokeWidth = lineWidth.toFloat()
        grayPaint.color = BTApp.getContext().resources.getColor(GameSdkR.color.color_e5e5e5)

        whitePaint.style = Paint.Style.STROKE
        whitePaint.strokeWidth = lineWidth.toFloat()
        whitePaint.color = Color.WHITE
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With no adapter no view type can be read, so the offsets are left as they came in.
        val adapter = parent.adapter ?: return
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        when (adapter.getItemViewType(childAdapterPosition)) {

            0 -> //类型0的item顶部留白
                outRect.set(0, view.resources.getDimensionPixelSize(R.dimen.dp_10), 0, 0)

            1 ->//中间分割线处理
                outRect.set(0, lineWidth, 0, 0)
            else ->
                outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childCount = parent.childCount
        // Only children of type 1 get a line, because only they have a gap reserved above them in
        // getItemOffsets.
        val adapter = parent.adapter ?: return
        for (i in 0 until childCount) {

            val childAt = parent.getChildAt(i)

            val childAdapterPosition = parent.getChildAdapterPosition(childAt)
            if (adapter.getItemViewType(childAdapterPosition) == 1) {
                //分割线画在item上方预留的间隙中，先画整行白线作底
                c.drawLine(
                    0f,
                    (childAt.top - lineWidth).toFloat(),
                    parent.width.toFloat(),
                    (childAt.top - lineWidth).toFloat(),
                    whitePaint
                )

                //中间灰线左右各缩进sideInset
                c.drawLine(
                    sideInset.toFloat(),
                    (childAt.top - lineWidth).toFloat(),
                    (parent.width - sideInset).toFloat(),
                    (childAt.top - lineWidth).toFloat(),
                    grayPaint
                )
            }
        }
    }
}
