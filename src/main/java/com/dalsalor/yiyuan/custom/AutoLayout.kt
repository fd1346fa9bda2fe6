/*
 * A ViewGroup that flows its visible children left to right. It starts a new row when a child's
 * width, margins included, would pass the content width, and adds spacing between rows. onMeasure
 * measures every child first. For wrap-content width it sums the first maxLines visible children;
 * for wrap-content height it runs the same row-wrapping pass that onLayout later uses to place
 * children. maxLines and spacing are read in init with defaults of 5 and 12dp. Children must carry
 * MarginLayoutParams, which the params overrides ensure.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.utils.DimensionUtils

class AutoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 1
) : ViewGroup(context, attrs, defStyleAttr) {
    private var maxLines = 5
    private var spacing = 0f
    /**
     * Returning false makes ViewGroup convert foreign params through generateLayoutParams(p), so
     * the casts to MarginLayoutParams in this class hold.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    /**
     * Children added without params default to MATCH_PARENT in both directions with zero margins.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    /**
     * Children are placed using the measured sizes from onMeasure and the measured width minus
     * horizontal padding, so a layout pass relies on a prior measure pass.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val parentWidth = measuredWidth - paddingLeft - paddingRight
        layoutChildren(parentWidth)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The base call sets a provisional size that the setMeasuredDimension call at the end
        // replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 容器宽度测量模式
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        // 容器高度测量模式
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // 已经建议的容器宽度
        var sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The given size already includes the padding, so in EXACTLY mode it is used as is.


        // 已经建议的容器高度
        var sizeHeight = MeasureSpec.getSize(heightMeasureSpec)

        //遍历子view测量 可以根据需要进行 子view测量的处理
        measureAllChildren(widthMeasureSpec, heightMeasureSpec)
        // 测量完全部子类的宽高, 计算容器的建议宽高
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            // For wrap_content, the width is the sum of the first maxLines visible children,
            // capped at the screen width and at the parent's AT_MOST limit.
            sizeWidth = measureLimitedWidth()
            // Padding is added after summing the children, and AT_MOST then clips the result. For
            // example, children of 100 and 150 with 16px padding on each side give 282, which
            // becomes 250 if the parent allows only 250.
            sizeWidth += paddingLeft + paddingRight
            if (widthMode == MeasureSpec.AT_MOST) {
                sizeWidth = minOf(sizeWidth, MeasureSpec.getSize(widthMeasureSpec))
            }
        }
        // Height is computed from the final width so rows wrap the same way they will in layout;
        // an EXACTLY height is kept as given.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            sizeHeight = measureHeight(sizeWidth)
            sizeHeight += paddingTop + paddingBottom
        }
        setMeasuredDimension(sizeWidth, sizeHeight)
    }

    private fun layoutChildren(parentWidth: Int) {
        var offsetX = 0
        var offsetY = 0
        var childHeight = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView.visibility != GONE) {
                val lp = childView.layoutParams as MarginLayoutParams
                var left = paddingLeft + lp.leftMargin + offsetX
                var top = paddingTop + lp.topMargin + offsetY
                offsetX += getChildWidth(childView)
                // A child that overflows starts a new row, placed below the current row's tallest
                // child plus spacing. For example, with a content width of 300 and children 120
                // wide, the third child reaches 360 and moves to row two.
                if (offsetX > parentWidth) {
                    //换行处理
                    offsetY = offsetY + childHeight + spacing.toInt()
                    left = paddingLeft + lp.leftMargin
                    offsetX = 0
                    offsetX += getChildWidth(childView)
                    top = paddingTop + lp.topMargin + offsetY
                    childHeight = 0
                }
                // Row height tracks the tallest child, including its vertical margins.
                if (childHeight < getChildHeight(childView)) {
                    childHeight = getChildHeight(childView)
                }
                val right = left + childView.measuredWidth
                val bottom = top + childView.measuredHeight
                childView.layout(left, top, right, bottom)
            }
        }
    }

    private fun getChildHeight(childView: View): Int {
        val lp = childView.layoutParams as MarginLayoutParams
        return lp.topMargin + childView.measuredHeight + lp.bottomMargin
    }

    /**
     * Sums children in order until maxLines visible ones are counted. The running total is capped
     * at the screen width, and the loop stops as soon as that cap is hit.
     */
    private fun measureLimitedWidth(): Int {
        var limitMax = maxLines
        var totalWidth = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (i > limitMax - 1) {
                break
            }
            if (view.visibility == GONE) {
                // Each GONE child extends the limit by one, so it does not use up a slot. With
                // maxLines 5 and one GONE child, indices 0 to 5 are visited.
                limitMax += 1
            } else {
                totalWidth += getChildWidth(view)
                if (totalWidth > DimensionUtils.getScreenWidth(context)) {
                    totalWidth = DimensionUtils.getScreenWidth(context)
                    break
                }
            }
        }
        return totalWidth
    }

    private fun getChildWidth(childView: View): Int {
        val lp = childView.layoutParams as MarginLayoutParams
        return lp.leftMargin + childView.measuredWidth + lp.rightMargin
    }

    /**
     * Repeats the row-wrapping arithmetic of layoutChildren without placing any views.
     */
    private fun measureHeight(sizeWidth: Int): Int {
        var sizeHeight: Int
        var offsetX = 0
        // Rows wrap against the content width and grow by their tallest child, as in layout.
        val parentWidth = sizeWidth - paddingLeft - paddingRight
        var offsetY = 0
        var childHeight = 0
        sizeHeight = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView.visibility != GONE) {
                offsetX += getChildWidth(childView)
                if (offsetX > parentWidth) {
                    //换行处理
                    offsetY = offsetY + childHeight + spacing.toInt()
                    offsetX = getChildWidth(childView)
                    childHeight = 0
                }
                if (childHeight < getChildHeight(childView)) {
                    childHeight = getChildHeight(childView)
                }
            }
        }
        // The result is the last row's top plus that row's tallest child. For example, two rows of
        // height 40 with 36px spacing give 40 + 36 + 40 = 116.
        sizeHeight = offsetY + childHeight
        return sizeHeight
    }

    private fun measureAllChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // measureChild takes this view's padding into account but not child margins, which is
            // why getChildWidth and getChildHeight add the margins separately.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
        }
    }

    init {
        // This value is overwritten by the styled read below, which uses the same 12dp default.
        spacing = DimensionUtils.dpToPx(context, 12).toFloat()
        val a =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.AutoLayout
            )
        // Indices 0 and 1 are positions in the AutoLayout styleable array; they are read as
        // maxLines and spacing.
        maxLines = a.getInt(0, 5)
        spacing = a.getDimension(
            1,
            DimensionUtils.dpToPx(context, 12).toFloat()
        )
        // After recycle the TypedArray goes back to the pool and must not be read again.
        a.recycle()
    }
}
