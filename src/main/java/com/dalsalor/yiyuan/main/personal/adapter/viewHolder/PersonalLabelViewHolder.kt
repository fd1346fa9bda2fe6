/*
 * Binds one label cell in a grid: it shows a bold count and a title, sizes the cell so that
 * spanCount cells fit across the screen, and sends clicks to the adapter's listener. The width is
 * worked out again on every bind, so a recycled cell is resized each time it is reused.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalLabelsBean
import com.dalsalor.yiyuan.databinding.ItemPersonalLabelLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalLabelAdapter
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils

class PersonalLabelViewHolder(val binding: ItemPersonalLabelLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(dataBean: PersonalLabelsBean, spanCount: Int, onClickListener: PersonalLabelAdapter.OnLabelClickListener?) {
        setItemWidth(spanCount)

        // A number that AppUtils.isBlank rejects is shown as "0" instead of empty text.
        val nums = if (AppUtils.isBlank(dataBean.number)) {
            "0"
        }else {
            dataBean.number
        }

        binding.numberText.paint.isFakeBoldText = true
        binding.numberText.text = nums
        binding.titleText.text = dataBean.title

        binding.root.setOnClickListener {
            onClickListener?.onLabelClick(dataBean)
        }
    }

    /**
     * 设置item宽度
     */
    private fun setItemWidth(spanCount: Int) {
        // The width is the screen width minus 24dp for each gap between columns and 32dp more,
        // split evenly over the columns; spanCount must be above zero or the integer division
        // throws. Example: on a 1000px screen where 24dp is 72px and 32dp is 96px, spanCount 3
        // gives (1000 - 144 - 96) / 3 = 253px, and the remainder is dropped.
        val realWidth = (DimensionUtils.getScreenWidth(binding.root.context) - (DimensionUtils.intDpToPxWithContext(24, binding.root.context) * (spanCount - 1)) - DimensionUtils.intDpToPxWithContext(
            32, binding.root.context
        )) / spanCount
        binding.itemLayout.layoutParams.width = realWidth
    }

}
