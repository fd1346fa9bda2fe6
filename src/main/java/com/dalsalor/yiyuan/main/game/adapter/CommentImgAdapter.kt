/*
 * Shows the picture slots of a game comment, one string per slot. An empty string turns addVisible
 * off. The literal "uploading" turns it on and shows a loading drawable. Any other value turns it
 * on and is bound as the image URL. Taps go to the single ImgActionCallback set through
 * setCallback: preview and remove report the holder's position, and add reports nothing.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemCommentAddImgBinding
import com.norteria.kapaiougdt00.R

/**
 * 游戏评论图片展示适配器
 */
class CommentImgAdapter(imgData: ArrayList<String>) :
    MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemCommentAddImgBinding>>(imgData) {

    private var listener: ImgActionCallback? = null

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemCommentAddImgBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
    }

    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemCommentAddImgBinding>,
        item: String
    ) {
        if(item.isNotEmpty()) {
            holder.binding.addVisible = true
            if (item != "uploading") {
                holder.binding.imageUrl = item
            } else {
                holder.binding.pictureImage.setImageResource(R.drawable.ic_loading)
            }
        } else {
            holder.binding.addVisible = false
        }

        holder.binding.pictureImage.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so the index stays
            // current after slots are inserted or removed. It is NO_POSITION (-1) if the holder is
            // no longer attached to the adapter.
            listener?.onPreview(holder.adapterPosition)
        }

        holder.binding.placeholderIcon.setOnClickListener {
            listener?.onAdd()
        }

        holder.binding.addIcon.setOnClickListener {
            listener?.onRemove(holder.adapterPosition)
        }
    }

    fun setCallback(click: ImgActionCallback){
        this.listener = click
    }

    interface ImgActionCallback{
        fun onPreview(position: Int)
        fun onAdd()
        fun onRemove(position: Int)
    }

}
