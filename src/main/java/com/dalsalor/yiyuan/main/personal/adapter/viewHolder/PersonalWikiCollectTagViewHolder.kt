/*
 * Holds one horizontal tag item for a collected wiki entry and sets its text from the given tag
 * name.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemPersonalWikiTagBinding

class PersonalWikiCollectTagViewHolder(val binding: ItemPersonalWikiTagBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTag(tagName: String) {
        binding.tagText.text = tagName
    }
}
