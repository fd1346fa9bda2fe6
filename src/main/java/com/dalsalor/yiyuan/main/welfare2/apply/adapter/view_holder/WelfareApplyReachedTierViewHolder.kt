/*
 * Binds one reached-tier row from a WelfareApplyTierBean, setting its background, charge limit and
 * award text.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyTierBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyReachedTierBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class WelfareApplyReachedTierViewHolder(
    val binding: ItemWelfareApplyReachedTierBinding
) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(data: WelfareApplyTierBean) {
        // Rows with specialLine set use color_f7f7f7; all other rows use white.
        binding.layoutTier.setBackgroundColor(
            ResExpFun.getColorById(
                if (data.specialLine) R.color.color_f7f7f7 else R.color.white
            )
        )
        // A chargeLimit of 100 shows as ¥100; the text is built by concatenation, which is why
        // SetTextI18n is suppressed.
        binding.tvChargeLimit.text = "¥" + data.chargeLimit
        binding.tvAwardContent.text = data.award
        // An empty award sets the view to GONE, so the row leaves no space for it.
        binding.tvAwardContent.visibility = if (data.award.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
