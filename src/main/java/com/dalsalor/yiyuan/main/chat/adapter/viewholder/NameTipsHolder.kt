/*
 * Renders one classification-name tab. A selected bean gets a visible divider and 17sp bold text,
 * and any other bean gets 16sp normal text. Tapping the row reports the bound position to the
 * listener.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.graphics.Typeface
import android.view.View

import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameClickListener
import com.dalsalor.yiyuan.databinding.TipsNameChartGameDialogBinding

class NameTipsHolder constructor(private val tipsNameBinding: TipsNameChartGameDialogBinding) :
    BaseViewHolder(tipsNameBinding) {

    fun bind(position: Int, bean: ClassifyNameBean, listener: ClassifyNameClickListener?) {
        if (bean.select) {
            tipsNameBinding.classifyNameDivider.visibility = View.VISIBLE
            tipsNameBinding.nameTipsText.textSize = 17f
            tipsNameBinding.nameTipsText.setTypeface(null, Typeface.BOLD)
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so the row height stays the
            // same whether or not it is selected.
            tipsNameBinding.classifyNameDivider.visibility = View.INVISIBLE
            tipsNameBinding.nameTipsText.textSize = 16f
            tipsNameBinding.nameTipsText.setTypeface(null, Typeface.NORMAL)
        }
        tipsNameBinding.nameTipsText.text = bean.classifyName
        // The position is captured at bind time, so rows must be rebound after the list changes
        // order. With a null listener, taps do nothing.
        tipsNameBinding.container.setOnClickListener {
            listener?.onClick(position)
        }
    }
}
