/*
 * Shows one image slot of the apply form in a RecyclerView, drawn from the slot's upload status.
 * bind picks the picture, whether the image is enabled and whether the delete icon shows, then
 * sends image and delete taps to the two constructor callbacks. loadImage draws any Glide model, a
 * drawable id or a URL, center-cropped with 4 dp rounded corners and a cross-fade.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyImageBinding
import com.dalsalor.yiyuan.enums.WelfareApplyImageStatus
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.norteria.kapaiougdt00.R

class WelfareApplyImageViewHolder(
    val binding: ItemWelfareApplyImageBinding,
    private val onImageClick: (WelfareApplyImageBean) -> Unit,
    private val onImageDelete: (WelfareApplyImageBean) -> Unit
): RecyclerView.ViewHolder(binding.root) {
    fun bind(data: WelfareApplyImageBean) {
        // An add slot shows the add icon and stays enabled. Waiting and uploading slots show a
        // loading icon with the image disabled, but only an uploading slot shows delete. A
        // finished upload loads its url.
        when(data.status) {
            WelfareApplyImageStatus.ADD_PLACEHOLDER -> {
                loadImage(R.drawable.ic_welfare_apply_image_add)
                binding.ivImage.isEnabled = true
                binding.ivDelete.visibility = View.GONE
            }

            WelfareApplyImageStatus.WAIT_UPLOAD -> {
                loadImage(R.drawable.ic_loading)
                binding.ivImage.isEnabled = false
                binding.ivDelete.visibility = View.GONE
            }

            WelfareApplyImageStatus.UPLOADING -> {
                loadImage(R.drawable.ic_loading)
                binding.ivImage.isEnabled = false
                binding.ivDelete.visibility = View.VISIBLE
            }

            WelfareApplyImageStatus.UPLOAD_SUCCESS -> {
                loadImage(data.url)
                binding.ivImage.isEnabled = true
                binding.ivDelete.visibility = View.VISIBLE
            }

            else -> {

            }
        }

        binding.ivImage.setOnClickListener {
            onImageClick(data)
        }

        binding.ivDelete.setOnClickListener {
            onImageDelete(data)
        }
    }

    fun loadImage(model: Any?) {
        val transformations = arrayOf(CenterCrop(), RoundedCorners(DimensionExt.dpToPx(4)))
        Glide.with(binding.ivImage)
            .load(model)
            .transform(*transformations)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivImage)
    }
}
