/*
 * Shows a sub-comment's attached images, each with a delete button that is always shown. A string
 * equal to "uploading" marks an image still being sent. Preview and delete taps are passed on as
 * adapter positions to the one listener the host sets.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemSubCommentAddImgBinding
import com.norteria.kapaiougdt00.R

class SubCommentImgAdapter(imgData: ArrayList<String>) :
    MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemSubCommentAddImgBinding>>(imgData){
    override fun bindItem(holder: MVVMBaseViewHolder<ItemSubCommentAddImgBinding>, item: String) {
        holder.binding.setShowDelete(true)
        // The "uploading" marker shows the loading drawable instead of passing the string to the
        // binding as image content.
        if (item == "uploading") {
            holder.binding.addImage.setImageResource(R.drawable.ic_loading)
        } else {
            holder.binding.setCommentContent(item)
        }

        // The position is read when the tap happens, not at bind time, so it stays correct after
        // earlier items are deleted.
        holder.binding.addImage.setOnClickListener {
            listener?.onPreviewClick(holder.adapterPosition)
        }

        holder.binding.deleteImage.setOnClickListener {
            listener?.onDeleteClick(holder.adapterPosition)
        }
    }

    @JvmField
    var listener:ClickListener? = null
    fun setListener(click: ClickListener){
        this.listener = click
    }

    interface ClickListener{
        fun onPreviewClick(position: Int)
        fun onDeleteClick(position: Int)
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemSubCommentAddImgBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
    }

}
