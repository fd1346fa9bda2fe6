/*
 * Holds the full topic message header binding and adds no binding logic.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.TopicFullMessageHeaderBinding

class MessageTopFullViewHolder(var binding: TopicFullMessageHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

}
