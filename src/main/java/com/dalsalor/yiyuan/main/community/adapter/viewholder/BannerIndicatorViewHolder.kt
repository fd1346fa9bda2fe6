/*
 * Holds the binding of one banner indicator item so its adapter can reach the views.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerIndicatorBinding

class BannerIndicatorViewHolder(val binding: ItemCommunityBannerIndicatorBinding) :
    RecyclerView.ViewHolder(binding.root)
