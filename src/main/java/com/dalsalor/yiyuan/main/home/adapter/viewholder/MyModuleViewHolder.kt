/*
 * Binds an option list inside a row, giving it a fresh MyOptionAdapter on each bind and drawing
 * thin grey lines between adjacent options.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.init.MyOptionsBean
import com.dalsalor.yiyuan.databinding.ItemMyModuleBinding
import com.dalsalor.yiyuan.main.home.adapter.MyOptionAdapter
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.game.sdk.R

class MyModuleViewHolder(item: ItemMyModuleBinding) : RecyclerView.ViewHolder(item.root) {

    private var binding: ItemMyModuleBinding = item
    private var optionAdapter: MyOptionAdapter? = null
    /**
     * Inset in px trimmed from both ends of each divider line.
     */
    val dividerMargin: Int = DimensionExt.dpToPx(17)
    val dividerPaint = Paint().apply {
        color = ResExpFun.getColorById(R.color.color_e5e5e5)
        strokeWidth = 1f
    }

    fun bindOptions(optionsBean: MyOptionsBean) {
        // A new adapter is built on every bind, replacing the previous one with the new content
        // list.
        optionAdapter = MyOptionAdapter(optionsBean.contentList)
        binding.rv.addItemDecorationCallbacks { _, _, _ -> }
        binding.rv.adapter = optionAdapter
        // The divider decoration is added only if the list has no other than the one added just
        // above, so rebinding a recycled holder does not draw duplicate lines.
        if (binding.rv.itemDecorationCount == 1) {
            // 在相邻子项之间绘制分割线，左右两端留出边距
            binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Draws along the top edge of every visible child except the first, so n children
                // yield n-1 lines; a child spanning 0 to 1080 px at 3x density gets a line from 51
                // to 1029 px.
                override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    val childCount = parent.childCount
                    if (childCount <= 1) return
                    for (i in 1 until childCount) {
                        val child = parent.getChildAt(i) ?: continue
                        canvas.drawLine(
                            child.left.toFloat() + dividerMargin,
                            child.top.toFloat(),
                            child.right.toFloat() - dividerMargin,
                            child.top.toFloat(),
                            dividerPaint
                        )
                    }
                }
            })
        }

        // Forces pending binding updates to run now rather than on the next frame.
        binding.executePendingBindings()
    }
}
