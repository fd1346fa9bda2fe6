/*
 * Binds one past topic row and opens its detail screen on tap. bind sets the formatted publish
 * time, the bean and the image, then installs a click listener. The listener calls the companion's
 * onItemClick, which reports the click and then starts TopicHistoryDetailActivity with track data
 * built from the bean.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.TopicHistoryBean
import com.dalsalor.yiyuan.databinding.ItemTopicHistoryBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.TopicHistoryDetailActivity
import com.dalsalor.yiyuan.utils.DateUtils
import com.dalsalor.yiyuan.utils.extension.loadImage

class GameTopicHistoryViewHolder(val binding: ItemTopicHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(topicBean: TopicHistoryBean) {
        binding.createTime=DateUtils.formatTime(topicBean.publishTime)
        binding.topicHistory=topicBean
        binding.ivTopicImg.loadImage(topicBean.pic)
        // The listener is set again on every bind, so a recycled holder opens the bean it
        // currently shows.
        itemView.setOnClickListener { onItemClick(topicBean, this, it) }
    }

    companion object {
        //  点击
        private fun onItemClick(bean: TopicHistoryBean, holder: GameTopicHistoryViewHolder, view: View) {
            GGSMD.reportPreviousReviewClick(
                1,
                bean.type,
                bean.id,
                bean.title,
                bean.columnId
            )
            // The index is read from the holder when the tap happens, not when the row is bound.
            val trackData = TrackData.create()
                .withName(bean.title)
                .withId(bean.id)
                .withIndex(holder.position)
                .withType(bean.type)
            TopicHistoryDetailActivity.start(
                holder.binding.root.context,
                bean.id,
                trackData
            )
        }
    }
}
