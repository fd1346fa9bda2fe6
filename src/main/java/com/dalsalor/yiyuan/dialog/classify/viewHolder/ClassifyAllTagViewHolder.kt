/*
 * Renders one tag section. bind sets the section name, then rebuilds the OrderLayout with one
 * TextView chip per tag, each wired to the click callback with its own tag. Existing views are
 * removed first, so a recycled holder never keeps chips from the section it showed before.
 */
package com.dalsalor.yiyuan.dialog.classify.viewHolder

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.view.OrderLayout
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyTypeTagsBean
import com.dalsalor.yiyuan.databinding.LayoutClassifyTagBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.webgame.R

class ClassifyAllTagViewHolder(val context: Context, val binding: LayoutClassifyTagBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        dataBean: ClassifyTypeTagsBean,
        clickItem: ((GameTagBean) -> Unit)?
    ) {
        binding.run {
            gameTypeName.text = dataBean.tagTypeName
            addTagViews(classifyTags, dataBean.dataList, clickItem)
        }
    }

    private fun addTagViews(
        classifyTags: OrderLayout,
        data: ArrayList<GameTagBean>,
        itemClick: ((GameTagBean) -> Unit)?
    ) {
        classifyTags.removeAllViews()
        data.forEachIndexed { index, item ->
            val tagView = createTagView(context, item)
            classifyTags.addView(tagView)
            // createTagView never returns null, so the listener is always set. A null itemClick
            // leaves the chip inert.
            tagView?.setOnClickListener {
                itemClick?.invoke(item)
            }
        }
    }

    /**
     * Each chip has 16dp horizontal and 7dp vertical padding and 11sp text. isSelected is read
     * only while the chip is built, so a later change appears only after the section is bound
     * again.
     */
    fun createTagView(context: Context, item: GameTagBean): TextView {
        return TextView(context).apply {
            val horizontal = DimensionUtils.dpToPx(context, 16)
            val vertical = DimensionUtils.dpToPx(context, 7)
            setPadding(horizontal, vertical, horizontal, vertical)
            gravity = Gravity.CENTER
            includeFontPadding = false
            textSize = 11f
            text = item.tagName
            if (item.isSelected) {
                setTextColor(ResExpFun.getColorById(R.color.appColor))
                setBackgroundResource(com.norteria.kapaiougdt00.R.drawable.bg_ebfaff_r100)
            } else {
                setTextColor(ResExpFun.getColorById(com.norteria.kapaiougdt00.R.color.color_FF5E5F66))
                setBackgroundResource(com.norteria.kapaiougdt00.R.drawable.bg_f7f7fc_r100)
            }
        }
    }
}
