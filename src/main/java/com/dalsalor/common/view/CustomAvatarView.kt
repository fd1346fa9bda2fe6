/*
 * Shows a user avatar with an optional frame drawn over it. When the avatar URL is null or empty,
 * a default drawable is used; otherwise the URL goes to ImageLoaders. The frame is loaded with
 * Coil and is visible only when its URL is non-empty. The avatar's width percent is smaller when a
 * frame is present.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.load
import com.dalsalor.yiyuan.databinding.CustomAvatarViewBinding
import com.norteria.kapaiougdt00.R
import z3.ImageLoaders

class CustomAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: CustomAvatarViewBinding

    init {
        binding = CustomAvatarViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateAvatar(avatarUrl: String?, avatarFrameUrl: String?) {
        if (avatarUrl.isNullOrEmpty()) {
            binding.ivAvatar.setImageResource(R.drawable.img_user_default_head)
        } else {
            ImageLoaders.loadImage(binding.ivAvatar, avatarUrl, null)
        }
        if (!avatarFrameUrl.isNullOrEmpty()) {
            binding.ivFrame.load(avatarFrameUrl)
        }

        binding.ivFrame.isVisible = !avatarFrameUrl.isNullOrEmpty()

        (binding.ivAvatar.layoutParams as LayoutParams).apply {
            // Width as a share of the constraint area: 0.90 without a frame and 0.84 with one.
            matchConstraintPercentWidth = if (avatarFrameUrl.isNullOrEmpty()) {
                0.90f
            } else {
                0.84f
            }
            // Setting the params back on the view requests a new layout, so the new percent takes
            // effect.
            binding.ivAvatar.layoutParams = this
        }
    }

    /**
     * Both URLs are empty, so this shows the default avatar, hides the frame and restores the 0.90
     * width.
     */
    fun clear() {
        updateAvatar("", "")
    }

    companion object
}
