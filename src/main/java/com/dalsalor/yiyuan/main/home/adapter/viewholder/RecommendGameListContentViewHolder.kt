/*
 * Binds one game row inside a recommended game-list card. The bean's drawInfo flags needTop and
 * needBottom pick rounded corners and margins, so that stacked rows can read as one card. bind
 * updates the shared RecommendGameCardBinder's position, then sets margins and the background. It
 * then lets the binder fill the game views and click handling, and finally registers exposure
 * using track values looked up from the view tree.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import callback.TrackCallback as GioListener
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListContentBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.helper.RecommendGameCardBinder
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R

class RecommendGameListContentViewHolder(
    private val binding: ItemRecommendGameListContentBinding,
    private val gioListener: GioListener
) : RecyclerView.ViewHolder(
    binding.root
) {

    /**
     * Lazy, so it is made on first bind and reused for every later item this holder shows; each
     * bind gives it that item's bindingAdapterPosition.
     */
    private val gameHelper by lazy {
        RecommendGameCardBinder(binding.gameBinding, gioListener, bindingAdapterPosition)
    }
    /**
     * Converted from dp once per holder using the root view's context: 10dp and 16dp.
     */
    private val smallMargin = DimensionUtils.dpToPx(binding.root.context, 10)
    private val largeMargin = DimensionUtils.dpToPx(binding.root.context, 16)


    fun bind(data: RecommendResultBean.CardGameListBean) {
        // The lazy binder received a position only when it was created, so each bind must set the
        // current one before the binder runs.
        gameHelper.position = bindingAdapterPosition
        updateMargins(data)
        updateBackground(data)
        gameHelper.bind(data)
        gameHelper.bindClickListener(binding.layoutContent, data)
        // Uses the ViewHolder's position property, which is separate from the
        // bindingAdapterPosition handed to gameHelper.
        val trackData =
            binding.root.createTrackData(
                data,
                position
            )
        TrackHelper.trackExposure(
            binding.root,
            trackData,
            null,
            data.gameId,
            data.gameName,
            data.gameOs
        )
    }

    private fun updateBackground(bean: RecommendResultBean.CardGameListBean) {
        val drawInfo = bean.drawInfo
        // Example: needTop true and needBottom false gives the top-rounded drawable. Neither flag
        // gives plain white with no rounding.
        val bgRes = when {
            drawInfo.needTop && drawInfo.needBottom -> R.drawable.bg_white_r14
            drawInfo.needTop && !drawInfo.needBottom -> R.drawable.bg_top_white_r14
            !drawInfo.needTop && drawInfo.needBottom -> R.drawable.bg_bottom_white_r14
            else -> R.color.white
        }
        binding.layoutContent.setBackgroundResource(bgRes)
    }

    private fun updateMargins(bean: RecommendResultBean.CardGameListBean) {
        // The cast throws if layoutContent's parent does not supply MarginLayoutParams.
        val cLP = binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams

        // Example: a first row (needTop) without media gets a 10dp top gap; a row with media, or
        // any non-first row, gets 0.
        cLP.topMargin =
            if (
                bean.drawInfo.needTop &&
                bean.drawInfo.hasMedia.not()
            ) smallMargin else 0


        // The cover image gets 16dp at the card's top or bottom edge and 10dp between rows.
        // Setting the params again below makes the view request a new layout.
        val cILP = (gameHelper.getCoverImage().layoutParams as ConstraintLayout.LayoutParams)

        //更新封面图的margin
        cILP.topMargin = if (bean.drawInfo.needTop) largeMargin else smallMargin
        cILP.bottomMargin = if (bean.drawInfo.needBottom) largeMargin else smallMargin
        gameHelper.getCoverImage().layoutParams = cILP
    }

    /**
     * As an extension on View, findTrackValue searches starting from this view. Missing or
     * non-String values become empty strings.
     */
    private fun View.createTrackData(
        data: RecommendResultBean.CardGameListBean,
        position: Int
    ): TrackData {
        val load_source_1_name = TrackHelper.findTrackValue(
            this,
            "load_source_1_name"
        ) as? String ?: ""
        val load_source_1_id = TrackHelper.findTrackValue(
            this,
            "load_source_1_id"
        ) as? String ?: ""
        // The card name, id and type come from the bean, while the tab title and tab id come from
        // the values found in the view tree.
        return TrackData.createCard()
            .withDefaults()
            .withName(data.cardName)
            .withId(data.cardId.toString())
            .withIndex(position)
            .withType(data.cardType.toString())
            .withTabTitle(load_source_1_name)
            .withTabId(load_source_1_id)

    }

}
