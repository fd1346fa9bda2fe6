/*
 * Gives each RecyclerView item fixed top, left and bottom offsets. Its right offset is dropped for
 * the last item of each row when spanCount is nonzero.
 */
package com.dalsalor.yiyuan.custom.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemDecorationSpace @JvmOverloads constructor(
    private var topSpace: Int,
    private var leftSpace: Int,
    private var rightSpace: Int,
    private var bottomSpace: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * When this is zero, no grid handling happens and every item keeps the right space.
     */
    var spanCount = 0

    constructor(aSpace: Int) : this(aSpace, aSpace, aSpace, aSpace)

    /**
     * ItemDecoration 是 RecyclerView 提供的为每一个 ItemView 添加装饰的一个类，
     * 最通常的使用场景就是为 ItemView 添加分隔线。
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 2.通过outRect去指定上下左右的偏移量～～
        outRect.top = topSpace
        outRect.left = leftSpace
        outRect.bottom = bottomSpace
        if (spanCount != 0) {
            // A layout position plus one that divides evenly by spanCount marks the last column.
            // For example, spanCount 3 drops the right space at positions 2, 5 and 8.
            if ((parent.getChildLayoutPosition(view) + 1) % spanCount == 0) {
                //1.先把右间距去掉
                outRect.right = 0
            } else {
                //2.补上右间距
                outRect.right = rightSpace
            }
        } else {
            outRect.right = rightSpace
        }
    }
}
