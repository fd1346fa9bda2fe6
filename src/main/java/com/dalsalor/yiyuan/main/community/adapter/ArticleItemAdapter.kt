/*
 * Shows a mixed RecyclerView list on LoadAdapter. Each element of data is either a single
 * ArticleInfoBean or a List whose first item's class selects a banner, hot-search or top-icon row.
 * getItemType, createItemViewHolder and bindItem must agree on that classification, because
 * bindItem casts each element back to the type its holder expects.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.databinding.ItemArticleBannerBinding
import com.dalsalor.yiyuan.databinding.ItemArticleSearchBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleBinding
import com.dalsalor.yiyuan.databinding.ItemRecTopIconListBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.community.adapter.viewholder.ArticleItemViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.ArticleSearchViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BannerViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.RecTopIconViewHolder

/**
 * data is a var and may be replaced, so holder callbacks look up indices in whatever list it holds
 * at that moment. loopHelper may be null and is passed unchanged to each BannerViewHolder.
 */
class ArticleItemAdapter(var data: List<Any>,
                         private val enterType: Int,
                         private val hotSearchBack: ((HotSearchBean) -> Unit),
                         private val likeCallBack: ((ArticleInfoBean) -> Unit),
                         private val articleCallBack: ((ArticleInfoBean) -> Unit),
                         private val loopHelper: BannerLoopHelper?) : LoadAdapter<RecyclerView.ViewHolder>() {

    override fun getDataCount(): Int {
        return data.size
    }

    /**
     * Only List elements are inspected, and only by their first item: listOf(HotSearchBean(...))
     * gives VIEW_TYPE_ITEM_SEARCH. Positions past data.size, empty lists, lists of other beans and
     * non-list elements all return 0, which createItemViewHolder treats as an article row.
     */
    override fun getItemType(position: Int): Int {
        if (position >= data.size) {
            return 0
        }
        val item = data[position]
        return if(item is List<*>){
            when {
                item.isEmpty() -> 0
                item[0] is BannerInfoBean -> VIEW_TYPE_ITEM_BANNER
                item[0] is HotSearchBean -> VIEW_TYPE_ITEM_SEARCH
                item[0] is TopIconBean -> VIEW_TYPE_ITEM_REC_TOP_ICON
                else -> 0
            }
        }else{
            0
        }

    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM_SEARCH -> {
                val binding = ItemArticleSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArticleSearchViewHolder(binding)
            }
            VIEW_TYPE_ITEM_BANNER -> {
                val binding = ItemArticleBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(binding, loopHelper)
            }
            VIEW_TYPE_ITEM_REC_TOP_ICON -> {
                val binding = ItemRecTopIconListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RecTopIconViewHolder(binding)
            }
            else -> {
                val binding = ItemCommunityArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArticleItemViewHolder(enterType, binding, likeCallBack)
            }
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ArticleItemViewHolder -> {
                // The first lambda is the holder's refresh hook. indexOf finds the first element
                // equal to the bean, and -1 (the bean is no longer in data) skips the notify.
                // notifyItemChanged sends no payload, so it leads to a full rebind rather than
                // bindCounts.
                holder.bind(data[position] as ArticleInfoBean, enterType, {
                    val pos = data.indexOf(it)
                    if (pos != -1) {
                        notifyItemChanged(pos)
                    }
                }, articleCallBack)
                // Applies the data binding immediately, so the row shows the new bean before
                // layout instead of on a later frame.
                holder.binding.executePendingBindings()
            }
            is BannerViewHolder-> {
                holder.setData(data[position] as List<BannerInfoBean>)
            }
            is ArticleSearchViewHolder -> {
                holder.bindHotSearch(data[position] as List<HotSearchBean>, hotSearchBack)
            }
            is RecTopIconViewHolder -> {
                holder.bindTopIcons(data[position] as List<TopIconBean>)
            }
        }

    }


    /**
     * RecyclerView calls this overload. A non-empty payload list on an article row means a partial
     * update, so only the counts are rebound and the rest of the row is kept. Every other case
     * goes to the base class's full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when(holder) {
            is ArticleItemViewHolder -> {
                if (payloads.isNotEmpty()) {
                    holder.bindCounts(data[position] as ArticleInfoBean)
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }

    }

    /**
     * Type ids for the list-backed rows; each differs from 0, the type every article row reports.
     */
    private companion object ViewType {
        private const val VIEW_TYPE_ITEM_SEARCH = 10001
        private const val VIEW_TYPE_ITEM_BANNER = 10002
        private const val VIEW_TYPE_ITEM_REC_TOP_ICON = 10003
    }

}
