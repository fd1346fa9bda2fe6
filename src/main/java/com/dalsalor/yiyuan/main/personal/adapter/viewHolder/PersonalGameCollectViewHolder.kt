/*
 * Binds one collected game review. bindGameCollect fills the shared layout, a picture grid appears
 * only when the review has pictures, and the comment HTML is parsed in a coroutine and written
 * into contentText. The running parse Job is stored in the root view's tag under last_job, so the
 * next bind of this recycled view cancels the old Job before it can overwrite newer text. A tap on
 * the row opens the reply screen for the review's comment and sends an analytics event.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.personal.PersonalGameCollectBean
import com.dalsalor.yiyuan.databinding.ItemPersonalGameCollectLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.game.help.HtmlImageTrimmer
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PersonalGameCollectViewHolder(
    private val binding: ItemPersonalGameCollectLayoutBinding,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
) : RecyclerView.ViewHolder(binding.root), PersonalEvaluateBinder, BaseCommunityPicLogic {

    /**
     * Gives the coroutine in setData access to the same binding the holder was built with.
     */
    fun getBinding(): ItemPersonalGameCollectLayoutBinding = binding

    fun setData(bean: PersonalGameCollectBean, isGone: Boolean) {
        bindGameCollect(binding.includeCollectGameLayout, bean)
        // A picList made only of spaces is not empty, so it still goes to the grid. In the other
        // case the grid is hidden so a recycled row does not show the previous item's pictures.
        if (!bean.picList.isNullOrEmpty()) {
            binding.includeCollectGameLayout.pictureGrid.root.visibility = View.VISIBLE
            val picList = ArrayList<String>()
            picList.addAll(bean.picList.split(","))
            // Review thumbnails use 78 dp converted to pixels.
            val size = DimensionUtils.dpToPx(binding.root.context, 78)
            bindNormalPictures(
                binding.root.context,
                picList,
                size,
                bean.publishType,
                null,
                binding.includeCollectGameLayout.pictureGrid
            )
        } else {
            binding.includeCollectGameLayout.pictureGrid.root.visibility = View.GONE
        }

        // cancel the parse job left over from an earlier bind of this view
        (binding.root.getTag(R.id.last_job) as? Job)?.cancel()
        // Runs in the lifecycle scope, so the parse is also cancelled when that lifecycle ends.
        // Redundant images are removed from bean.comment first, then the result is parsed, and
        // both steps use bean.os.
        val job = lifecycleCoroutineScope.launch {
            getBinding().includeCollectGameLayout.contentText.text =
                CommentParseHelper.parseComment(
                    HtmlImageTrimmer.removeRedundantImages(bean.comment, bean.os),
                    bean.os
                )
        }
        // The tag is written only after launch returns, so the next setData call finds and cancels
        // this Job.
        binding.root.setTag(R.id.last_job, job)

        if (isGone) {
            binding.itemView.visibility = View.GONE
        } else {
            binding.itemView.visibility = View.VISIBLE
        }

        binding.root.setOnClickListener {
            MessageReplayActivity.startGame(
                binding.root.context,
                bean.commentId,
                bean.gameName,
                1,
                bean.gameId.toString(),
                true
            )
            // The click is reported with the category label "游戏评价", with the comment id and game
            // name identifying the card.
            AnalyticsEvents.trackProfileCollectEnterCardClick(
                "游戏评价",
                bean.commentId.toString(),
                bean.commentId.toString(),
                bean.gameName,
                selfString()
            )
        }

    }

    private fun selfString(): String {
        return (binding.root.context as? PersonalCenterActivity)?.selfString() ?: ""
    }
}
