/*
 * Binds one recommendation banner to an inflated item holding a video player and serves it to a
 * banner host through getView, bind, playVideo, resumeVideo and release. bind stores the banner
 * that playVideo and resumeVideo later read, so both do nothing before the first bind or for a
 * non-video banner. A click reports the banner and opens its link through the list adapter.
 * Exposure tracking runs after a post, and the palette of the banner image colors the frame
 * background.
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
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoBannerBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.ScreenInfoHelper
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

class BannerVideoViewHolder(parent: ViewGroup): BannerHolder {
    val viewBinding = ItemRecommendVideoBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    /**
     * Last bound banner, or null until bind runs.
     */
    var banner: RecomTopResult.BannerListBean? = null

    init {
        val player = viewBinding.videoView
    }

    override fun getView(): View {
        return viewBinding.root
    }

    fun resumeVideo() {
        banner?.let {
            if (it.isVideoBanner()) {
                viewBinding.videoView.resume()
            }
        }

    }

    override fun release() {
        // After stopping the player, the root is detached from any parent, because a view that
        // still has a parent cannot be added to another container.
        viewBinding.videoView.release()
        if (viewBinding.root.parent != null && viewBinding.root.parent is ViewGroup) {
            (viewBinding.root.parent as ViewGroup).removeView(viewBinding.root)
        }
    }

    override fun bind(data: RecomTopResult.BannerListBean, recommendListAdapter: RecommendListAdapter, position: Int) {
        this.banner = data
        viewBinding.setBannerBean(data)

        // A click reports the banner, builds tracking data, and opens the link through the
        // adapter. Tracking data is null outside RecommendFragment. For linkType 2 with a valid
        // jumpUrl, the click also posts a banner click with the gameId as a string.
        viewBinding.constraintContent.setOnClickListener {
            GGSMD.reportHomeBannerClick(data)
            // 获取埋点数据
            val trackData = createTrackData(viewBinding.root, data, position)
            // 执行跳转
            recommendListAdapter.openLinkWithGrowing(
                data.linkType,
                data.jumpUrl,
                data.subjectType,
                GrowingData.generateBannerData("" + data.id, data.title),
                trackData
            )

            // 跳转后的统计上报
            if (data.linkType == 2 && StringUtils.isValidUrl(data.jumpUrl)) {
                RecommendBannerPostHelper.onBannerClick(data.id, data.gameId.toString())
            }
        }

        banner?.let {
            if (it.isVideoBanner()) {
                viewBinding.videoView.setThumb(it.versionLimitVideoImg)
            }
        }

        // The post lets the lookup run after this bind returns. When createTrackData gives null,
        // nothing is tracked. The jump URL, game name and OS are passed only for linkType 2.
        viewBinding.root.post {
            val trackData = createTrackData(viewBinding.root, data, position) ?: return@post
            ScreenInfoHelper.trackClick(
                viewBinding.root,
                trackData,
                null,
                if (data.linkType == 2) data.jumpUrl else null,
                if (data.linkType == 2) data.gamename else null,
                if (data.linkType == 2) data.gameOs else null
            )
        }

        // Only a valid image URL is loaded, so an invalid one leaves the background unchanged.
        if (StringUtils.isValidUrl(data.versionLimitVideoImg)) {
            Glide.with(viewBinding.frameLayout)
                .asBitmap()
                .load(data.versionLimitVideoImg)
                .into(PaletteTarget { _, palette ->
                    viewBinding.frameLayout.background = maskDrawableFor(palette)
                })
        }
    }

    override fun playVideo() {
        val banner = banner
        if (banner != null && banner.isVideoBanner()) {
            // Calls while the video is playing are skipped, so playback is not restarted.
            if (!viewBinding.videoView.isPlaying()) {
                viewBinding.videoView.startVideo(banner.versionLimitVideo)
            }
        }
    }

    /**
     * Reads the first load-source name and id from the view tree, each expected to be a String or
     * null. These become the tab title and id, alongside the banner's title, id and list index.
     * The data is returned only when the root view belongs to RecommendFragment, otherwise null.
     */
    private fun createTrackData(view: View, data: RecomTopResult.BannerListBean, index: Int) : TrackData? {
        val firstSourceName = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val firstSourceId = TrackHelper.findTrackValue(view, "load_source_1_id") as String?
        return if (TrackSourceHelper.getRootViewClass(view) == RecommendFragment::class.java) {
            TrackData.create()
                .withDefaults()
                .withName(data.title)
                .withId(data.id.toString())
                .withIndex(index)
                .withTabTitle(firstSourceName)
                .withTabId(firstSourceId)
        } else {
            null
        }
    }

    private fun maskDrawableFor(palette: Palette?): Drawable {
        val mutedSwatch = palette?.mutedSwatch
        return if(mutedSwatch != null){
            // Worked example: an input of 50 becomes 50 × 0.4 + 60 = 80 for saturation and 50 ×
            // 0.3 + 20 = 35 for value.
            val maskColor = ColorMaskUtils.applyMask(mutedSwatch.rgb,
                saturationEditor = { hsv -> hsv * 0.4f + 60 },
                valueEditor = { hsv -> hsv * 0.3f + 20 })
            // Fades from the mask color at alpha 1 of 255 at the top to the full mask color at the
            // bottom.
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(ColorUtils.setAlphaComponent(maskColor, 1), maskColor)
            )
        }else{
            // Used when the palette is null or has no muted swatch.
            defaultMaskDrawable()
        }
    }

    private fun defaultMaskDrawable(): Drawable{
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(ResExpFun.getColorById(R.color.color_0016151a), ResExpFun.getColorById(R.color.color_09090a))
        )
    }
}
