/*
 * Picks a tint from an image by loading imgUrl with hardware bitmaps turned off, so Palette can
 * read its pixels, and returning the RGB of the dark vibrant swatch. It returns defaultColor when
 * the load gives no bitmap or there is no such swatch.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.drawable.BitmapDrawable
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import coil.imageLoader
import coil.request.ImageRequest

private suspend fun GameInfoBannerFragment.getTune(
    imgUrl: String,
    defaultColor: Int
): Int =
    requireContext().imageLoader.execute(
        ImageRequest.Builder(requireContext())
            .allowHardware(false)
            .data(imgUrl)
            .build()
    ).drawable?.let { it as? BitmapDrawable }?.bitmap?.let { bitmap ->
        Palette.from(bitmap).generate().getSwatchForTarget(Target.DARK_VIBRANT)?.rgb
    } ?: defaultColor
