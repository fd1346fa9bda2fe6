/*
 * Lists network emoji in a RecyclerView: onCreateViewHolder inflates one NetworkEmojiItemBinding
 * per row, and onBindViewHolder hands the context, the position, the matching bean and the current
 * listener to NetWorkEmojiViewHolder.bind.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.dalsalor.yiyuan.databinding.NetworkEmojiItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NetWorkEmojiViewHolder
import listener.EmojiSelectListener

class NetWorkEmojiAdapter(var context: Context, var networkEmojiList: ArrayList<NetworkEmojiBean>) : RecyclerView.Adapter<NetWorkEmojiViewHolder>() {

    /**
     * Read on each bind, so a new value reaches a row only when that row is next bound; null is
     * passed through unchanged.
     */
    var listener: EmojiSelectListener? = null

    override fun onBindViewHolder(holder: NetWorkEmojiViewHolder, position: Int) {
        holder.bind(context, position, networkEmojiList[position], listener)
    }

    override fun getItemCount(): Int {
        // The count follows networkEmojiList directly, so callers that change that list must
        // notify the adapter for rows to update.
        return networkEmojiList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetWorkEmojiViewHolder {
        val mainItemBinding =
            NetworkEmojiItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return NetWorkEmojiViewHolder(mainItemBinding)
    }
}
