/*
 * Binds one GameWefareDescBean into the title row layout by assigning it to the binding's
 * wefareDesc variable.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameWefareDescBean
import com.dalsalor.yiyuan.databinding.LayoutWefareTitleItemBinding

class VersionTitleViewHolder(val binding: LayoutWefareTitleItemBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: GameWefareDescBean) {
        binding.wefareDesc = bean
    }
}
