/*
 * Shows one community post card in a game's welfare section. bind fills the data-binding
 * variables, sets the tap handler and passes the usable screen width to setImgList. setImgList
 * then hides the image area, loads a single image with Glide, or builds a three-column grid backed
 * by GameInfoCommentImgAdapter. Taps go through the companion's onItemClick, which reads trackData
 * from the holder.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding
import com.dalsalor.yiyuan.databinding.ItemGameCommunityContentBinding
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.GameInfoCommentImgAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.bumptech.glide.Glide

class GameCommunityCommentViewHolder(var binding: ItemGameCommunityContentBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Opens the detail page only when communityComment and its commentId are both present, but
         * reports the click every time; a null dataBean sends the game id as the text "null",
         * because toString is called on null.
         */
        private fun onItemClick(
            holder: GameCommunityCommentViewHolder,
            bean: GameWelfareCommunityBean,
            dataBean: GameInfoResult.DataBean?,
            view: View
        ) {
            val data = holder.trackData
            bean.communityComment?.let { post ->
                post.commentId?.let {
                    CommunityDetailActivity.openFromUrl(holder.itemView.context, it, data)
                }
            }
            GGSMD.reportGameActivityPostClick(
                dataBean?.gameId.toString(),
                dataBean?.gameName,
                bean.activityType.toString(),
                bean.communityComment?.commentId,
                bean.id,
            )
        }
    }

    fun bind(bean: GameWelfareCommunityBean?, dataBean: GameInfoResult.DataBean?, showSeparator: Boolean) {
        // Returning early leaves a recycled holder showing whatever the previous bind set.
        if (bean == null) {
            return
        }

        binding.communityComment = bean.communityComment
        binding.showSeparator = showSeparator

        binding.root.setOnClickListener {
            onItemClick(this, bean, dataBean, it)
        }


        // Screen width minus 28dp: a 1080px screen at density 3 gives 1080 - 84 = 996px, which
        // GameInfoCommentImgViewHolder later splits into three tiles.
        val totalWidth = DimensionUtils.getScreenWidth(binding.root.context) -
                DimensionUtils.dpToPx(binding.root.context, 16 + 12)




        setImgList(bean.communityComment?.imgList, binding.includeArticlePic, totalWidth)
    }

    fun setImgList(list: List<String>?, imgBinding: GameInfoCommentImgBinding, totalWidth: Int) {
        if (list.isNullOrEmpty()) {
            imgBinding.cardviewIvList.isVisible = false
            return
        }

        imgBinding.cardviewIvList.isVisible = true
        // One image selects the single-image layout, more than three images set showMore, and text
        // shows the total count.
        imgBinding.setSingleImage(list.size == 1)
        imgBinding.showMore = list.size > 3
        imgBinding.text = list.size.toString()
        if (list.size > 1) {
            val bindList = arrayListOf<String>().apply {
                addAll(list)
            }
            val adapter = GameInfoCommentImgAdapter(bindList, totalWidth)

            imgBinding.recyclerView.apply {
                val spanCount = 3
                val spaceDpSize = 4
                val spacePx = DimensionExt.instance.dpToPx(spaceDpSize)
                layoutManager = GridLayoutManager(
                    context,
                    spanCount
                )
                this.adapter = adapter
                // Left inset is column × spacing / 3, and bottom inset is the spacing except on
                // the last row. With 5 images and 12px spacing, (5 - 1) / 3 = 1 puts positions 3
                // and 4 in the last row, and position 2 gets an 8px left inset.
                addItemDecorationCallbacks { position, count, rect ->
                    val colum = position % spanCount
                    // no bottom spacing on the last row
                    val isLastRow = (count - 1) / spanCount == position / spanCount
                    rect.set((colum * spacePx) / spanCount, 0, 0, if (isLastRow) 0 else spacePx)
                }
            }
        } else if (list.size > 0){
            Glide.with(binding.root.context)
                .load(list[0])
                .into(imgBinding.imageView)
        }
    }

    /**
     * A new TrackData is made on every read, with the class's simple name as both arguments.
     */
    val trackData: TrackData
        get() {
            return TrackData.create(GameCommunityCommentViewHolder::class.java.simpleName,
                GameCommunityCommentViewHolder::class.java.simpleName
            )
        }
}
