/*
 * Builds one banner page from an inflated binding and binds the bean through data binding. A click
 * reports the banner, opens its link through the adapter with growing and tracking data, and for
 * game links with a URL also notifies the banner post helper. After binding, an exposure report is
 * posted. When versionLimitImage is set, a Palette from that bitmap colours a top-to-bottom
 * gradient behind the banner, with fixed colours as the fallback. Tracking data exists only when
 * the root view resolves to RecommendFragment; elsewhere clicks pass null and exposure is skipped.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.drawable.Drawable
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import app.callback3.BannerHolder
import color.ColorMaskUtils
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemRecommendImageBannerBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.helper.RecommendBannerPostHelper
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R
import z3.PaletteTarget

class BannerImageViewHolder(parent: ViewGroup) : BannerHolder {
    val binding: ItemRecommendImageBannerBinding =
        ItemRecommendImageBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bind(
        data: RecomTopResult.BannerListBean,
        recommendListAdapter: RecommendListAdapter,
        position: Int
    ) {
        binding.banner = data
        // The listener captures this bind's data and position, so rebinding replaces it with the
        // new values.
        binding.typeRoot.setOnClickListener(View.OnClickListener {
            //上报
            GGSMD.reportHomeBannerClick(data)
            val trackData = buildTrackData(binding.root, data, position)
            recommendListAdapter.openLinkWithGrowing(
                data.linkType,
                data.jumpUrl,
                data.subjectType,
                GrowingData.generateBannerData("" + data.id, data.title),
                trackData
            )
            // The helper runs only for game links (linkType 2) with a non-empty jumpUrl, after the
            // link has been opened.
            if (data.linkType == 2 && StringUtils.isNotEmpty(data.jumpUrl)) {
                RecommendBannerPostHelper.onBannerClick(data.id, data.gameId.toString())
            }
        })
        binding.root.post {
            reportExposure(this, data, position)
        }
        // When the image is empty, no load starts and bannerFather's background is left unchanged.
        if (StringUtils.isNotEmpty(data.versionLimitImage)){
            Glide.with(binding.backgroundBlur).asBitmap().load(data.versionLimitImage).into(PaletteTarget{
                bm,palette->
                binding.bannerFather.background = generateGradientMask(palette)
            })
        }
        // Applies the banner binding now rather than on the next frame.
        binding.executePendingBindings()
    }

    private fun buildTrackData(view: View,data: RecomTopResult.BannerListBean, position: Int): TrackData? {
        val firstSource = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val tabId = TrackHelper.findTrackValue(view, "load_source_1_id") as String?
        if (TrackSourceHelper.getRootViewClass(view) != RecommendFragment::class.java){
            return null
        }
        return TrackData.create()
            .withDefaults()
            .withName(data.title)
            .withId(data.id.toString())
            .withIndex(position)
            .withTabTitle(firstSource)
            .withTabId(tabId)
    }

    override fun getView(): View {
        return binding.root
    }

    override fun release() {

    }

    // Builds a top-to-bottom gradient from the palette's muted swatch, or the default gradient without one.
    private fun generateGradientMask(palette: Palette?): Drawable {
        // A null palette or a palette without a muted swatch both fall back to the default
        // gradient.
        val swatch = palette?.mutedSwatch
        return if (swatch != null) {
            val raw = swatch.rgb
            // Saturation maps s to 60 + 0.4s (50 gives 80) and value maps v to 20 + 0.3v (100
            // gives 50), which narrows both toward fixed floors.
            val adjusted = ColorMaskUtils.applyMask(
                color = raw,
                saturationEditor = {60 + it * 0.4f},
                valueEditor = {20 + it * 0.3f}
            )

            // The top colour has alpha 1 of 255, so the gradient fades from nearly transparent
            // into the opaque adjusted colour at the bottom.
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ColorUtils.setAlphaComponent(adjusted, 1),
                    adjusted
                )
            )
        } else {
            createDefaultGradient()
        }
    }
    private fun createDefaultGradient(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ResExpFun.getColorById(R.color.color_0016151a),
                ResExpFun.getColorById(R.color.color_09090a)
            )
        )
    }
    companion object{
    /**
     * Skipped when buildTrackData returns null. The element id is null, and the URL, game name and
     * OS are passed only for linkType 2.
     */
    fun reportExposure(holder: BannerImageViewHolder,data: RecomTopResult.BannerListBean, position: Int){
                val trackData = holder.buildTrackData(holder.binding.root, data, position)
                if (trackData != null) {
                    TrackHelper.trackExposure(
                        holder.binding.root,
                        trackData,
                        null,
                        if (data.linkType == 2) data.jumpUrl else null,
                        if (data.linkType == 2) data.gamename else null,
                        if (data.linkType == 2) data.gameOs else null
                    )
            }
        }
    }

}
