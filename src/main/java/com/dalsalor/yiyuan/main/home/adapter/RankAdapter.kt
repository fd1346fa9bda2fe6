/*
 * Backs a ranking RecyclerView with an optional tips header, one row per ranking result and a
 * single load-more footer. The header exists only when rankingDesc has content, and it shifts
 * every row index by one. For that reason item count, view type and binding all repeat the same
 * check. Changing loadState redraws just the footer.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.ItemRankGameBinding
import com.dalsalor.yiyuan.databinding.LayoutRankFooterBinding
import com.dalsalor.yiyuan.databinding.LayoutRankHeadTipsBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankFooterViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankHeadViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankViewHolder
import com.dalsalor.yiyuan.utils.StringUtils

class RankAdapter(
    private val fragment: Fragment,
    private var rankingDesc: String,
    private var data: ArrayList<RankListBean.DataPage.Result>,
    private var tagId: Int,
    private var gameTagId: Int,
    private var tagName: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids; rows use itemType 0, which onCreateViewHolder handles through its else
     * branch.
     */
    private val footerType = 1
    private val headType = 2
    private var itemType = 0

    // 加载更多状态，变化时刷新底部
    var loadState: Int = 2
        set(value) {
            // Equal values are ignored; the footer is always the last position, so only itemCount
            // - 1 is refreshed.
            if(value == field) return
            field = value
            notifyItemChanged(itemCount - 1)
        }

    var hasMore = true

    override fun getItemCount(): Int {
        // E.g. 10 results with a description give 12 items: header, 10 rows, footer.
        return if (StringUtils.hasContent(rankingDesc)) {
            data.size + 2
        } else {
            data.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (StringUtils.hasContent(rankingDesc) && position == 0) {
            return headType
        } else if (position + 1 < itemCount) { // 未处于最后一位，则说明是正常的item布局
            return itemType
        } else {
            return footerType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RankHeadViewHolder) {
            holder.bindTips(rankingDesc)
        } else if (holder is RankViewHolder) {
            // 有头部时索引需要 -1
            val indexPosition = if (StringUtils.hasContent(rankingDesc)) position - 1 else position
            // Skips positions that fall outside data instead of indexing out of range.
            if (indexPosition < 0 || indexPosition >= data.size) {
                return
            }
            holder.bind(fragment, tagId, tagName, indexPosition, data[indexPosition])
        } else if (holder is RankFooterViewHolder) {
            // An empty list turns hasMore off before the footer is bound with the empty-data text;
            // it stays off until a caller sets it again.
            if (hasMore && data.isEmpty()) {
                hasMore = false
            }
            holder.bind(gameTagId, tagName, loadState, "暂无数据~", hasMore, gameTagId > 0)
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when(viewType) {
            headType -> {
                val binding = LayoutRankHeadTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = RankHeadViewHolder(binding)
            }
            footerType -> {
                val binding = LayoutRankFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = RankFooterViewHolder(binding)
            }
            else -> {
                val binding = ItemRankGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = RankViewHolder(binding)
            }
        }

        return holder
    }
}
