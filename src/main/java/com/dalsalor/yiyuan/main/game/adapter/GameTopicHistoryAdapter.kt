/*
 * Shows topic history items page by page through Paging's PagingDataAdapter. CommonDiffCallback
 * compares old and new items when pages arrive, so only changed rows update. Each row is inflated
 * from ItemTopicHistoryBinding and bound with one item.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import com.dalsalor.yiyuan.bean.details.TopicHistoryBean
import com.dalsalor.yiyuan.databinding.ItemTopicHistoryBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameTopicHistoryViewHolder
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

/**
 * 专题往期列表适配器
 *
 */
class GameTopicHistoryAdapter : PagingDataAdapter<TopicHistoryBean, GameTopicHistoryViewHolder>(CommonDiffCallback()) {
    override fun onBindViewHolder(holder: GameTopicHistoryViewHolder, position: Int) {
        // getItem returns null for a placeholder whose page has not loaded, and that row is left
        // unbound.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameTopicHistoryViewHolder {
        val binding = ItemTopicHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GameTopicHistoryViewHolder(binding)
    }
}
