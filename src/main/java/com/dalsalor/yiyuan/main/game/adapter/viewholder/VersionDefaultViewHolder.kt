/*
 * Binds a GameWefareDescBean to a LayoutWefareOddNumberItemBinding row by passing it to the
 * layout's data variable.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.GameWefareDescBean
import com.dalsalor.yiyuan.databinding.LayoutWefareOddNumberItemBinding

class VersionDefaultViewHolder(private val binding: LayoutWefareOddNumberItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameWefareDescBean) {
        binding.data = bean
    }
}
