/*
 * Binds each followed community's logo and name into a row and hands the tapped item to
 * onItemClick. The list is read directly on every bind and count, so the owner must notify the
 * adapter after changing its contents.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.FocusCommunityBean
import com.dalsalor.yiyuan.databinding.ItemFocusCommunityBinding

/**
 * 关注的论坛（横向图标列表），点击交给 onItemClick
 */
class FocusCommunityAdapter(
    private val items: List<FocusCommunityBean>,
    private val onItemClick: (FocusCommunityBean) -> Unit
) : RecyclerView.Adapter<FocusCommunityAdapter.Holder>() {

    class Holder(val binding: ItemFocusCommunityBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemFocusCommunityBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.avatarImage.load(item.communityLogo)
        holder.binding.nameText.text = item.communityName
        // The lambda captures the item bound at this position, so a recycled holder reports the
        // item it was last bound to.
        holder.binding.rootLayout.setOnClickListener { onItemClick(item) }
    }
}
