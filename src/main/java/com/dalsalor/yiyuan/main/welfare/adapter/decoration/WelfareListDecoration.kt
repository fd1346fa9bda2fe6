/*
 * Draws the welfare list as cards, where each run of rows after a title forms one card with its
 * own spacing and rounded bottom corners. Every decision compares
 * WelfareListAdapter.getItemViewType at a position and its neighbours, and relies on the adapter
 * returning 0 past either end. Dividers go straight onto the canvas. Corner masks go into an
 * offscreen layer, so the DST_OUT erasing removes only grey from that layer and leaves items and
 * dividers untouched.
 */
package com.dalsalor.yiyuan.main.welfare.adapter.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareListAdapter
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class WelfareListDecoration : RecyclerView.ItemDecoration() {

    private val cardSpacing = with(DimensionExt) { 14.dp }    // 卡片上下间距
    private val cardRadius = with(DimensionExt) { 16.dp }     // 总体卡片几圆角
    private val dividerIndent = with(DimensionExt) { 16.dp }  // 分割线左右缩进
    private val dividerWidth = with(DimensionExt) { 1.dp }.toFloat() // 分割线宽度

    /**
     * DST_OUT keeps the destination only where the source is not drawn, so painting a shape with
     * it erases that shape.
     */
    private val clearMode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    private val fillPaint = Paint().apply { // 卡片背景画笔
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val dividerPaint = Paint().apply { // 分割线画笔
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        color = ResExpFun.getColorById(R.color.color_FFFAFAFA)
        strokeWidth = dividerWidth
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter =
            parent.adapter  as? WelfareListAdapter ?: return
        // Views with no adapter position yet report -1 and get no extra offset.
        val curPos = parent.getChildAdapterPosition(view).takeIf { it != -1 } ?: return // 当前位置位置
        val preType = adapter.getItemViewType(curPos-1)  // 上一条类型
        val curType = adapter.getItemViewType(curPos) // 当前条类型
        val nextType = adapter.getItemViewType(curPos + 1) // 下一条类型

        // 是否是卡片起点
        if (preType == 0x0002 && curType == 0x0001) {
            // For data [T, R, R, T, R], position 3 gets cardSpacing above it. Position 0 does not,
            // because the type before it is 0.
            outRect.top = cardSpacing
        }
        // 是否是卡片终点
        if (curType == 0x0002 && nextType == 0x0000) {
            // The next type is 0 after the last position, so only the list's final row gets bottom
            // spacing. Between cards, the following title's top spacing does that job.
            outRect.bottom = cardSpacing
        }
    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // 第一次遍历，绘制分割线
        for (i in parent.children) {
            val adapter =
                parent.adapter  as? WelfareListAdapter ?: continue
            val curPos = parent.getChildAdapterPosition(i).takeIf { it != -1 } ?: continue // 当前位置
            val curType = adapter.getItemViewType(curPos) // 当前条类型
            val nextType = adapter.getItemViewType(curPos + 1) // 下一条类型

            if (curType == 0x0001) {
                // 标题项绘制不缩进的分割线
                drawDivider(c, parent, i)
                continue
            }
            // A row followed by a title or by the list's end gets no divider, which leaves the
            // card's bottom edge free for the rounded corners.
            if (curType == 0x0002 && nextType == 0x0002) {
                // 默认列表中间项需要分割线
                drawDivider(c, parent, i, dividerIndent)
            }
        }
        // 创建离屏缓冲层
        val saveFlags = c.saveLayer(
            RectF(0f, 0f, parent.width.toFloat(), parent.height.toFloat()),
            fillPaint
        )
        // 绘制卡片背景
        for (i in parent.children) {
            val adapter =
                parent.adapter  as? WelfareListAdapter ?: continue
            val curPos = parent.getChildAdapterPosition(i).takeIf { it != -1 } ?: continue // 当前位置位置
            val curType = adapter.getItemViewType(curPos) // 当前条类型
            val nextType = adapter.getItemViewType(curPos + 1) // 下一条类型
            // 卡片结束项
            if (curType == 0x0002 && nextType != 0x0002) {
                // Only a card's last row, one not followed by another row, gets corner masks, so
                // each card is rounded at its bottom edge alone.
                drawCardBackground(c, i)
            }
        }

        // 恢复图层
        c.restoreToCount(saveFlags)
    }

    /**
     * Fills the row's bounds with grey, then erases a rounded rectangle with bottom radii only.
     * Grey remains in just the two bottom corner wedges, and these cover the row's square corners.
     */
    private fun drawCardBackground(c: Canvas, view: View) {
        val shapeRect =
            Rect(view.left, view.top, view.right, view.bottom)
        // 绘制背景灰
        fillPaint.xfermode = null
        fillPaint.color = ResExpFun.getColorById(R.color.color_FFF8F8FA)
        drawRect(c, fillPaint, shapeRect)

        // 绘制下圆角
        fillPaint.xfermode = clearMode
        fillPaint.color = Color.WHITE
        drawRoundRect(c, fillPaint, shapeRect, bottomRadius = cardRadius)
        fillPaint.xfermode = null

    }

    /**
     * 画分割线
     */
    private fun drawDivider(c: Canvas, parent: RecyclerView, view: View, indent: Int = 0) {
        // With width 1080, zero padding and an indent of 48 px, the line runs from 48 to 1032.
        val left = parent.paddingStart.toFloat() + indent
        val right = parent.width - parent.paddingEnd.toFloat() - indent
        // Subtracting half the stroke keeps the line inside the view's bottom edge rather than
        // straddling it.
        val y = view.bottom.toFloat() - dividerWidth / 2
        c.drawLine(left, y, right, y + dividerWidth, dividerPaint)
    }

    private fun drawRoundRect(
        c: Canvas,
        paint: Paint,
        rect: Rect,
        topRadius: Int = 0,
        bottomRadius: Int = 0,
    ) {

        // Path.addRoundRect reads x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners in that order. The first four values therefore shape the top corners
        // and the last four the bottom.
        val array = floatArrayOf(
            topRadius.toFloat(),
            topRadius.toFloat(),
            topRadius.toFloat(),
            topRadius.toFloat(),
            bottomRadius.toFloat(),
            bottomRadius.toFloat(),
            bottomRadius.toFloat(),
            bottomRadius.toFloat()
        )

        val path = Path()
        path.addRoundRect(
            RectF(rect),
            array,
            Path.Direction.CW // 绘制方向：顺时针
        )

        c.drawPath(path, paint)

    }

    private fun drawRect(
        c: Canvas,
        paint: Paint,
        rect: Rect,
    ) {
        c.drawRect(rect, paint)
    }

}
