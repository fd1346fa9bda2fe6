/*
 * Binds one selectable reason chip: the bean's selected flag picks the background and text colour.
 * A tap reports the row's position and bean to ReasonSelectListener, which is left to change the
 * selection.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.databinding.LayoutTwiceReasonItemBinding
import com.dalsalor.yiyuan.dialog.share.adapter.TwiceReasonAdapter
import com.norteria.kapaiougdt00.R

class TwiceReasonViewHolder(var binding: LayoutTwiceReasonItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTwiceReason(
        reasonBean: CommunityReasonBean,
        position: Int,
        listener: TwiceReasonAdapter.ReasonSelectListener
    ) {
        binding.reasonText.text = reasonBean.reason
        // Both states set the background and the colour, so a recycled view never keeps the other
        // state's look.
        if (reasonBean.selected) {
            binding.reasonText.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_community_reason_selected)
            binding.reasonText.setTextColor(ContextCompat.getColor(binding.root.context, com.norteria.webgame.R.color.appColor))
        } else {
            binding.reasonText.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_community_reason_default)
            binding.reasonText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_FF8A8A8F))

        }

        // The position is the one given at bind time, not one read when the click happens.
        binding.root.setOnClickListener {
            listener.onReasonSelected(position, reasonBean)
        }
    }
}
