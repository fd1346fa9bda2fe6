/*
 * Binds one award tier row: the background shade follows the specialLine flag, the charge
 * threshold is shown with a yuan sign, and a pick-from prize group appears only when choiceAward
 * has entries.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.WelfareAwardBean
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailAwardListBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class WelfareDetailAwardListViewHolder(private val binding: ItemWelfareDetailAwardListBinding): RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(data: WelfareAwardBean) {
        // specialLine selects color_f7f7f7, a slightly darker shade than the default color_fcfcfc.
        binding.layoutAward.setBackgroundColor(ResExpFun.getColorById(if (data.specialLine) R.color.color_f7f7f7 else R.color.color_fcfcfc))
        binding.tvChargeLimit.text = "¥${data.chargeLimit}" //充值限制
        binding.tvAwardContent.text = data.award //奖励内容
        binding.tvAwardContent.visibility = if (data.award.isNotEmpty()) View.VISIBLE else View.GONE //非空判断
        if (data.choiceAward.isNotEmpty()) {
            binding.groupSelectAward.visibility = View.VISIBLE
            // Example: three choices with choiceNum 1 gives "以下奖品3选1", and each choice then sits
            // on its own line below.
            binding.tvSelectAwardTitle.text = "以下奖品${data.choiceAward.size}选${data.choiceNum}"
            binding.tvSelectAwardList.text = data.choiceAward.joinToString(separator = "\n")
        } else {
            // Holders are reused, so the group must be hidden here or a previous row's choices
            // would stay visible.
            binding.groupSelectAward.visibility = View.GONE
        }
    }

}
