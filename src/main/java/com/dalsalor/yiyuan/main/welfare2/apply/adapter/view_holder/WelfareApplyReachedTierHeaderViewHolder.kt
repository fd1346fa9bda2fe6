/*
 * Holds the header row of the reached-tier list; it only wraps its binding and has no bind logic.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyReachedTierHeaderBinding

class WelfareApplyReachedTierHeaderViewHolder(
    val binding: ItemWelfareApplyReachedTierHeaderBinding
) : RecyclerView.ViewHolder(binding.root)
