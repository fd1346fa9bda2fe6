/*
 * Holds the inflated ItemCommunityNoticeBinding so CommunityNoticeAdapter can set the notice and
 * its click handling.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityNoticeBinding

class CommunityNoticeViewHolder(val binding: ItemCommunityNoticeBinding) :
    RecyclerView.ViewHolder(binding.root)
