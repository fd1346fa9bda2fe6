/*
 * Binds one game entry of a new-games card that shows a video, and reports its clicks and
 * exposure. bind fills in tags, player count and corner radius. It also moves one player view,
 * passed in by the caller, into this row's container. A click records analytics for named cards
 * and then opens the details screen through openGameInfo. Exposure is posted after binding. Both
 * paths use buildTrackData, which picks data by the root view class and returns null outside the
 * recommend and choice screens. Exposure is sent without a source name.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import callback.TrackCallback as CardClickListener
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BindingAdapters
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView
import com.dalsalor.yiyuan.databinding.ItemNewGameVideoSubCardBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.helper.getRootViewClass
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.dalsalor.yiyuan.utils.extension.DimensionExt

class NewGameVideoInfoViewHolder(mBinding: ItemNewGameVideoSubCardBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    var binding: ItemNewGameVideoSubCardBinding = mBinding

    /**
     * The FrameLayout that receives the player view on each bind.
     */
    var videoContainer: FrameLayout = mBinding.flDkVideo

    /**
     * Reads the source name and tab id from the view's ancestors. Under RecommendFragment it
     * builds recommend data; under ChoiceGameFragment it builds only the choice tab, with index 0.
     * Any other root gives null.
     */
    fun buildTrackData(
        view: View,
        cardName: String?,
        cardId: Int,
        cardType: Int,
    ): TrackData? {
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
     * The first tag goes into playersText and the player count into tagsText. The divider and tag
     * layout are set both ways for recycled rows.
     */
    @SuppressLint("SetTextI18n")
    fun bind(
        item: RecommendResultBean.CardGameListBean,
        cardName: String?,
        position: Int,
        dkVideo: YiYuanPlayerView,
        listener: CardClickListener,
    ) {
        val context = itemView.context
        binding.item = item
        val tags = item.getTagList()
        if (tags.isNotEmpty()) {
            binding.playersText.text = item.getTagList()[0]
        }

        if (TextUtils.isEmpty(item.playersNum))
            binding.divider.visibility = View.GONE
        else {
            binding.divider.visibility = View.VISIBLE
            BindingAdapters.bindPlayingCount(
                binding.tagsText,
                item.playersNum
            )
        }

        // The last card gets a 10dp bottom radius; every other card gets 4dp.
        binding.videoCard.setBottomRadius((if (item.isLastCard) DimensionExt.dpToPx(10) else DimensionExt.dpToPx(4)).toFloat())

        // The player view is shared, so detach it from its previous parent first
        (dkVideo.parent)?.let { parent ->
            if (parent is ViewGroup)
                parent.removeView(dkVideo)
        }
        videoContainer.removeAllViews()
        // addView throws IllegalStateException if the player still has a parent, so the removal
        // above must come first. removeAllViews drops whatever the container held before.
        videoContainer.addView(dkVideo)

        val activityTags = item.getActivityTagList()
        if (activityTags != null && activityTags.size > 0) {
            binding.tagLayout.visibility = View.VISIBLE
            NewTagBindingAdapter.instance.addTags(
                binding.tagLayout,
                activityTags,
                item.hasChoicenessTagIcon()
            )
        } else {
            binding.tagLayout.visibility = View.GONE
        }

        binding.contentLayout.setOnClickListener {
            onCoverClick(cardName, this, item, position, listener, it)
        }

        // Posted, so the exposure report runs after bind returns.
        itemView.post {
            trackVideoExposure(this, this, cardName, position, item)
        }
    }

    /**
     * The tracking data comes from the clicked view's ancestors, and the adapter position is used
     * as the card id. isDownload is passed on to the GrowingData card data.
     */
    fun openGameInfo(
        it: View,
        bean: RecommendResultBean.CardGameListBean,
        position: Int,
        cardName: String?,
        isDownload: Boolean
    ) {
        val trackData = buildTrackData(it, cardName, position, bean.cardType)
        GameInfoActivity.jump(
            it.context,
            bean.gameId,
            GrowingData.createCardData(position.toString(), cardName, bean.cardType, isDownload),
            trackData
        )
    }

    companion object {

        /**
         * cardName gates only the analytics report and the listener callback. The details screen
         * opens for every click, and isDownload is always false.
         */
        fun onCoverClick(
            cardName: String?,
            holder: NewGameVideoInfoViewHolder,
            bean: RecommendResultBean.CardGameListBean,
            position: Int,
            listener: CardClickListener,
            it: View
        ) {
            // Click statistics are only reported for named cards; the jump happens either way
            if (cardName != null) {
                AnalyticsEvents.reportNewGameCardClick(
                    position.toString(),
                    cardName,
                    bean.gameId, bean.gameName, 2
                )
                listener.onTrack(
                    bean.cardType,
                    position, cardName, "",
                    "", 2, bean.gameId.toString(), bean.gameName
                )
            }
            holder.openGameInfo(it, bean, position, cardName, false)
        }

        /**
         * This report uses a null source name, unlike the plain info holder. Nothing is sent when
         * buildTrackData returns null.
         */
        fun trackVideoExposure(
            holder: NewGameVideoInfoViewHolder,
            itemHolder: NewGameVideoInfoViewHolder,
            cardName: String?,
            position: Int,
            item: RecommendResultBean.CardGameListBean
        ){
            val trackData = holder
                .buildTrackData(itemHolder.itemView, cardName, position, item.cardType)
            trackData?.let {
                TrackHelper.trackExposure(itemHolder.itemView, it, null, item.gameId, item.gameName, item.gameOs)
            }
        }
    }
}
