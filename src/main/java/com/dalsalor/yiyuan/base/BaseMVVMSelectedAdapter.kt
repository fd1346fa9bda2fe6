/*
 * Adds single- or multi-selection to the quick adapter. A click goes through setOnItemClick into
 * selectItem, which updates selectedPosition or selectedPositions, calls the listener and redraws
 * the affected rows. onBindViewHolder then sets each item view's selected state from that data
 * before the base binding runs. setNewInstance resets the selection whenever a new list arrives.
 */
package com.dalsalor.yiyuan.base

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseMVVMSelectedAdapter<T : Any, VH : BaseViewHolder>(data: ArrayList<T>) : MVVMBaseQuickAdapter<T, VH>(data) {

    /**
     * selectedPosition is reset to this value on each setNewInstance call; changing it alone
     * leaves the current selection as it is.
     */
    var initialPosition : Int = 0

    interface OnAllSelectListener<T>

    interface OnItemSelectListener<T> {
        fun onItemSelected(v: View?, item: T, position: Int)

        fun onBindSelected(helper: BaseViewHolder?, item: T, isSelected: Boolean)

        fun onItemChecked(v: View?, item: T, position: Int)

        fun onItemUnchecked(v: View?, item: T, position: Int)

    }

    var allowDeselect = false
    var multiSelect = false
    var selectListener: OnItemSelectListener<T>? = null
    var selectable = true

    @set:JvmName("setSelectedPositionValue")
    var selectedPosition = 0

    open fun setOnAllSelectListener(listener: OnAllSelectListener<*>?){

    }

    open fun setSelectClickListener(onItemSelectListener: OnItemSelectListener<T>){
        selectListener = onItemSelectListener
    }

    //UI初始化时默认选中pos
    open fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    open fun selectItem(view: View?, i: Int) {
        // Taps are dropped while selection is off or the index is listed in disabledPositions.
        if (!selectable || disabledPositions.contains(i)) {
            return
        }

        if (multiSelect) {
            if (selectedPositions.contains(i)) {
                // Removes the value i from the list, not the entry at index i.
                selectedPositions.remove(i as Int)
                selectListener?.onItemUnchecked(view, getItem(i), i as Int)
            } else {
                selectedPositions.add(i as Int)
                selectListener?.onItemChecked(view, getItem(i), i as Int)
            }
        } else {
            // Redraws the old row first so it loses its selected look; -1 means nothing is
            // selected.
            if (selectedPosition > -1) notifyItemChanged(selectedPosition)

            // A second tap clears the selection only with allowDeselect on: with selectedPosition
            // 2, tapping 2 gives -1, otherwise it stays 2.
            selectedPosition = if (!allowDeselect || selectedPosition != i) i as Int
            else -1

            selectListener?.onItemSelected(view, getItem(i), i as Int)
        }

        notifyItemChanged(i)
    }

    override fun setOnItemClick(v: View, position: Int) {
        selectItem(v, position)
        // Selection is updated before the base click handling runs.
        super.setOnItemClick(v, position)
    }

    override fun setNewInstance(list: MutableList<T>?) {
        selectedPosition = initialPosition
        selectedPositions.clear()
        super.setNewInstance(list)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (selectable) {
            val isSelected = if (multiSelect) {
                selectedPositions.contains(position)
            } else {
                selectedPosition == position
            }
            holder.itemView.isSelected = isSelected

            val item = getItem(position)

            selectListener?.onBindSelected(holder, item, isSelected)
        }

        super.onBindViewHolder(holder, position)
    }

    var selectedPositions: ArrayList<Int> = ArrayList()

    var disabledPositions: ArrayList<Int> = ArrayList()

}
