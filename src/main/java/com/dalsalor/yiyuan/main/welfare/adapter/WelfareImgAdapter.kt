/*
 * Shows picture slots backed by strings and forwards add, preview and delete taps to an
 * OnImageClickListener. An empty string gives an empty slot, a URL shows that image, and the
 * upload marker shows a loading icon.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemWelfareAddImgBinding
import com.norteria.kapaiougdt00.R

class WelfareImgAdapter(imgData: ArrayList<String>) : MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemWelfareAddImgBinding>>(imgData) {

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemWelfareAddImgBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Read at tap time, so a listener set after binding still gets taps; while it is null, taps do
     * nothing.
     */
    var clickListener: OnImageClickListener? = null

    override fun bindItem(holder: MVVMBaseViewHolder<ItemWelfareAddImgBinding>, item: String) {
        // An empty string marks a slot without a picture, which the layout shows through
        // setHasImg(false).
        if (item.isNotEmpty()) {
            holder.binding.setHasImg(true)
            // "uploading" marks a picture that is still being uploaded
            if (item != "uploading") {
                holder.binding.setImgUrl(item)
            } else {
                holder.binding.imageView.setImageResource(R.drawable.ic_loading)
            }
        } else {
            holder.binding.setHasImg(false)
        }

        // adapterPosition is read when the tap happens, so the position passed on follows rows
        // that moved after binding.
        holder.binding.imageView.setOnClickListener { clickListener?.onPreviewClick(holder.adapterPosition) }

        holder.binding.addView.setOnClickListener { clickListener?.onAddClick() }

        holder.binding.deleteView.setOnClickListener { clickListener?.onDeleteClick(holder.adapterPosition) }
    }

    fun setOnImgClickListener(click: OnImageClickListener) {
        clickListener = click
    }

    interface OnImageClickListener {
        fun onAddClick()
        fun onPreviewClick(position: Int)
        fun onDeleteClick(position: Int)
    }
}
