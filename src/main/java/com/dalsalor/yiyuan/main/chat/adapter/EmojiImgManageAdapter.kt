/*
 * Manages the collected emoji list, treating position 0 as an upload slot and every later item as
 * a collected emoji loaded with Glide. Callers can move chosen emojis up behind that slot, delete
 * selected ones, and switch edit mode, which redraws all rows so each shows its selection state.
 * bindItem chooses between the slot look and the emoji look for each row.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.ItemEmojiListMangerBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R

class EmojiImgManageAdapter(data: ArrayList<CollectEmojiBean>) :
    MVVMBaseQuickAdapter<CollectEmojiBean, MVVMBaseViewHolder<ItemEmojiListMangerBinding>>(data) {
    /**
     * Applies to every row except the first, which is always bound with edit mode off.
     */
    private var editMode = false

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemEmojiListMangerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    /**
     * Removes each given emoji, then reinserts the whole list at index 1, just after the upload
     * slot, in the given order. For example, [slot, A, B, C] with topList [C, A] becomes [slot, C,
     * A, B]. An empty list returns before any change.
     */
    fun moveTopItems(topList: ArrayList<CollectEmojiBean>) {
        if (topList.isEmpty()) {
            return
        }
        topList.forEach {
            remove(it)
        }
        addData(1, topList)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    fun removeEmojis(selectEmojiBean: ArrayList<CollectEmojiBean>) {
        selectEmojiBean.forEach {
            remove(it)
        }
    }

    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemEmojiListMangerBinding>,
        item: CollectEmojiBean
    ) {
        holder.binding.apply {
            // The slot is found by the item's index in data, not by the holder's position.
            val fistItem = data.indexOf(item) == 0
            if (fistItem) {
                this.editMode = false
                this.selected = false
                container.background = ResExpFun.getDrawableById(R.drawable.upload_emoji_empty_icon)
                ivImg.visibility = View.GONE
            } else {
                ivImg.visibility = View.VISIBLE
                container.background = ResExpFun.getDrawableById(R.drawable.shape_bg_manage_item_emoji)
                this.editMode = this@EmojiImgManageAdapter.editMode
                this.selected = item.selected
                Glide.with(root.context)
                    .asBitmap()
                    .placeholder(R.drawable.ic_loading_placeholder)
                    .error(R.drawable.ic_loading_placeholder)
                    .load(item.url)
                    .into(ivImg)
            }
        }
        holder.binding.executePendingBindings()
    }
}
