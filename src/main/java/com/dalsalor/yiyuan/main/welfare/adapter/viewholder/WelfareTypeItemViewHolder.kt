/*
 * Binds one option of a welfare type selector: it sets the name, marks the label selected and
 * colours it from the bean's select flag. A click passes the group position and the bean's own
 * position to the listener. The holder changes no state itself, so a new selection shows only
 * after the adapter updates the beans and rebinds.
 */
package com.dalsalor.yiyuan.main.welfare.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.welfare.WelfareTypeSelectBean
import com.dalsalor.yiyuan.databinding.WelfareTypeItemBinding
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareTypeSelectAdapter
import com.norteria.webgame.R

class WelfareTypeItemViewHolder(
    var binding: WelfareTypeItemBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: WelfareTypeSelectBean, groupPosition: Int, listen: WelfareTypeSelectAdapter.OnTypeSelectListener){
        with(binding){
            label.text = bean.name
            label.isSelected = bean.select
            // Both branches set a colour so a recycled holder never keeps the other state's
            // colour.
            if (bean.select) {
                label.setTextColor(ContextCompat.getColor(binding.root.context, R.color.appColor))
            } else {
                label.setTextColor(ContextCompat.getColor(binding.root.context, com.norteria.kapaiougdt00.R.color.color_FF5E5F66))
            }
            root.setOnClickListener {
                listen.onItemSelected(groupPosition, bean.position)
            }
        }
    }
}
