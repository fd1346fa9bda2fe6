/*
 * Builds and binds the view for one video banner, and controls playback of its video view. bind
 * stores the bean in bannerData, so playVideo and pauseVideo, which take no arguments, act on the
 * current banner. Both do nothing before the first bind or when the bean is not a video banner.
 * Clicks on the game group and a posted exposure report share buildTrackData, which returns
 * tracking data only under RecommendFragment. release frees the video view and detaches the root
 * from its parent.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.LayoutInflater
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.view.View
import android.view.ViewGroup

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoNewBannerBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment

import app.callback3.BannerHolder

class VideoBannerViewHolder(parent: ViewGroup) : BannerHolder {
    
    private val binding = ItemRecommendVideoNewBannerBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
    
    /**
     * Null until the first bind, and replaced on every bind. pauseVideo and playVideo read it to
     * decide whether to touch the video view.
     */
    private var bannerData: RecomTopResult.BannerListBean? = null
    
    override fun getView(): View {
        return binding.root
    }
    
    override fun bind(data: RecomTopResult.BannerListBean, recommendListAdapter: RecommendListAdapter, position: Int) {
        bannerData = data
        binding.setBannerData(data)
        bindGameSuffix(binding.tvGameNameSuffix, data.gameNameSuffix)
        binding.clGameGroup.setOnClickListener {
            onBannerClick(data, this, position, recommendListAdapter)
        }
        // The lambda parameter shadows the field but holds the same bean. Only video banners get a
        // thumbnail, from versionLimitVideoImg, so for any other bean the video view keeps the
        // thumb from an earlier bind.
        data.let { bannerData ->
            if (bannerData.isVideoBanner) {
                // 设置封面图片
                binding.videoView.setThumb(bannerData.versionLimitVideoImg)
            }
        }
        // 曝光上报
        binding.root.post {
            // This runs after bind returns. The data and position are the ones captured in this
            // bind, even if the holder is rebound before the runnable runs.
            reportExposure(this, data, position)
        }
    }
    
    override fun release() {
        // The video view is released first, and then the root is removed from its container. A
        // root with no parent is left as it is.
        binding.videoView.release()
        // 从父容器中移除
        val parent = binding.root.parent
        // parent is a ViewParent, which need not be a ViewGroup, so the type check guards the
        // removeView call.
        if (parent != null && parent is ViewGroup) {
            parent.removeView(binding.root)
        }
    }
    
    /**
     * 暂停视频播放
     */
    override fun pauseVideo() {
        bannerData?.let { data ->
            if (data.isVideoBanner) {
                binding.videoView.pause()
            }
        }
    }
    
    /**
     * 播放视频
     */
    override fun playVideo() {
        bannerData?.let { data ->
            if (data.isVideoBanner && !binding.videoView.isPlaying()) {
                binding.videoView.startVideo(data.versionLimitVideo)
            }
        }
    }

    /**
     * The track values are cast to String? before the fragment check, so a non-null value of
     * another type throws ClassCastException even when null would be returned.
     */
    private fun buildTrackData(
        view: View,
        data: RecomTopResult.BannerListBean,
        position: Int
    ): TrackData? {
        val rootClass =
            TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val tabId =
            TrackHelper.findTrackValue(view, "load_source_1_id") as String?

        return if (TrackSourceHelper.getRootViewClass(view) == RecommendFragment::class.java) {
            TrackData.create()
                .withDefaults()
                .withName(data.title)
                .withId(data.id.toString())
                .withIndex(position)
                .withTabTitle(rootClass)
                .withTabId(tabId)
        } else {
            null
        }
    }

    companion object {
        private fun onBannerClick(bean: RecomTopResult.BannerListBean,
                                  holder: VideoBannerViewHolder,
                                  position: Int,
                                  recommendListAdapter: RecommendListAdapter) {
            GGSMD.reportBannerClick(bean)
            val trackData = holder.buildTrackData(holder.binding.root, bean, position)
            // The click still opens the link when trackData is null.
            recommendListAdapter.openLinkWithGrowing(
                bean.linkType, bean.jumpUrl, bean.subjectType,
                GrowingData.generateBannerData("" + bean.id, bean.title),
                trackData
            )
        }

        private fun reportExposure(holder: VideoBannerViewHolder, bean: RecomTopResult.BannerListBean, position: Int) {
            val trackData = holder.buildTrackData(holder.binding.root, bean, position)
            if (trackData != null) {
                // Game fields are filled only for linkType 2. For example, a bean with linkType 2
                // sends jumpUrl as the package name, and any other linkType sends null for all
                // three.
                val packageName = if (bean.linkType == 2) bean.jumpUrl else null
                val gameName = if (bean.linkType == 2) bean.gamename else null
                val gameOs = if (bean.linkType == 2) bean.gameOs else null

                TrackHelper.trackExposure(
                    holder.binding.root,
                    trackData,
                    null,
                    packageName,
                    gameName,
                    gameOs
                )
            }
        }
    }
}
