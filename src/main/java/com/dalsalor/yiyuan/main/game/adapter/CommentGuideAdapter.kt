/*
 * Displays a fixed list of comment-guide entries. It loads each guide icon into its row with Coil
 * and passes the tapped entry to onItemClick.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import com.dalsalor.yiyuan.databinding.ItemCommentGuideBinding

/**
 * 评论引导列表Adapter
 */
class CommentGuideAdapter(
    private val items: List<AppCommentGuideBean>,
    private val onItemClick: (AppCommentGuideBean) -> Unit
) :
    RecyclerView.Adapter<CommentGuideAdapter.Holder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemCommentGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.ivIcon.load(item.guideIcon)
        // The listener is replaced on each bind and captures the item bound here, so a recycled
        // holder reports the entry it currently shows.
        holder.binding.root.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    class Holder(val binding: ItemCommentGuideBinding) : RecyclerView.ViewHolder(binding.root)
}
