/*
 * Shows the emoji cells of one section. Each bind hands the holder the isCommonEmoji flag, the
 * whole list, its position and the optional listener, and the holder decides how that cell looks
 * and reacts.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.SysEmojiModelItemViewHolder
import listener.EmojiClickListener

class SysEmojiModelItemAdapter(
    var isCommonEmoji:Boolean,
    var dataList:ArrayList<OnLineEmojiDetailBean>,
    var addCommonEmojiListener:EmojiClickListener?
):RecyclerView.Adapter<SysEmojiModelItemViewHolder>() {

    override fun onBindViewHolder(holder: SysEmojiModelItemViewHolder, position: Int) {
        holder.bind(isCommonEmoji,dataList, position,addCommonEmojiListener)
        // Applies the pending data-binding changes before layout, so a recycled cell does not
        // briefly show its previous emoji.
        holder.mBinding.executePendingBindings()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SysEmojiModelItemViewHolder {
        val binding = EmojiSysModelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SysEmojiModelItemViewHolder(binding)
    }

}
