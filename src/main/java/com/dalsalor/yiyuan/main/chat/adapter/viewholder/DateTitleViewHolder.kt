/*
 * Header row for the media list that writes the given, already formatted date string into its
 * label.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimMediaItemDateBinding

class DateTitleViewHolder(var binding: NimMediaItemDateBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindDate(date: String) {
        binding.dateTip.text = date
    }
}
