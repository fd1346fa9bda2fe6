/*
 * Shows the ranking cards of a recommendation: each outer row is one chart, styled by its
 * position, and holds a nested list of that chart's games that does not scroll by itself. Tapping
 * a nested game builds tracking data from the tapped view, opens the game's detail page and
 * reports the click to the optional listener, all keyed to the shared recommendResultBean.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.TrackCallback as OnRankCardClickListener
import app.theme.applyCardRankListStyle
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.CardRankListLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.findTrackValue
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.norteria.kapaiougdt00.R

class RankRvCardAdapter(
    var context: Context,
    private var dataList: List<RecommendResultBean.RankCardChartsInfo>,
    var recommendResultBean: RecommendResultBean,
    var listener: OnRankCardClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Builds tracking data for a tapped game: the tab name and id are looked up on the tapped view
     * under the two load_source keys, name, id and type come from the whole recommendation, and
     * the index is the game's position inside its chart.
     */
    fun buildTrackData(
        view: View,
        data: RecommendResultBean,
        position: Int
    ): TrackData? {
        // 获取数据
        var sourceName = view.findTrackValue("load_source_1_name") as String?
        var tabId = view.findTrackValue("load_source_1_id") as String?

        return TrackData.create().withDefaults()
            .withName(data.title)
            .withId(data.keyId.toString())
            .withIndex(position)
            .withType(data.type.toString())
            .withTabTitle(sourceName)
            .withTabId(tabId)
    }
    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        val gameList = item.gameList
        // The cast holds because onCreateViewHolder only creates RankRvCardAdapterViewHolder.
        val binding = (holder as RankRvCardAdapterViewHolder).binding
        binding.titleText.text = item.name
        // Positions 0 and 1 get their own background, icon and title color; every later chart, for
        // example position 4, reuses the third set.
        binding.backgroundImage.setImageDrawable(
            when (position) {
                0 -> ResExpFun.getDrawableById(R.drawable.bg_home_rank_1)
                1 -> ResExpFun.getDrawableById(R.drawable.bg_home_rank_2)
                else -> ResExpFun.getDrawableById(R.drawable.bg_home_rank_3)
            }
        )
        binding.rankIcon.setImageDrawable(
            when (position) {
                0 -> ResExpFun.getDrawableById(R.drawable.ic_home_rank_1)
                1 -> ResExpFun.getDrawableById(R.drawable.ic_home_rank_2)
                else -> ResExpFun.getDrawableById(R.drawable.ic_home_rank_3)
            }
        )
        val textColor = when (position) {
            0 -> ResExpFun.getColorById(R.color.color_664529)
            1 -> ResExpFun.getColorById(R.color.color_483D66)
            else -> ResExpFun.getColorById(R.color.color_334466)
        }
        binding.titleText.setTextColor(textColor)
        // A new inner adapter is built on every bind from this chart's game list, and its
        // callbacks are attached before it renders.
        binding.recyclerView.adapter = RankItemGameInfoAdapter(gameList, recommendResultBean).apply {
            // Only the first three rows get a corner icon; from the fourth row on, 0 is passed to
            // setIconResource.
            iconProvider = { index, _ ->
                when (index) {
                    0 -> R.drawable.icon_rank_first_corner
                    1 -> R.drawable.icon_rank_second_corner
                    2 -> R.drawable.icon_rank_third_corner
                    else -> 0
                }
            }
            clickListener = { view, gameInfo, index ->
                val trackData = buildTrackData(view, recommendResultBean, index)

                var growingData = GrowingData.createCardData(
                    recommendResultBean.keyId.toString(),
                    recommendResultBean.title,
                    recommendResultBean.type
                )

                GameInfoActivity.jump(context, StringExt.parseIntOrMinusOne(gameInfo.gameId.toString()), growingData, trackData)
                listener?.onTrack(
                    recommendResultBean.type,
                    recommendResultBean.keyId,
                    recommendResultBean.title,
                    "",
                    recommendResultBean.jumpurl,
                    2,
                    gameInfo.gameId.toString(),
                    gameInfo.gameNamePrefix
                )
            }
        }
        // With vertical scrolling disabled, the nested list never scrolls by itself, and scrolling
        // is left to the containing list.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
            override fun canScrollVertically(): Boolean = false
        }

        // Per-position card styling is applied last, after the views above have been filled.
        applyCardRankListStyle(binding, position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardRankListLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return RankRvCardAdapterViewHolder(binding)
    }
}
