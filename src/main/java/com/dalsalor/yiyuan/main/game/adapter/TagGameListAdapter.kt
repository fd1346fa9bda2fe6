/*
 * Shows the games of one tag plus one trailing footer row for load status. getItemCount is always
 * data.size + 1, and the last position is always the footer. The host updates hasMore and
 * footerState as pages load; only a footerState change triggers a redraw, and it redraws just the
 * footer.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.GameInfoTagGameItemBinding
import com.dalsalor.yiyuan.databinding.LayoutRankFooterBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoTagGameViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankFooterViewHolder

class TagGameListAdapter(
    var data: ArrayList<CategoryGameBean>,
    var tagId: String,
    var tagName: String,
    var activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type values that getItemViewType returns and onCreateViewHolder checks.
     */
    private val normalViewType = 0
    private val footerViewType = 1

    // 底部状态
    private var footerState = 1
    /**
     * setHasMore does not notify, so a new value appears only the next time the footer is bound.
     */
    private var hasMore = true

    fun setHasMore(hasMore: Boolean){
        this.hasMore = hasMore
    }

    /**
     * 设置 底部状态
     */
    fun setFooterState(state: Int){
        // Setting the same state again returns early, so no redundant redraw happens.
        if(state == footerState){
            return
        }

        footerState = state

        // itemCount - 1 is the footer's index. With 10 games, position 10 is redrawn.
        notifyItemChanged(itemCount - 1)
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 games, itemCount is 4. Position 3 gives 4 >= 4 and becomes the footer, while
        // position 2 gives 3 >= 4, which is false, so it is a game. With empty data, position 0 is
        // the footer.
        return if(position + 1 >= itemCount){
            footerViewType
        } else {
            normalViewType
        }
    }

    /**
     * 每项个数 【列表项个数 + 底部状态项个数】
     */
    override fun getItemCount(): Int {
        return data.size + 1
    }

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when(holder){
            is GameInfoTagGameViewHolder -> {
                // Only positions below data.size create this holder type, so i indexes data
                // directly.
                val g = data[i]
                holder.bind(activity, tagId, tagName , i, g)
            }

            is RankFooterViewHolder -> {
                // Only footerState and hasMore vary here; every other argument is fixed, including
                // the text "暂无数据~" (no data yet).
                holder.bind(0, "", footerState, "暂无数据~", hasMore, false)
            }
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == footerViewType){
            // 底部状态
            val binding = LayoutRankFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RankFooterViewHolder(binding)
        }

        // 每条列表项数据
        val binding = GameInfoTagGameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameInfoTagGameViewHolder(binding)

    }

}
