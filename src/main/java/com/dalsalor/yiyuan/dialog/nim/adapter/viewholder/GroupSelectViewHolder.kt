package com.dalsalor.yiyuan.dialog.nim.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemShareGroupBinding

/**
 * 群聊列表ViewHolder
 * */
class GroupSelectViewHolder(val binding: ItemShareGroupBinding) :
    RecyclerView.ViewHolder(binding.root)
