/*
 * Shows each string of the given list as the text of one tag item view.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemGameTypeTagBinding

class GameTypeTagAdapter(data: ArrayList<String>) : MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemGameTypeTagBinding>>(data) {

    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemGameTypeTagBinding>,
        content: String,
    ) {
        holder.binding.tagLabel.text = content
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        // Inflating with attachToRoot false leaves adding the view to the RecyclerView; the parent
        // only supplies the layout params.
        return ItemGameTypeTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
