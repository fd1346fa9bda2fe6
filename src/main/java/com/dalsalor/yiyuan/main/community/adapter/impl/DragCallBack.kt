/*
 * Supplies ItemTouchHelper with drag-to-reorder behaviour for a RecyclerView whose adapter renders
 * mData. Each drag step swaps entries of the shared list in place and then reports the move to the
 * adapter, so both must refer to the same backing data. An optional predicate can refuse single
 * steps. When the drag ends, the whole adapter is refreshed and listenLongPress runs so callers
 * can react to the new order.
 */
package com.dalsalor.yiyuan.main.community.adapter.impl

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * mData must be the list the adapter reads and must allow element replacement, since
 * Collections.swap writes into it; a true result from enableMoveCallBack refuses a move, and null
 * allows every move.
 */
class DragCallBack(
    private val mAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val mData: List<Any>,
    private val enableMoveCallBack: ((Int, Int) -> Boolean)?,
    private val listenLongPress: () -> Unit
) : ItemTouchHelper.Callback() {
    private val tag = "DragCallBack_"
    /**
     * 移动事件
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        if (enableMoveCallBack != null && enableMoveCallBack.invoke(fromPosition, toPosition)) {
            //不可以移动
            return false
        }
        // Adjacent swaps shift the dragged item one slot at a time and keep the others in order:
        // from 1 to 3 swaps (1,2) then (2,3), so the item ends at 3 and the former 2 and 3 each
        // move up one.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(mData, i, i + 1)
            }
        } else {
            // Moving upward, 3 to 1 swaps (3,2) then (2,1); equal positions skip the loop
            // entirely.
            if (toPosition + 1 <= fromPosition) {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mData, i, i - 1)
                }
            }
        }
        // Reported only after the list is reordered, so the adapter's animation matches the data.
        mAdapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {

    }

    /**
     * A grid allows dragging in all four directions and no swipe. A linear list allows horizontal
     * drag and no swipe. Any other layout manager returns 0,
     * which turns dragging off.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val layoutManager = recyclerView.layoutManager
        return when {
            // Grid is tested first because GridLayoutManager extends LinearLayoutManager, so the
            // linear branch would otherwise also catch grids.
            layoutManager is GridLayoutManager -> {
                // 设置可拖动方向，此处为上下左右
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
            }
            layoutManager is LinearLayoutManager -> {
                return makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
            }
            else -> 0
        }
    }

    /**
     * 清除拖动的item上的效果
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Rebinds every row once the drag finishes so each row is bound against its final position
        // in mData.
        mAdapter.notifyDataSetChanged()
        listenLongPress.invoke()//通知ui改变
    }
}
