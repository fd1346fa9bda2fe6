/*
 * Sets vertical item spacing for a RecyclerView: the first item gets topSpace above it, the last
 * item gets bottomSpace below it, and every other item gets normalSpace above.
 */
package com.dalsalor.yiyuan.main.user.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AccountSelectDecoration(
    private val topSpace : Int,
    private val bottomSpace : Int,
    private val normalSpace : Int,
) : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Without an adapter, the offsets are left as the superclass set them.
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // When there is a single item (itemCount 1), position 0 is also the last one, so it gets
        // both topSpace and bottomSpace.
        if (position == 0){
            val bottom = if (position == adapter.itemCount-1){
                bottomSpace
            }else{
                0
            }
            outRect.set(0, topSpace, 0, bottom)
        }else if (position == adapter.itemCount-1){
            outRect.set(0, normalSpace, 0, bottomSpace)
        }else{
            outRect.set(0, normalSpace, 0, 0)
        }
    }
}
