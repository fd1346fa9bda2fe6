/*
 * Shows one selectable tag chip. The background and text colour follow `isSelected`, and a tap
 * hands the bean to the callback supplied at construction. Changing the selection and rebinding
 * are left to that callback's owner.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.LayoutNewClassifyTagBinding
import com.norteria.kapaiougdt00.R

class NewClassifyTagViewHolder(val binding: LayoutNewClassifyTagBinding, private val onClickTag: (GameTagBean) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: GameTagBean) {
        binding.labelView.background = ContextCompat.getDrawable(
            binding.root.context,
            if (bean.isSelected) R.drawable.bg_dcf2f5_radius100 else R.drawable.bg_f0f0f5_r100
        )
        binding.labelView.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (bean.isSelected) com.norteria.webgame.R.color.appColor else R.color.color_FF5E5F66
            )
        )
        binding.labelView.text = bean.tagName
        // The listener is set again on every bind, so a recycled chip reports the bean it
        // currently shows, not an earlier one.
        binding.root.setOnClickListener {
            onClickTag.invoke(bean)
        }
    }


}
