/*
 * Lays out children in rows like flowing text, starting each row at the left edge or, mirrored, at
 * the right edge, and wrapping a child to a new row when it would not fit in the width. onMeasure
 * and onLayout walk the children in the same order with the same fit test, so the rows they count
 * match. Both passes reset and advance the shared lineCount field and stop opening rows at
 * maxLine. Spacing, row limit, direction and width mode are read from XML attributes once, at
 * construction. The measured width is either the spec size or the widest row.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.R

open class OrderDirectionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ViewGroup(context, attrs, defStyle) {

    /**
     * 方向，0为从左往右，1为从右往左
     */
    private var direction = 0
    /**
     * 是否以内容宽度作为测量宽度，0为否，1为是
     */
    private var widthMode = 0
    /**
     * 是否锁定添加View
     */
    private var addLocked = false
    /**
     * 水平间隔
     */
    private var horizontalSpacing = 12f
    /**
     * 竖直间隔
     */
    private var verticalSpacing = 12f
    /**
     * 最大行数
     */
    var maxLine = 10
    /**
     * 总行数
     */
    private var lineCount = 1

    /**
     * True for the attribute default; any other value of direction makes both passes place rows
     * mirrored from the right edge.
     */
    private val isDirectionToLeft: Boolean
        get() = direction == DIRECTION_TO_LEFT

    /**
     * Any widthMode other than WIDTH_MODE_MEASURED falls back to the spec width.
     */
    private val isUseMeasuredWidth: Boolean
        get() = widthMode == WIDTH_MODE_MEASURED

    init {
        loadAttributes(context, attrs)
    }

    /**
     * Only this single-argument overload honours addLocked; the other addView overloads are not
     * overridden.
     */
    override fun addView(child1: View) {
        if (!addLocked) {
            super.addView(child1)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measureChildren measures each child that is not GONE against these specs less this
        // layout's padding; the loop below then reads each child's measured size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        //获取内边距
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom

        // Used as the row width limit; with a size of 0, every child after the first fails the fit
        // test and starts its own row, up to maxLine.
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)

        // Running total: padding, plus each finished row's tallest child and the vertical gap; the
        // last row's height is added after the loop.
        var height = paddingTop + paddingBottom
        //子View数量
        val count = childCount
        //行最大高度
        var maxHeight = 0
        //记录摆放的最大宽度
        var maxWidth = 0
        //记录第x行已摆满的最大宽度
        var curMaxWidth = 0

        for (i in 0 until count) {
            val curChild = getChildAt(i)
            val width = curChild.measuredWidth
            val childHeight = curChild.measuredHeight

            // The first child always opens row 1 at the starting edge, whatever its width, so a
            // child wider than the layout still gets a row.
            if (i == 0) {
                curMaxWidth = if (isDirectionToLeft) {
                    paddingLeft + width
                } else {
                    paddingRight + width
                }
                //当前摆放到第几行
                lineCount = 1
                maxHeight = childHeight
                maxWidth = curMaxWidth

            } else {
                //挨着摆放时需要额外加上对应方向的内边距宽度，保证View没有完全挨着最外边缘决定宽度
                val paddingWidth = if (isDirectionToLeft) {
                    paddingRight
                } else {
                    paddingLeft
                }
                // Fit test: the width so far, the gap, the child and the trailing padding must
                // stay within sizeWidth. Example: sizeWidth 300, padding 10 on each side, spacing
                // 12, three children of width 100. The first gives 110. The second checks
                // 110+12+100+10=232, fits and moves to 222. The third checks 222+12+100+10=344,
                // does not fit, and opens row 2 at 110.
                if (curMaxWidth + horizontalSpacing + width + paddingWidth <= sizeWidth) {
                    //继续向右摆
                    curMaxWidth += (horizontalSpacing + width).toInt()

                    // A row's height is its tallest child; maxWidth keeps the widest row for
                    // WIDTH_MODE_MEASURED.
                    maxHeight = maxHeight.coerceAtLeast(childHeight)
                    maxWidth = maxWidth.coerceAtLeast(curMaxWidth)
                } else {
                    // 摆不下就换行
                    if (lineCount >= maxLine) {
                        // 行数达到限制则跳过
                        continue
                    }
                    // Reached only while under the limit. Once maxLine rows exist, a child that
                    // does not fit is skipped but curMaxWidth is left as is, so a later, narrower
                    // child can still join the last row.
                    lineCount++
                    //加上上一行最大的高度加上行间距
                    height += (maxHeight + verticalSpacing).toInt()
                    //更新当前行最大高度为新View的高度
                    maxHeight = childHeight
                    //重置新的一行已摆至的宽度
                    curMaxWidth = if (isDirectionToLeft) {
                        paddingLeft+ width
                    } else {
                        paddingRight + width
                    }
                    maxWidth = maxWidth.coerceAtLeast(curMaxWidth)
                }
            }
        }
        // Adds the last row, which no wrap closed. With no children maxHeight is 0, so the height
        // is the vertical padding alone and lineCount keeps its previous value.
        height += maxHeight
        // maxWidth holds the starting padding plus the widest row; the padding on the far side is
        // not added.
        if (isUseMeasuredWidth) {
            // 使用内容宽度
            setMeasuredDimension(maxWidth, height)
        } else {
            // 使用最大宽度
            setMeasuredDimension(sizeWidth, height)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //获取内边距
        val paddingLeft = paddingLeft
        // paddingTop is reused as the top of the current row and moves down by a row height plus
        // verticalSpacing at each wrap.
        var paddingTop = paddingTop
        val paddingRight = paddingRight
        // Uses the width chosen in onMeasure, so the fit test below matches the one that counted
        // the rows.
        val measuredWidth = measuredWidth
        //摆放默认起始坐标，基于IsDirectionToLeft
        //isDirectionToLeft为true则为左侧边缘加顶侧padding
        //isDirectionToLeft为false则为右侧边缘加顶侧padding
        var curLeft = if (isDirectionToLeft) paddingLeft else paddingRight

        // Tallest child of the current row, giving the step down to the next row's top.
        var maxHeight = 0

        val count = childCount
        for (i in 0 until count) {
            val curChild = getChildAt(i)

            val width = curChild.measuredWidth
            val height = curChild.measuredHeight
            if (i == 0) {
                // curLeft is a distance from the starting edge; in the mirrored direction it
                // becomes x by subtracting from measuredWidth. Example: measuredWidth 300,
                // paddingRight 10, child width 100 gives left 190 and right 290.
                if (isDirectionToLeft) {
                    //内容左侧边缘开始布局
                    curChild.layout(curLeft, paddingTop, curLeft + width, paddingTop + height)
                } else {
                    //保留右侧内边距开始计算布局
                    curChild.layout(measuredWidth - curLeft - width, paddingTop, measuredWidth - curLeft, paddingTop + height)
                }
                curLeft += width

                // Starts at 1 here as in onMeasure, so layout allows the same number of wrapped
                // rows as measurement counts.
                lineCount = 1
                maxHeight = height

            } else {
                //挨着摆放时需要额外加上对应方向的内边距宽度，保证View没有完全挨着最外边缘决定宽度
                val paddingWidth = if (isDirectionToLeft) {
                    paddingRight
                } else {
                    paddingLeft
                }

                // Same fit test as onMeasure with measuredWidth in place of the spec size, so each
                // child lands in the row where measurement counted it.
                if (curLeft + horizontalSpacing + width + paddingWidth <= measuredWidth) {
                    // 继续右挪
                    if (isDirectionToLeft) {
                        // The float spacing is truncated to whole pixels here, as in onMeasure.
                        curChild.layout((curLeft + horizontalSpacing).toInt(), paddingTop, (curLeft + horizontalSpacing).toInt() + width, paddingTop + height)
                    } else {
                        curChild.layout(measuredWidth - (curLeft + horizontalSpacing).toInt() - width, paddingTop, measuredWidth - (curLeft + horizontalSpacing).toInt(), paddingTop + height)
                    }

                    curLeft += (horizontalSpacing + width).toInt()
                    maxHeight = maxHeight.coerceAtLeast(height)
                } else {
                    //换行
                    if (lineCount >= maxLine) {
                        // 行数达到限制则跳过
                        continue
                    }
                    // As in onMeasure, once maxLine rows exist, a child that does not fit gets no
                    // layout call in this pass.
                    lineCount ++
                    //在内容边缘布局
                    curLeft = if (isDirectionToLeft) paddingLeft else paddingRight
                    // Moves the row top below the previous row before the child is placed.
                    paddingTop += (maxHeight + verticalSpacing).toInt()

                    if (isDirectionToLeft) {
                        //内容左侧边缘开始布局
                        curChild.layout(curLeft, paddingTop, curLeft + width, paddingTop + height)
                    } else {
                        //保留右侧内边距开始计算布局
                        curChild.layout(measuredWidth - curLeft - width, paddingTop, measuredWidth - curLeft, paddingTop + height)
                    }
                    // 更新curLeft，用于下一个View的摆放判断
                    curLeft += width

                    maxHeight = height
                }
            }
        }
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        // Reads from the OrderLayout styleable; the finally block recycles the array even if a
        // lookup throws.
        val a = context.obtainStyledAttributes(attrs, R.styleable.OrderLayout)
        try {
            // getDimension returns pixels; when the attribute is absent, the 12f default is also
            // taken as pixels, not dp.
            horizontalSpacing = a.getDimension(R.styleable.OrderLayout_lo_horizontalSpacing, horizontalSpacing)
            verticalSpacing = a.getDimension(R.styleable.OrderLayout_lo_verticalSpacing, verticalSpacing)
            maxLine = a.getInt(R.styleable.OrderLayout_lo_maxLine, maxLine)
            // Unset direction and widthMode default to left-to-right and the spec width.
            direction = a.getInt(R.styleable.OrderLayout_lo_direction, DIRECTION_TO_LEFT)
            widthMode = a.getInt(R.styleable.OrderLayout_lo_widthMode, WIDTH_MODE_MATCH_PARENT)
        } finally {
            a.recycle()
        }
    }

    companion object {
        /**
         * 从左往右布局
         */
        const val DIRECTION_TO_LEFT = 0
        /**
         * 从右往左布局
         */
        const val DIRECTION_TO_RIGHT = 1

        /**
         * 以内容宽度作为测量宽度，适用于需要自适应宽的情况
         */
        const val WIDTH_MODE_MEASURED = 1
        /**
         * 使用MeasureSpec的宽度，适用于有限制宽的自适应高
         */
        const val WIDTH_MODE_MATCH_PARENT = 0
    }
}
