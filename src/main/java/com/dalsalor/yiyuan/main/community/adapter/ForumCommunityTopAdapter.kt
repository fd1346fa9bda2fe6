/*
 * Renders a row of top communities from a fixed list. A tap reports the tapped position to
 * itemClick, unless that entry's hasSelected is already true. Holders are always
 * ForumCommunityTopViewHolder, built from one layout.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.onInterceptClick
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.ItemForumCommunityTopBinding

class ForumCommunityTopAdapter (
    val data: List<TopCommunityBean>,
    val itemClick: (pos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    override fun getItemCount(): Int {
        return data.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ForumCommunityTopViewHolder)?.let {
            it.binding.root.onInterceptClick {
                 // An already selected community does not trigger the click again
                 if(!data[position].hasSelected){
                     itemClick(position)
                 }
            }
            // Binding runs after the click handler is attached and uses the same list entry.
            it.bind(data[position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = ItemForumCommunityTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ForumCommunityTopViewHolder(inflate)
    }
}
