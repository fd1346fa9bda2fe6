/*
 * Sizes the picture area from the first picture's real shape. It suspends while the image loader
 * fetches that picture, then sets the image's dimension ratio on the picture root.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.constraintlayout.widget.ConstraintSet
import coil.imageLoader
import coil.request.ImageRequest

internal suspend fun CommunityDetailContentFragment.loadPicRatio(picList: MutableList<String>) {
    // Nothing changes when the list is empty or when loading yields no drawable.
    val coilPic = picList.firstOrNull() ?: return
    val picDrawable = requireContext().imageLoader.execute(ImageRequest.Builder(requireContext()).data(coilPic).build())
        .drawable
        ?: return
    // Portrait pictures get the taller ratio
    val ratioRule = if (picDrawable.intrinsicWidth < picDrawable.intrinsicHeight) {
        // For example, a 1080 by 1920 picture is narrower than it is tall, so it takes 360:420.
        RATIO_RULE_2
    } else {
        RATIO_RULE_1
    }
    ConstraintSet().apply {
        // Cloning first keeps the root's other constraints, so only the ratio changes.
        clone(mBinding.picRoot)
        setDimensionRatio(mBinding.picImage.id, ratioRule)
        applyTo(mBinding.picRoot)
    }
}

internal const val RATIO_RULE_1 = "360:280"
internal const val RATIO_RULE_2 = "360:420"
