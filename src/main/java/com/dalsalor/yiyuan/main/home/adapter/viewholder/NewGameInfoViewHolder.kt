/*
 * Binds one game entry of a new-games card into a list row and reports its clicks and exposure.
 * bind fills in the row's text, background, margin and activity tags. It then sets a click handler
 * and posts an exposure report. Both paths call buildTrackData, which picks tracking data by the
 * class of the row's root view: recommend data, choice data, or null for any other screen. A null
 * result only skips the exposure report. A click still opens the game details screen, with null
 * tracking data.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import callback.TrackCallback as CardClickListener
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BindingAdapters
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.ItemNewGameSubCardBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.helper.getRootViewClass
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class NewGameInfoViewHolder(mBinding: ItemNewGameSubCardBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    var binding: ItemNewGameSubCardBinding = mBinding

    /**
     * Reads the source name and tab id stored on the view's ancestors. Under RecommendFragment it
     * builds full recommend data; under ChoiceGameFragment it builds only the choice tab. The
     * index is fixed at 0 in both. Any other root gives null.
     */
    fun buildTrackData(
        view: View,
        cardName: String?,
        cardId: Int,
        cardType: Int,
    ): TrackData? {
        // The casts throw ClassCastException if a found value is not null and not a String.
        val secondSource =
            TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val tabId = TrackHelper.findTrackValue(view, "load_source_1_id") as String?
        return when (view.getRootViewClass()) {
            RecommendFragment::class.java -> {
                TrackData.recommend()
                    .withDefaults()
                    .withName(cardName)
                    .withId(cardId.toString())
                    .withIndex(0)
                    .withType(cardType.toString())
                    .withTabTitle(secondSource)
                    .withTabId(tabId)
            }

            ChoiceGameFragment::class.java -> {
                TrackData.choice()
                    .choiceTab()
                    .withIndex(0)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Visibility of the divider and the tag layout is set both ways, so a recycled row does not
     * keep the state of its last item.
     */
    @SuppressLint("SetTextI18n")
    fun bind(
        item: RecommendResultBean.CardGameListBean,
        cardName: String?,
        position: Int,
        listener: CardClickListener?,
    ) {
        val context = itemView.context
        binding.item = item
        val tags = item.tagList
        // Only the first tag is shown.
        if (tags.isNotEmpty()) {
            binding.tagsText.text = tags[0]
        }

        if (TextUtils.isEmpty(item.playersNum))
            binding.tagDivider.visibility = View.GONE
        else {
            binding.tagDivider.visibility = View.VISIBLE
            BindingAdapters.bindPlayingCount(binding.playersText, item.playersNum)
        }


        // The last card wins even if it is also first, so a lone card that is both first and last
        // gets the bottom-rounded shape. The top-rounded shape needs a first card with an empty
        // title.
        binding.gameLayout.background = when {
            item.isLastCard -> ResExpFun.getDrawableById(R.drawable.shape_bottom_conners_white_10)
            item.isFirstCard && item.isEmptyTitle -> ResExpFun.getDrawableById(R.drawable.shape_top_conners_white_10)
            else -> ResExpFun.getDrawableById(R.drawable.shape_white_10)
        }
        // The margin only changes when the container uses RelativeLayout params. The last card of
        // a group of two or more gets 24dp; a card that is both first and last gets 0.
        when (val params = binding.gameContainer.layoutParams) {
            is RelativeLayout.LayoutParams -> {
                val marginBottom = if (item.isLastCard && !(item.isFirstCard)) {
                    DimensionUtils.intDpToPxWithContext(24, context)
                }else 0
                params.bottomMargin = marginBottom
            }
        }

        val activityTags = item.getActivityTagList()
        if (activityTags != null && activityTags.size > 0) {
            binding.tagLayout.visibility = View.VISIBLE
            NewTagBindingAdapter.instance.addTags(binding.tagLayout, activityTags, item.hasChoicenessTagIcon())
        } else {
            binding.tagLayout.visibility = View.GONE
        }

        // The same holder is passed as both holder and itemHolder.
        binding.gameLayout.setOnClickListener {
            onCardClick(cardName, this, this, position, item, context, listener, it)
        }
        // Posting runs the report after bind returns, from the view's message queue.
        itemView.post {
            reportCardExposure(this, this, cardName, position, item)
        }
    }

    /**
     * The adapter position is passed as the card id. The source name joins the class name and
     * bindingAdapterPosition, e.g. "NewGameInfoViewHolder3". It becomes "...-1" if the holder is
     * no longer bound when the post runs.
     */
    fun reportCardExposure(
        holder: NewGameInfoViewHolder,
        itemHolder: NewGameInfoViewHolder,
        cardName: String?,
        position: Int,
        item: RecommendResultBean.CardGameListBean
    ){
        val trackData = holder
            .buildTrackData(itemHolder.itemView, cardName, position, item.cardType)
        trackData?.let {
            val sourceName = NewGameInfoViewHolder::class.java.simpleName + holder.bindingAdapterPosition
            TrackHelper.trackExposure(
                itemHolder.itemView,
                it,
                sourceName,
                item.gameId,
                item.gameName,
                item.gameOs
            )
        }
    }

    companion object {
        /**
         * Analytics and the listener callback fire only for a non-null cardName. The details jump
         * runs on every click, and its tracking data may be null.
         */
        fun onCardClick(
            cardName: String?,
            holder: NewGameInfoViewHolder,
            itemHolder: NewGameInfoViewHolder,
            position: Int,
            bean: RecommendResultBean.CardGameListBean,
            context: Context,
            listener: CardClickListener?,
            it: View
        ) {
            // Click statistics are only reported for named cards; the jump happens either way
            if (cardName != null) {
                AnalyticsEvents.reportNewGameCardClick(
                    position.toString(),
                    cardName,
                    bean.gameId, bean.gameName, 2
                )
                listener?.onTrack(
                    bean.cardType,
                    position, cardName, "",
                    "", 2, bean.gameId.toString(), bean.gameName
                )
            }
            // The tracking data is rebuilt at click time from the row's current ancestors.
            val trackData = holder
                .buildTrackData(itemHolder.itemView, cardName, position, bean.cardType)
            GameInfoActivity.jump(
                context, bean.gameId,
                GrowingData.createCardData(position.toString(), cardName, bean.cardType),
                trackData
            )
        }
    }
}
