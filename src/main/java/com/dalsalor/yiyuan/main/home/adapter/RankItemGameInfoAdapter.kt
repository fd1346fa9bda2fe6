/*
 * Lists the games of one ranking card: each row inflates the recommend-game-info layout, is filled
 * from one RankCardGameInfo, and can take an icon and a click handler from callbacks set by the
 * owner. iconProvider is read at bind time and clickListener at tap time, so both must be set
 * before rows are bound or tapped to have an effect.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.LayoutCardRecommendGameInfoBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ItemGameInfoViewHolder
import com.norteria.kapaiougdt00.R

class RankItemGameInfoAdapter(
    val datas: List<RecommendResultBean.RankCardChartsInfo.RankCardGameInfo>,
    val recommendResultBean: RecommendResultBean
) : RecyclerView.Adapter<ItemGameInfoViewHolder>() {

    var clickListener: ((View, RecommendResultBean.RankCardChartsInfo.RankCardGameInfo, Int) -> Unit)? = null
    // Supplies the icon resource shown for an item position
    var iconProvider: ((Int, RecommendResultBean.RankCardChartsInfo.RankCardGameInfo) -> Int)? = null

    override fun getItemCount(): Int = datas.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemGameInfoViewHolder {
        val binding = LayoutCardRecommendGameInfoBinding.bind(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.layout_card_recommend_game_info, parent, false)
        )
        return ItemGameInfoViewHolder(binding, recommendResultBean)
    }

    override fun onBindViewHolder(holder: ItemGameInfoViewHolder, position: Int) {
        val gameInfo = datas[position]
        holder.bindGameInfo(gameInfo)
        iconProvider?.invoke(position, gameInfo)?.let {
            holder.setIconResource(it)
        }
        // clickListener is read when the row is tapped, so the handler receives that row's view,
        // its game and its adapter position.
        holder.binding.root.setOnClickListener {
            clickListener?.invoke(it, gameInfo, position)
        }
    }
}
