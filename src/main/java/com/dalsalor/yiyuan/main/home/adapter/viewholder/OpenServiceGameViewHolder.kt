/*
 * Binds one open-server game row. A click opens the game's detail screen and reports through the
 * optional callback. The tracking data pairs the row's name and card id with tab source values
 * looked up from the item's view.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.OpenServiceGameData
import com.dalsalor.yiyuan.databinding.ItemOpenServiceGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import callback.TrackCallback as ClickCallback

class OpenServiceGameViewHolder(var binding: ItemOpenServiceGameBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: OpenServiceGameData, callback: ClickCallback?) {
        binding.openServiceGameData = bean
        binding.root.setOnClickListener {
            // Track data is built from this item, so source values are looked up from the item
            // and its parents.
            GameInfoActivity.jumpSimple(
                binding.root.context, bean.gameId, buildTrackData(
                    binding.root, bean.gameName,
                    bean.cardId, bean.id
                )
            )

            // The bean's id fills the callback's first argument. Through buildTrackData it also
            // fills the type field, while cardId fills the id.
            callback?.onTrack(bean.id, bean.cardId, bean.gameName, "", "", 2, bean.gameId.toString(), bean.gameName)
        }
    }
    /**
     * Source name and id are read as nullable strings, and the index is always 0.
     */
    fun buildTrackData(view: View, cardName: String?, cardId: Int, cardType: Int): TrackData {
        val firstSource = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val first_id = TrackHelper.findTrackValue(view, "load_source_1_id") as String?
        return TrackData.create().withDefaults().withName(
            cardName
        ).withId(cardId.toString()).withIndex(0)
            .withType(cardType.toString()).withTabTitle(firstSource)
            .withTabId(first_id)
    }
}
