/*
 * Draws a white frame around each run of tag items between title rows (view type 1).
 * getItemOffsets reserves a 2dp gap on both sides of every item, and also above a group's first
 * tag and below its last. onDrawOver paints the frame into that gap. Each piece is an enlarged
 * fill followed by a DST_OUT erase of the view's own bounds inside an offscreen layer, so only the
 * border band remains, with 8dp rounded corners at the group ends.
 */
package com.dalsalor.yiyuan.main.category.adapter.decoration

import android.content.Context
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
import com.dalsalor.yiyuan.main.category.adapter.ClassifyTagAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils

class ClassifyTagDecoration : RecyclerView.ItemDecoration() {

    /**
     * Shared by all draws. Its xfermode is set to DST_OUT only for an erase pass and put back to
     * null right after, so each fill and the saveLayer call see it unset.
     */
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    // A tag starts a group when it is the first item or directly follows a title row (view type 1)
    private fun isGroupStart(position: Int, adapter: ClassifyTagAdapter): Boolean {
        if (adapter.getItemViewType(position) == 1) return false
        // position <= 0 is checked first so that index -1 is never passed to getItemViewType.
        return position <= 0 || adapter.getItemViewType(position - 1) == 1
    }

    // A tag ends a group when it is the last item or directly precedes a title row (view type 1)
    private fun isGroupEnd(position: Int, adapter: ClassifyTagAdapter): Boolean {
        if (adapter.getItemViewType(position) == 1) return false
        // A lone tag between two titles is both start and end, and gets rounded corners on all
        // four sides.
        return position >= adapter.itemCount - 1 || adapter.getItemViewType(position + 1) == 1
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The offscreen layer confines the DST_OUT erase to this layer's pixels. Drawn straight
        // onto the canvas, the erase would also clear the item views underneath.
        val saveCount = c.saveLayer(RectF(0f, 0f, parent.width.toFloat(), parent.height.toFloat()), fillPaint)

        parent.children.forEach { child ->
            val adapter = parent.adapter as? ClassifyTagAdapter ?: return@forEach
            val itemPosition = parent.getChildAdapterPosition(child)
            if (itemPosition == RecyclerView.NO_POSITION) return@forEach
            
            if (adapter.getItemViewType(itemPosition) == 1) return@forEach
            
            val groupStart = isGroupStart(itemPosition, adapter)
            val groupEnd = isGroupEnd(itemPosition, adapter)

            if (!groupEnd && !groupStart) {
                drawCellBackground(c, child)
            } else {
                drawGroupEdges(c, child, groupStart, groupEnd)
            }
        }

        c.restoreToCount(saveCount)
    }

    // Fills the enlarged bounds, then cuts out the view's own bounds so only the border remains
    private fun drawCellBackground(canvas: Canvas, view: View) {
        val offsetDp = 2.dp(view.context)
        
        fillPaint.xfermode = null
        // Example: at density 3 the offset is 6px, so a view spanning x 100..300 is filled from 94
        // to 306, and the erase of 100..300 leaves two 6px strips.
        drawRectAround(canvas, fillPaint, view, left = offsetDp, right = offsetDp)
        fillPaint.xfermode = xfermode
        drawRectAround(canvas, fillPaint, view)
        fillPaint.xfermode = null
    }

    private fun drawGroupEdges(
        canvas: Canvas,
        view: View,
        groupStart: Boolean,
        groupEnd: Boolean
    ) {
        val offsetDp = 2.dp(view.context)
        val radius = 8.dp(view.context)
        
        // Only the outward-facing side of an edge tag is enlarged and rounded: the top for a group
        // start, the bottom for a group end.
        val topOffset = if (groupStart) offsetDp else 0
        val topRadius = if (groupStart) radius else 0
        val bottomOffset = if (groupEnd) offsetDp else 0
        val bottomRadius = if (groupEnd) radius else 0
        
        fillPaint.xfermode = null
        drawRoundRectAround(
            canvas = canvas,
            paint = fillPaint,
            view = view,
            top = topOffset,
            bottom = bottomOffset,
            left = offsetDp,
            right = offsetDp,
            topRadius = topRadius,
            bottomRadius = bottomRadius
        )
        
        // The erase reuses the same radii, so the inner edge of the band curves like the outer
        // one.
        fillPaint.xfermode = xfermode
        drawRoundRectAround(
            canvas = canvas,
            paint = fillPaint,
            view = view,
            topRadius = topRadius,
            bottomRadius = bottomRadius
        )
        fillPaint.xfermode = null
    }

    private fun drawRectAround(
        canvas: Canvas,
        paint: Paint,
        view: View,
        top: Int = 0,
        bottom: Int = 0,
        left: Int = 0,
        right: Int = 0
    ) {
        canvas.drawRect(
            Rect(
                view.left - left,
                view.top - top,
                view.right + right,
                view.bottom + bottom
            ),
            paint
        )
    }

    private fun drawRoundRectAround(
        canvas: Canvas,
        paint: Paint,
        view: View,
        top: Int = 0,
        bottom: Int = 0,
        left: Int = 0,
        right: Int = 0,
        topRadius: Int = 0,
        bottomRadius: Int = 0
    ) {
        val rect = Rect(
            view.left - left,
            view.top - top,
            view.right + right,
            view.bottom + bottom
        )
        // Path.addRoundRect takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so the first four values round the top corners and the last four the bottom
        // ones.
        val radii = floatArrayOf(
            topRadius.toFloat(), topRadius.toFloat(),
            topRadius.toFloat(), topRadius.toFloat(),
            bottomRadius.toFloat(), bottomRadius.toFloat(),
            bottomRadius.toFloat(), bottomRadius.toFloat()
        )
        val path = Path().apply {
            addRoundRect(RectF(rect), radii, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val offsetDp = 2.dp(parent.context)
        val adapter = parent.adapter as? ClassifyTagAdapter ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        
        val top = if (isGroupStart(position, adapter)) offsetDp else 0
        val bottom = if (isGroupEnd(position, adapter)) offsetDp else 0
        
        // Matches the bands drawn in onDrawOver so the frame lands in the gap rather than over
        // content. Title rows get side offsets only, because both group checks return false for
        // them.
        outRect.set(offsetDp, top, offsetDp, bottom)
    }

    private fun Int.dp(context: Context): Int = DimensionUtils.intDpToPxWithContext(this, context)
}
