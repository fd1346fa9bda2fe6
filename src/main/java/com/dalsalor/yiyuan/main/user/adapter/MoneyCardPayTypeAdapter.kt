/*
 * Lists payment methods as a single-choice list. selectedPosition marks the chosen row and
 * previousPosition records the row it replaced. A tap marks the tapped row at once and rebinds
 * only the old row, so the old row loses its highlight.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPayTypeObj
import com.dalsalor.yiyuan.databinding.ItemMoneyCardPayTpyeBinding

class MoneyCardPayTypeAdapter(data: ArrayList<MoneyCardPayTypeObj>) : MVVMBaseQuickAdapter<MoneyCardPayTypeObj, MVVMBaseViewHolder<ItemMoneyCardPayTpyeBinding>>(data) {

    var selectedPosition = 0
    /**
     * -1 means no row has been replaced yet.
     */
    var previousPosition = -1

    override fun inflateBinding(parent: ViewGroup): ViewBinding =
        ItemMoneyCardPayTpyeBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun bindItem(holder: MVVMBaseViewHolder<ItemMoneyCardPayTpyeBinding>, item: MoneyCardPayTypeObj) {
        holder.binding.apply {
            // item.icon is used as a drawable resource id for the icon's background.
            iconView.setBackgroundResource(item.icon)
            title.text = item.name

            // Selection is based on layoutPosition, so only row 0 is highlighted at first.
            holder.itemView.isSelected = holder.layoutPosition == selectedPosition

            holder.itemView.setOnClickListener {
                // The tapped row is not rebound, so it is marked selected here directly. For
                // example, if row 0 is selected and row 2 is tapped, row 2 turns on now and row 0
                // is rebound as unselected.
                holder.itemView.isSelected = true
                previousPosition = selectedPosition
                selectedPosition = holder.layoutPosition
                // Tapping the row that is already selected rebinds that same row, and it stays
                // selected.
                notifyItemChanged(previousPosition)
            }
        } }
}
