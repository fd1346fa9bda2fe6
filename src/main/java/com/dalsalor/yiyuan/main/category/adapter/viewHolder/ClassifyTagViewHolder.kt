/*
 * Renders one selectable tag chip and hands the bound GameTagBean to the owner's onClickTag
 * callback when the row is tapped. The selected state picks both the chip background and the text
 * color. The selected color comes from another module's resources.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.ItemClassifyTagBinding
import com.norteria.kapaiougdt00.R

class ClassifyTagViewHolder(
    private val binding: ItemClassifyTagBinding,
    private val onClickTag: (GameTagBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: GameTagBean) {
        val background = if (data.isSelected) R.drawable.sort_tab_selected_bg else R.drawable.sort_tab_unselected_bg
        val textColor = if (data.isSelected) com.norteria.webgame.R.color.appColor else R.color.color_FF5E5F66
        binding.tagText.apply {
            this.background = ContextCompat.getDrawable(binding.root.context, background)
            setTextColor(ContextCompat.getColor(binding.root.context, textColor))
            text = data.tagName
        }
        // The listener is replaced on each bind, so a recycled row always reports its current
        // bean.
        binding.root.setOnClickListener {
            onClickTag.invoke(data)
        }
    }
}
