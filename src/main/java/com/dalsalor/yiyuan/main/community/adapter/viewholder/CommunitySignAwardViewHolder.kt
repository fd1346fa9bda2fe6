/*
 * Binds one sign-in award row showing its icon and name, with a copy action that reports the click
 * through GGSMD using the holder's community id and type and then opens MyGiftListActivity.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.community.CommunitySignAwardBean
import com.dalsalor.yiyuan.databinding.ItemCommunitySignAwardBinding
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.utils.extension.loadImage

class CommunitySignAwardViewHolder(
    private val binding: ItemCommunitySignAwardBinding,
    private val communityId: Int,
    private val communityType: Int
): RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(data: CommunitySignAwardBean) {
        // The copy action appears only for awards with a non-null getGiftVo; the click listener is
        // still set either way.
        binding.tvCopy.isVisible = data.getGiftVo != null
        binding.ivAwardIcon.loadImage(data.awardIcon)
        binding.tvAwardName.text = data.awardName
        binding.tvCopy.setOnClickListener {
            GGSMD.reportCircleSigninCopyClick(communityId, communityType)
            MyGiftListActivity.jump(it.context)
        }
    }
}
