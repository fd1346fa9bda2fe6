/*
 * Holds the placeholder layout for empty top slots; the adapter binds no data to it.
 */
package com.dalsalor.yiyuan.dialog.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemEditTopPlaceholderBinding

class EditTopPlaceHolderViewHolder(private val binding: ItemEditTopPlaceholderBinding) : RecyclerView.ViewHolder(binding.root)
