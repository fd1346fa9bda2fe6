/*
 * Keeps the inflated slide card binding with its root view so SlideRvCardItemAdapter can rebind
 * it.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemSlideCardContentBinding

class SlideRvCardItemViewHolder(val binding: ItemSlideCardContentBinding) :
    RecyclerView.ViewHolder(binding.root)
