/*
 * Lists circle cards on LoadAdapter using a single holder type. Each bind passes the item and
 * followType to the holder and installs a new CircleClickListener for that position.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.databinding.ItemCommunityCircleBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CircleItemViewHolder

/**
 * followType is internal because CircleClickListener reads it to choose its report label; it
 * defaults to false.
 */
class CircleItemAdapter(val data: List<CommunityCircleInfo>, val clickCallBack: (Int) -> Unit,internal val followType:Boolean = false) : LoadAdapter<RecyclerView.ViewHolder>() {
    override fun getDataCount(): Int {
        return data.size
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommunityCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CircleItemViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val holderNew = (holder as CircleItemViewHolder)
        holderNew.bindData(data[position],this.followType)
        // Replacing the listener on every bind keeps its stored position in step with the item the
        // recycled row now shows.
        holderNew.binding.root.setOnClickListener(
            CircleClickListener(holderNew.binding.root,800L,this,position)
        )
    }
}
