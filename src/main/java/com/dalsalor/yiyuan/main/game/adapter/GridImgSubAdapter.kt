/*
 * Shows a grid of image strings. Tapping an image opens ImageReaderActivity with the tapped
 * position and the whole list, so the reader can page through every image.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemImgBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity

import androidx.viewbinding.ViewBinding

class GridImgSubAdapter(dataSet: ArrayList<String>) :
    MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemImgBinding>>(dataSet) {

    /**
     * This is the same list object passed to the base adapter, so the reader gets the list this
     * grid shows.
     */
    private var images: ArrayList<String> = dataSet

    override fun bindItem(holder: MVVMBaseViewHolder<ItemImgBinding>, item: String) {
        holder.binding.item = item
        holder.binding.ivImg.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, not at bind time, so it
            // reflects where the row sits at that moment.
            ImageReaderActivity.startReader(
                context,
                holder.bindingAdapterPosition,
                images
            )
        }
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemImgBinding.inflate(LayoutInflater.from(context), parent, false)
    }

}
