/*
 * Shows ranked games for one tag, then a single footer row that reports load status. The footer
 * always sits at position data.size, because getItemCount adds one slot after the data. The host
 * calls setHasMore and setFooterState while pages load, and only a changed footerState causes the
 * footer to be redrawn. The view holder type chooses whether a row binds a
 * RankListBean.DataPage.Result or the footer.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.GameInfoRankTagGameItemBinding
import com.dalsalor.yiyuan.databinding.LayoutRankFooterBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoRankTagGameViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankFooterViewHolder

class TagRankGameListAdapter(var data: ArrayList<RankListBean.DataPage.Result>,
                             var tagId: String,
                             var tagName: String,
                             var activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returned by getItemViewType and compared in onCreateViewHolder to choose the layout.
     */
    private val normalViewType = 0
    private val footerViewType = 1

    // 底部状态
    private var footerState = 1
    /**
     * It starts as true. Changing it through setHasMore only takes effect on the footer's next
     * bind, because setHasMore calls no notify method.
     */
    private var hasMore = true

    fun setHasMore(hasMore: Boolean){
        this.hasMore = hasMore
    }

    /**
     * 设置 底部状态
     */
    fun setFooterState(state: Int){
        // Repeating the current state does nothing, so callers may set it on every load event.
        if(state == footerState){
            return
        }

        footerState = state

        // The footer is always the last position, so only that row is rebound. With 20 results,
        // that is position 20.
        notifyItemChanged(itemCount - 1)
    }

    override fun getItemViewType(position: Int): Int {
        // A position counts as the footer when it is the last slot. For 5 results, positions 0 to
        // 4 are games and position 5 is the footer.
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
        // The extra slot keeps the footer even when data is empty, so it can show the empty text.
        return data.size + 1
    }

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when(holder){
            is GameInfoRankTagGameViewHolder -> {
                // The holder gets the tag id and name and the row index i, which the footer check
                // keeps below data.size.
                val g = data[i]
                holder.bind(activity, tagId, tagName, i, g)
            }

            is RankFooterViewHolder -> {
                // Only footerState and hasMore are live values here; the first two arguments, the
                // "暂无数据~" (no data yet) text and the final false are fixed.
                holder.bind(0, "", footerState, "暂无数据~", hasMore, false)
            }
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The footer reuses the rank footer layout and holder.
        if(viewType == footerViewType){
            // 底部状态
            val binding = LayoutRankFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RankFooterViewHolder(binding)
        }

        // 每条列表项数据
        val binding = GameInfoRankTagGameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameInfoRankTagGameViewHolder(binding)

    }

}
