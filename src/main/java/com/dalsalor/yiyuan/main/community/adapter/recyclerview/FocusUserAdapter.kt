/*
 * Binds each followed user's avatar and nickname into a row and hands the tapped user to
 * onItemClick. The list is read directly on every bind and count, so the owner must notify the
 * adapter after changing its contents.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.FocusUsersBean
import com.dalsalor.yiyuan.databinding.ItemFocusUserBinding

/**
 * 关注的用户（横向头像列表），点击交给 onItemClick
 */
class FocusUserAdapter(
    private val items: List<FocusUsersBean>,
    private val onItemClick: (FocusUsersBean) -> Unit
) : RecyclerView.Adapter<FocusUserAdapter.Holder>() {

    class Holder(val binding: ItemFocusUserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemFocusUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.avatarImage.load(item.headImg)
        holder.binding.nameText.text = item.nickName
        // The lambda captures the item bound at this position, so a recycled holder reports the
        // user it was last bound to.
        holder.binding.rootLayout.setOnClickListener { onItemClick(item) }
    }
}
