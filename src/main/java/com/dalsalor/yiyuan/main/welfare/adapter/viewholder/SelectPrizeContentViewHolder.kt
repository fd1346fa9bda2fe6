/*
 * Binds one selectable prize row, showing the prize text, its selected state, the chosen count,
 * and add/reduce icons that switch to light variants when the bean disallows that step. The holder
 * changes no state; each button passes the bound bean to one of the three constructor callbacks.
 * The adapter must update the bean and rebind before a change shows.
 */
package com.dalsalor.yiyuan.main.welfare.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.welfare.SelectPrizeBean
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeContentBinding
import com.norteria.kapaiougdt00.R

class SelectPrizeContentViewHolder(
    val binding: ItemWelfarePrizeContentBinding,
    val onSelectClick: (SelectPrizeBean) -> Unit,
    val onAddClick: (SelectPrizeBean) -> Unit,
    val onReduceClick: (SelectPrizeBean) -> Unit
): RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SelectPrizeBean){
        with(binding){
            prizeText.text = data.prize
            selectButton.isSelected = data.isSelected
            selectedCount.isSelected = data.isSelected
            selectedCount.text = data.selectNum.toString()
            addButton.setImageResource(
                if (data.canAdd) R.drawable.ic_welfare_prize_add
                else R.drawable.ic_welfare_prize_add_light
            )
            reduceButton.setImageResource(
                if (data.canReduce) R.drawable.ic_welfare_prize_reduce
                else R.drawable.ic_welfare_prize_reduce_light
            )

            // Listeners are set whatever canAdd or canReduce say, so a light icon still calls its
            // callback.
            addButton.setOnClickListener {
                onAddClick(data)
            }

            reduceButton.setOnClickListener {
                onReduceClick(data)
            }

            selectButton.setOnClickListener {
                onSelectClick(data)
            }
        }
    }
}
