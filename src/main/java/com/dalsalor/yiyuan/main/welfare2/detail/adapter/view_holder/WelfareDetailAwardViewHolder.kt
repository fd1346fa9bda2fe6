/*
 * Binds one award section of the welfare detail. The limit text, content text, nested award-tier
 * list and optional image each hide themselves when their source value is empty. The nested list
 * uses an adapter owned by this holder and kept across binds. Tapping the image opens a
 * full-screen reader with a shared-element transition.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailAwardBean
import com.dalsalor.yiyuan.custom.refresh.BanScrollLinearLayoutManager
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailAwardBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.WelfareDetailAwardListAdapter
import com.dalsalor.yiyuan.utils.extension.loadImage

class WelfareDetailAwardViewHolder(private val binding: ItemWelfareDetailAwardBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter per holder, so a rebind only submits new rows and never builds a new adapter.
     */
    private val awardListAdapter = WelfareDetailAwardListAdapter()

    fun bind(data: WelfareDetailAwardBean) {
        binding.tvWelfareLimit.apply {
            text = data.limit
            visibility = if (data.limit.isEmpty()) View.GONE else View.VISIBLE
        }
        binding.tvAwardContent.apply {
            text = data.awardContent
            visibility = if (data.awardContent.isEmpty()) View.GONE else View.VISIBLE
        }
        binding.groupAwardList.apply {
            if (data.awardList.isNotEmpty()) {
                visibility = View.VISIBLE
                binding.tvAwardHeader.text = data.awardHeader
                // A fresh layout manager is set on each bind where awardList is non-empty.
                binding.rvAwardList.layoutManager = BanScrollLinearLayoutManager(binding.root.context)
                binding.rvAwardList.adapter = awardListAdapter
                // Passes this section's awardList to the nested adapter to display.
                awardListAdapter.submitList(data.awardList)
            }else {
                visibility = View.GONE
            }
        }

        if (data.image.isNotEmpty()) {
            binding.ivAwardImage.loadImage(data.image)
            binding.ivAwardImage.visibility = View.VISIBLE
            binding.tvAwardImageTips.apply {
                text = data.imageTips
                // Tips can only show when an image exists, because the else branch hides both
                // views.
                visibility = if (data.imageTips.isEmpty()) View.GONE else View.VISIBLE
            }
        }else {
            binding.ivAwardImage.visibility = View.GONE
            binding.tvAwardImageTips.visibility = View.GONE
        }

        // The listener is attached on every bind, even when the image is hidden, and it captures
        // the bean just bound.
        bindImageClick(data)
    }

    private fun bindImageClick(bean: WelfareDetailAwardBean) {
        binding.ivAwardImage.setOnClickListener {
            // Opens the reader at index 0 of a one-item list holding this section's image, with
            // the transition tied to ivAwardImage.
            ImageReaderActivity.startReader(
                it.context,
                0,
                listOf(bean.image),
                bundle = ImageReaderActivity.makeTransitionBundle(it.context, binding.ivAwardImage)
            )
        }
    }

}
