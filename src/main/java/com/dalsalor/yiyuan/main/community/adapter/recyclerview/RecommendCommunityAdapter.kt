/*
 * Shows each RecommendCommunityBean as a card with its logo, playing badge, name, heat and post
 * counts, and a follow button. The button's selected state and label come from isFocused when the
 * card is bound, so they change only after the item is bound again. Taps on the card and on the
 * button are handed to CommunityActionListener; the adapter itself never changes items.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.dalsalor.yiyuan.bean.RecommendCommunityBean
import com.dalsalor.yiyuan.databinding.ItemRecommendCommunityBinding
import com.dalsalor.yiyuan.utils.DimensionUtils

class RecommendCommunityAdapter(
    private val items: List<RecommendCommunityBean>,
    private val listener: CommunityActionListener
) : RecyclerView.Adapter<RecommendCommunityAdapter.Holder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            sivIcon.load(item.communityLogo)
            sivPlaying.isVisible = item.inPlayingBoolean
            tvTitle.text = item.communityName
            tvHotNum.text = "${item.hotNum}热度"
            // The post count text is built from commentNum.
            tvPostNum.text = "${item.commentNum}帖子"
            btnFollow.isSelected = item.isFocused
            btnFollow.text = if (item.isFocused) "已关注" else "关注"
            root.setOnClickListener { listener.onCommunityClick(item) }
            btnFollow.setOnClickListener { listener.onFollowClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemRecommendCommunityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Done once when the card is inflated, giving each card an 8dp top gap; binding never
        // touches this margin.
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = DimensionUtils.intDpToPx(8)
        }
        return Holder(binding)
    }

    class Holder(val binding: ItemRecommendCommunityBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Lets the host react to a card tap or a follow tap for the tapped bean.
     */
    interface CommunityActionListener {
        fun onCommunityClick(bean: RecommendCommunityBean)
        fun onFollowClick(bean: RecommendCommunityBean)
    }
}
