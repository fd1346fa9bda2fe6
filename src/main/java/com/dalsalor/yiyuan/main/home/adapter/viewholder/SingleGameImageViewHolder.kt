/*
 * Shows one game card with an image, taken from the first entry of gameImageCardList, sets up
 * launching through CloudLauncher and reports exposure. The flow matches the video holder, but
 * there is no playback state: bind loads the image through GlideErrorLoadEngine, and a posted task
 * builds TrackData and reports it under a key made of the class name and the adapter position.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import androidx.recyclerview.widget.RecyclerView
import callback.CloudLauncher
import callback.TrackCallback as GioListener
import com.dalsalor.yiyuan.bean.details.GameImageCardListBean
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemOneGameAllImageBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.GlideErrorLoadEngine

class SingleGameImageViewHolder(mBind: ItemOneGameAllImageBinding) :
    RecyclerView.ViewHolder(mBind.root) {
    var binding = mBind


    fun bind(recommendResultBean: RecommendResultBean, gioListener: GioListener?) {
        CloudLauncher.launch(binding.root,recommendResultBean,gioListener)
        // This is null when the list is null or empty; no image is loaded then, and the exposure
        // carries null game fields.
        val imageDataModel =recommendResultBean.gameImageCardList?.getOrNull(0)
        recommendResultBean.gameImageCardList?.getOrNull(0)?.let {
            binding.setItem(it)
            GlideErrorLoadEngine.instance.loadScaledHeight(itemView.context,it.cardImg,1,binding.actImg)
        }

        // The report runs after binding, so the key uses the adapter position at that time, which
        // is -1 if the holder has lost its position.
        binding.root.post {
            trackClick(this,recommendResultBean,imageDataModel)
        }
    }

    companion object {
        /**
         * Despite the name, this reports an exposure, e.g. under key "SingleGameImageViewHolder0"
         * at position 0.
         */
        private fun trackClick(
            holder: SingleGameImageViewHolder,
            recommendResultBean: RecommendResultBean,
            bean: GameImageCardListBean?,
        ) {
            // 1. 构建推荐位数据
            val trackData =
                holder.buildTrackData(holder.itemView, recommendResultBean)

            // 2. 上报点击（使用实际 bindingAdapterPosition）
            TrackHelper.trackExposure(
                holder.binding.root,
                trackData,
                SingleGameImageViewHolder::class.java.simpleName + holder.bindingAdapterPosition,
                bean?.gameId,
                bean?.gameName,
                bean?.gameOs,
            )
        }
    }


    private fun buildTrackData(
        view: View,
        data: RecommendResultBean,
    ): TrackData {
        // Null values are passed on as null rather than defaulted to ""; a non-null value that is
        // not a String would throw on the cast.
        val sourceName = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val tabId = TrackHelper.findTrackValue(view, "load_source_1_id") as String?

        return TrackData.create()
            .withDefaults()
            .withName(data.title)
            .withId(data.keyId.toString())
            .withIndex(0)
            .withType(data.type.toString())
            .withTabTitle(sourceName)
            .withTabId(tabId)
    }
}
