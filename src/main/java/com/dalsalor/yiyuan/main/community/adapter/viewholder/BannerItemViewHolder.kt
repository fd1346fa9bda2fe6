/*
 * Holds the binding of one community banner item so its adapter can reach the views.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerBinding

class BannerItemViewHolder(val binding: ItemCommunityBannerBinding) :
    RecyclerView.ViewHolder(binding.root)
