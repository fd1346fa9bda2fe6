/*
 * Shows one game card with a video, taken from the first entry of gameImageCardList, sets up
 * launching through CloudLauncher and reports exposure. bind stores the card's video URL. Code
 * outside this class calls startPlay and stopVideo to start or release the player, and startPlay
 * does nothing until bind has set a non-empty URL. Exposure is reported from a posted task, so the
 * position key is read after binding has finished.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import androidx.recyclerview.widget.RecyclerView
import callback.CloudLauncher
import callback.TrackCallback as GioListener
import com.dalsalor.yiyuan.bean.details.GameImageCardListBean
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemOneGameAllVideoBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.StringUtils

class SingleGameFullVideoViewHolder(mBind: ItemOneGameAllVideoBinding) :
    RecyclerView.ViewHolder(mBind.root) {
    var binding = mBind

    /**
     * bind resets this to "" each time, so a recycled holder whose new data has no card cannot
     * replay the previous card's video.
     */
    var videoUrl="";

    fun stopVideo() {
        binding.videoView.release()
    }


    fun startPlay() {
        // Skips when the player is already playing or no URL is set, so repeated calls do not
        // restart playback.
        if (!binding.videoView.isPlaying() && StringUtils.isNotEmpty(videoUrl)){
            binding.videoView.startVideo(videoUrl)
        }

    }

    private fun buildTrackData(
        view: View,
        data: RecommendResultBean,
    ): TrackData {
        // A null value stays null and is passed as is to withTabTitle and withTabId; a non-null
        // value that is not a String would throw on the cast.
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

    fun bind(recommendResultBean: RecommendResultBean, gioListener: GioListener?) {
        CloudLauncher.launch(binding.root,recommendResultBean,gioListener)
        // This is null when the list is null or empty; the thumbnail, item and URL are then left
        // unset, and the exposure carries null game fields.
        val imageDataModel =recommendResultBean.gameImageCardList?.getOrNull(0)
        videoUrl = ""
        recommendResultBean.gameImageCardList?.getOrNull(0)?.let {
            binding.setItem(it)
            binding.videoView.setThumb(it.cardVideoImg)
            videoUrl = it.cardVideo
        }
        // Posting defers the report until the current binding pass is over. If the holder has lost
        // its position by then, bindingAdapterPosition is RecyclerView.NO_POSITION (-1).
        binding.root.post {
            trackClick( this,recommendResultBean,imageDataModel)
        }
    }

    companion object {
        /**
         * Despite the name, this reports an exposure. The key is the class's simple name followed
         * by the position, e.g. "SingleGameFullVideoViewHolder3" at position 3.
         */
        private fun trackClick(
            holder: SingleGameFullVideoViewHolder,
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
                SingleGameFullVideoViewHolder::class.java.simpleName + holder.bindingAdapterPosition,
                bean?.gameId,
                bean?.gameName,
                bean?.gameOs,
            )
        }
    }

}
