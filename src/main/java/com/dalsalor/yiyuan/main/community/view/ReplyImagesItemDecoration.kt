/*
 * Spaces a three-column grid of reply images by adding slit pixels only on the inner sides of the
 * columns.
 */
package com.dalsalor.yiyuan.main.community.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ReplyImagesItemDecoration(private val slit: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // The adapter position modulo 3 picks the column; with slit 4, neighbouring cells end up 8
        // px apart. NO_POSITION gives -1, which matches no branch and adds no offset.
        when (parent.getChildAdapterPosition(view) % 3) {
            0 -> {
                // 第一列，添加右侧间距
                outRect.right = slit
            }
            1 -> {
                // 中间列，左侧和右侧均添加间距
                outRect.left = slit
                outRect.right = slit
            }
            2 -> {
                // 最后一列，添加左侧间距
                outRect.left = slit
            }
        }
    }
}
