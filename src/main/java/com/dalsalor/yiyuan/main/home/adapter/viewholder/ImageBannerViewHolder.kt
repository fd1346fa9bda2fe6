/*
 * Builds and binds the view for one image banner in the recommend list, and wires click and
 * exposure tracking for it. bind sets the banner on the data binding and the game name suffix,
 * attaches a click handler to the label container, and posts an exposure report onto the root
 * view. The click path and the exposure path both get their tracking data from buildTrackData,
 * which returns null unless the root view resolves to RecommendFragment. With null, a click still
 * opens the link, but no exposure is reported. release has no work here.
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
import com.dalsalor.yiyuan.databinding.ItemRecommendImageNewBannerBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment

import app.callback3.BannerHolder

class ImageBannerViewHolder(parent: ViewGroup) : BannerHolder {

    /**
     * attachToParent is false, so the code that receives getView() must add the root to a
     * container itself.
     */
    private val binding = ItemRecommendImageNewBannerBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )

    override fun getView(): View {
        return binding.root
    }

    override fun bind(data: RecomTopResult.BannerListBean, recommendListAdapter: RecommendListAdapter, position: Int) {
        binding.setBanner(data)
        bindGameSuffix(binding.nameSuffixView, data.gameNameSuffix)
        // The listener captures data and position from this bind call, and each later bind
        // replaces it, so a click uses the bean most recently bound.
        binding.labelContainer.setOnClickListener {
            onBannerClick(data, this, position, recommendListAdapter)
        }
        // Deferred with post, so the tracking lookups that start from the root view run later on
        // the UI thread, not during bind.
        binding.root.post {
            trackExposure(this, data, position)
        }
    }

    override fun release() {
    }

    /**
     * The source name and id are read and cast to String? before the fragment check. A non-null
     * value of another type throws ClassCastException, even when the result would have been null.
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
            // The index is the position passed to bind, so the click and the exposure for the same
            // slot report the same index.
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
        /**
         * The click is reported through GGSMD before the link opens. The growing data id is built
         * by string concatenation, so an id of 15 becomes "15".
         */
        private fun onBannerClick(bean: RecomTopResult.BannerListBean,
                                  holder: ImageBannerViewHolder,
                                  position: Int,
                                  recommendListAdapter: RecommendListAdapter) {
            GGSMD.reportBannerClick(bean)
            val trackData = holder.buildTrackData(holder.binding.root, bean, position)
            recommendListAdapter.openLinkWithGrowing(
                bean.linkType, bean.jumpUrl, bean.subjectType,
                GrowingData.generateBannerData("" + bean.id, bean.title),
                trackData
            )
        }

        private fun trackExposure(holder: ImageBannerViewHolder, bean: RecomTopResult.BannerListBean, position: Int) {
            val trackData = holder.buildTrackData(holder.binding.root, bean, position)
            if (trackData != null) {
                // Game fields are sent only when linkType is 2. For example, jumpUrl goes out as
                // the package name for linkType 2, and null goes out for any other linkType.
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
