/*
 * Holds the binding of a hot-search item so the adapter can fill it.
 */
package com.dalsalor.yiyuan.main.search.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemHotSearchBinding

class HotSearchViewHolder(val binding: ItemHotSearchBinding): RecyclerView.ViewHolder(binding.root)
