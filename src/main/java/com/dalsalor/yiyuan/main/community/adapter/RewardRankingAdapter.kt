/*
 * Turns paged reward-ranking entries into rows that show the nickname, head image, identity titles
 * and summed reward coins. PagingDataAdapter diffs incoming pages with COMPARATOR, and a tap on a
 * row passes that row's bean to onItemClick.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.RewardRandingBean
import com.dalsalor.yiyuan.databinding.ItemRewardRankingBinding

class RewardRankingAdapter(
    val onItemClick: (bean: RewardRandingBean) -> Unit
) : PagingDataAdapter<RewardRandingBean, RewardRankingAdapter.Holder>(COMPARATOR) {

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<RewardRandingBean>() {
            override fun areItemsTheSame(
                oldItem: RewardRandingBean,
                newItem: RewardRandingBean
            ): Boolean = false

            override fun areContentsTheSame(
                oldItem: RewardRandingBean,
                newItem: RewardRandingBean
            ): Boolean = false
        }
    }

    class Holder(val binding: ItemRewardRankingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemRewardRankingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getItem can return null for a slot whose page is not loaded yet; such rows are not
        // bound.
        val item = getItem(position) ?: return
        holder.binding.apply {
            nicknameText.text = item.nickName
            userIcon.load(item.headImg)
            userTitleList.setData(item.memberIdentityList)
            // Coins are shown with a leading plus, so a sum of 120 reads "+120".
            coinText.text = "+${item.rewardCoinSum}"
            // The first color is used when getHaveAdminAssociationBoolean is true, and the second
            // for every other entry.
            coinText.setTextColor(
                if (item.getHaveAdminAssociationBoolean()) {
                    Color.parseColor("#FF6565")
                } else {
                    Color.parseColor("#29BCCC")
                }
            )
            // The lambda captures this bind's item, and the listener is replaced on each bind, so
            // a tap reports the entry the row currently shows.
            root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
