/*
 * Lists sign-in award entries through ListAdapter, so content arrives via submitList, is diffed
 * with CommonDiffCallback, and is read back with getItem. Every holder gets communityId and
 * communityType along with the award it binds.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.community.CommunitySignAwardBean
import com.dalsalor.yiyuan.databinding.ItemCommunitySignAwardBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunitySignAwardViewHolder
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

class CommunitySignAwardAdapter (
    private val communityId: Int,
    private val communityType: Int
) : ListAdapter<CommunitySignAwardBean,CommunitySignAwardViewHolder>(
    CommonDiffCallback<CommunitySignAwardBean>()) {

    companion object {}

    override fun onBindViewHolder(holder: CommunitySignAwardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    // 1 when the award has a gift attached, else 0
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if(item.getGiftVo!=null) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunitySignAwardViewHolder {
        // viewType is not consulted: gift and non-gift rows share one layout and holder class, and
        // the distinct type only keeps them in separate recycling pools.
        val binding = ItemCommunitySignAwardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CommunitySignAwardViewHolder(binding,communityId,communityType)
    }
}
