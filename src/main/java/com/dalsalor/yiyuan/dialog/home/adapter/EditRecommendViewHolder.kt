/*
 * Holds the recommend-row binding so the adapter can set its click listener and bean.
 */
package com.dalsalor.yiyuan.dialog.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemEditRecommendCommunityBinding

class EditRecommendViewHolder(val binding: ItemEditRecommendCommunityBinding) : RecyclerView.ViewHolder(binding.root)
