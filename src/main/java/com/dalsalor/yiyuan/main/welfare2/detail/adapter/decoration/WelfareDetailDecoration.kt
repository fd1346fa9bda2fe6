/*
 * Decorates the list of WelfareDetailAdapter by adding space around game and footer rows. Over
 * every title row that directly follows a game row, it paints grey top corners and a dashed
 * divider. View types are read from the adapter and compared with its codes written as literals.
 * Drawing runs in one offscreen layer, and drawCardBackground changes the shared fillPaint.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.adapter.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.main.welfare2.detail.adapter.WelfareDetailAdapter
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class WelfareDetailDecoration : RecyclerView.ItemDecoration() {

    val gameTopMargin = DimensionExt.dp(14)
    val footerBottomMargin = DimensionExt.dp(24)
    val cardRadius = DimensionExt.dp(16)

    val dashLength = DimensionExt.dp(4).toFloat()
    val strokeWidth = DimensionExt.dp(1).toFloat()
    val dividerInset = DimensionExt.dp(20).toFloat()

    /**
     * DST_OUT removes existing layer pixels wherever the source is drawn, which is how the rounded
     * shape is cut out of the grey fill.
     */
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        color = ResExpFun.getColorById(R.color.color_F0F0F0)
        strokeWidth = this@WelfareDetailDecoration.strokeWidth
        pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength), 0f)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With any other adapter, or a view that has no adapter position, the item keeps the
        // offsets it was given.
        val adapter = parent.adapter as? WelfareDetailAdapter ?: return
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) return

        // 1001 is the game row, which gets 14dp above it, and 1005 is the footer, which gets 24dp
        // below it. Every other type gets no extra space.
        when (adapter.getItemViewType(itemPosition)) {
            1001 -> {
                outRect.top = gameTopMargin
            }

            1005 -> {
                outRect.bottom = footerBottomMargin
            }
        }
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDrawOver(c, parent, state)
        // The layer spans the whole list, so the DST_OUT erase affects only the grey drawn here
        // and not the item views beneath it. restoreToCount then composites the layer back.
        val count = c.saveLayer(RectF(0f, 0f, parent.width.toFloat(), parent.height.toFloat()), fillPaint)
        for (i in parent.children) {
            val adapter = parent.adapter as? WelfareDetailAdapter ?: continue
            val itemPosition = parent.getChildAdapterPosition(i)
            if (itemPosition == RecyclerView.NO_POSITION) continue
            if (!isDividerPosition(itemPosition, adapter)) continue
            drawCardBackground(c, i)
            drawDivider(c, i)
        }
        c.restoreToCount(count)
    }

    fun isDividerPosition(itemPosition: Int, adapter: WelfareDetailAdapter): Boolean {
        val itemViewType = adapter.getItemViewType(itemPosition)
        // For position 0 this asks for position -1, which the adapter answers with 0, so the first
        // item never qualifies. Example: types [1001, 1002] give true at position 1.
        val preItemViewType = adapter.getItemViewType(itemPosition - 1)
        return preItemViewType == 1001 && itemViewType == 1002
    }

    // Paints the background, then erases a top-rounded rect so only the corners keep it
    fun drawCardBackground(canvas: Canvas, view: View) {
        val rect = Rect(view.left, view.top, view.right, view.bottom)
        // fillPaint is a field shared across items, so the paint goes back to white with no
        // transfer mode at the end.
        fillPaint.xfermode = null
        fillPaint.color = ResExpFun.getColorById(R.color.color_FFF8F8FA)
        fillRect(canvas, fillPaint, rect)
        fillPaint.xfermode = clearXfermode
        fillPaint.color = Color.WHITE
        drawRoundRect(canvas, fillPaint, rect, cardRadius)
        fillPaint.xfermode = null
    }

    fun drawDivider(canvas: Canvas, view: View) {
        // The dashed line lies on the item's top edge, inset 20dp at each end measured from 0 and
        // from the view's width.
        canvas.drawLine(
            dividerInset,
            view.top.toFloat() - strokeWidth / 2,
            view.width.toFloat() - dividerInset,
            view.top.toFloat() + strokeWidth / 2,
            dividerPaint
        )
    }

    fun fillRect(
        canvas: Canvas,
        paint: Paint,
        rect: Rect,
    ) {
        canvas.drawRect(rect, paint)
    }

    fun drawRoundRect(
        canvas: Canvas,
        paint: Paint,
        rect: Rect,
        topRadius: Int = 0,
        bottomRadius: Int = 0
    ) {
        // Path.addRoundRect reads x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners in that order. The first four values therefore round the top, and
        // the default bottomRadius of 0 leaves the bottom corners square.
        val radii = floatArrayOf(
            topRadius.toFloat(), topRadius.toFloat(), topRadius.toFloat(), topRadius.toFloat(),
            bottomRadius.toFloat(), bottomRadius.toFloat(), bottomRadius.toFloat(), bottomRadius.toFloat()
        )
        val path = Path()
        path.addRoundRect(RectF(rect), radii, android.graphics.Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

}
