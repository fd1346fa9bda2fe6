/*
 * Spaces out the cells of a grid RecyclerView, giving each item left, right and top offsets worked
 * out from its adapter position and a fixed column count.
 */
package com.dalsalor.yiyuan.custom.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 *
 * 类描述：网格布局分割线
 */
class GridItemDecoration : RecyclerView.ItemDecoration {

    //每行显示数量
    private val spanCount: Int
    //水平间隔
    private val horizontalSpace: Int
    //垂直间隔
    private val verticalSpace: Int


    constructor(spanCount: Int, space: Int) : this(spanCount, space, space)

    constructor(spanCount: Int, horizontalSpace: Int, verticalSpace: Int) {
        this.spanCount = spanCount
        this.horizontalSpace = horizontalSpace
        this.verticalSpace = verticalSpace
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) //获取view 在adapter中的位置
        val column = position % spanCount //view 所在的列

        // Each column's left and right offsets are split so that adjacent cells add up to the full
        // gap. For example, with spanCount 3 and space 30, column 0 gets 0/20, column 1 gets 10/10
        // and column 2 gets 20/0.
        outRect.left = column * horizontalSpace / spanCount
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount

        // Items in the first row get no top offset, so vertical space appears only between rows.
        if (position >= spanCount) {
            outRect.top = verticalSpace //item 向下偏移量
        }
    }
}
