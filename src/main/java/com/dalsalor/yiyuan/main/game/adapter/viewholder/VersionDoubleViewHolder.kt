/*
 * Binds one GameWefareDescBean into the double-item row layout by assigning it to the binding's
 * wefareDesc variable.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameWefareDescBean
import com.dalsalor.yiyuan.databinding.LayoutWefareDoubleItemBinding

class VersionDoubleViewHolder(val binding: LayoutWefareDoubleItemBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: GameWefareDescBean) {
        binding.wefareDesc = bean
    }
}
