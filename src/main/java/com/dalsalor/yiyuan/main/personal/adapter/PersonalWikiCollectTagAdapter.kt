/*
 * Shows at most the first two strings of tagList, each bound to its own tag row.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiTagBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalWikiCollectTagViewHolder

class PersonalWikiCollectTagAdapter(var tagList: ArrayList<String>): RecyclerView.Adapter<PersonalWikiCollectTagViewHolder>() {

    override fun onBindViewHolder(
        holder: PersonalWikiCollectTagViewHolder,
        position: Int
    ) {
        holder.bindTag(tagList[position])
    }

    override fun getItemCount(): Int {
        // Caps the row count at two, so binding reads only indices 0 and 1; 5 tags give 2 rows, 1
        // tag gives 1, and an empty list gives none.
        if (tagList.size > 2) {
            return 2
        }
        return tagList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalWikiCollectTagViewHolder {
        val binding = ItemPersonalWikiTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalWikiCollectTagViewHolder(binding)
    }
}
