/*
 * Binds one published game comment in the profile list. It fills the game header through
 * bindCommentEvaluate, shows an optional picture grid, parses the comment body in a coroutine, and
 * wires clicks to the game page and the reply list, each with a tracking report. The parse Job is
 * kept as a view tag under R.id.last_job, so when a recycled view is bound again the old parse is
 * cancelled. Otherwise a slow earlier job could overwrite the new row's text. Exposure tracking is
 * posted to run after the current binding returns.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.ItemPersonalCommentBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.download.tracker.helper.ExposureHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.game.help.HtmlImageTrimmer
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCommentAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PersonalCommentViewHolder(
    var binding: ItemPersonalCommentBinding,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : RecyclerView.ViewHolder(binding.root), PersonalEvaluateBinder, BaseCommunityPicLogic {

    fun setData(dataBean: PersonalPublishCommentResult, isEndData: Boolean) {
        bindCommentEvaluate(binding.includeGameLayout, dataBean)
        // 图片处理
        val picList = dataBean.picList
        // A null or empty picList hides the grid. Otherwise the comma-separated string is split,
        // so "a.jpg,b.jpg" gives two pictures.
        if (picList != null && picList.length > 0) {
            binding.includeGameLayout.pictureGrid.root.visibility = View.VISIBLE
            val list = mutableListOf<String>()
            val split = picList.split(",")
            list.addAll(split)
            // Thumbnails use 78dp, converted to pixels for the current screen density.
            bindNormalPictures(
                binding.root.context,
                list,
                DimensionUtils.dpToPx(binding.root.context, 78),
                dataBean.publishType,
                null,
                binding.includeGameLayout.pictureGrid
            )
        } else {
            binding.includeGameLayout.pictureGrid.root.visibility = View.GONE
        }

        // 取消上一次绑定时未完成的解析任务
        (binding.root.getTag(R.id.last_job) as? Job)?.cancel()
        val newJob = lifecycleCoroutineScope.launch {
            // The order is fixed: redundant images are removed for the comment's os, the result is
            // parsed, and surrounding newlines are trimmed before the text is set.
            binding.includeGameLayout.contentText.text = HtmlImageTrimmer.trimNewlines(
                CommentParseHelper.parseComment(
                    HtmlImageTrimmer.removeRedundantImages(
                        dataBean.comment,
                        dataBean.os
                    ), dataBean.os
                )
            )
        }

        // 底部分割线
        binding.divider.visibility = if (isEndData) View.GONE else View.VISIBLE

        // 点击事件：跳转游戏，带trackData
        binding.includeGameLayout.clGame.setOnClickListener {
            // trackData is built fresh at click time, not captured during binding.
            GameInfoActivity.jumpSimple(
                binding.root.context, dataBean.gameId, trackData
            )
            // 业务日志
            GGSMD.reportProfileGameCommentClick(
                dataBean.commentId,
                dataBean.gameId,
                dataBean.gameName,
                selfString
            )
        }
        // Tapping anywhere else on the row opens the reply list for this comment.
        binding.root.setOnClickListener {
            // 跳转回复列表页，带评论ID、游戏信息
            MessageReplayActivity.startGame(
                binding.root.context,
                dataBean.commentId,
                dataBean.gameName,
                1,
                dataBean.gameId.toString(),
                true
            )
            // 业务日志
            GGSMD.reportProfileCommentDetailsClick(
                dataBean.commentId, dataBean.gameId, dataBean.gameName, selfString
            )
        }
        // 存储新Job到item根布局
        binding.root.setTag(R.id.last_job, newJob)

        // The position is read when the posted block runs, so a row at position 3 gets the id
        // "PersonalCommentAdapter3".
        binding.root.post {
            val data = trackData
            val componentId = PersonalCommentAdapter::class.java.simpleName + bindingAdapterPosition
            ExposureHelper.trackExposure(binding.root, data, componentId, dataBean.gameId, dataBean.gameName, dataBean.gameOs)
        }
    }

    /**
     * Each read creates a new TrackData with defaults, and no instance is shared between calls.
     */
    private val trackData: TrackData
        get() {
            return TrackData.create().withDefaults()
        }

    private val selfString: String
        get() {
            // Outside PersonalCenterActivity this falls back to an empty string for the reports.
            return (binding.root.context as? PersonalCenterActivity)?.selfString() ?: ""
        }


}
