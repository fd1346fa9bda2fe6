/*
 * Binds a user's info to a row and loads the headImg address into headImage with Glide, which is
 * tied to the row's context.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.DownUserInfo
import com.dalsalor.yiyuan.databinding.LayoutTransRecyclerViewItemBinding
import com.bumptech.glide.Glide

class TopTransViewHolder(binding: LayoutTransRecyclerViewItemBinding) : RecyclerView.ViewHolder(binding.root) {

    var binding = binding

    fun bindUser(bean: DownUserInfo) {
        binding.userInfo = bean
        Glide.with(binding.root.context)
            .load(bean.headImg)
            .into(binding.headImage)
    }
}
