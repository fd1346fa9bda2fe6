/*
 * Lists selectable welfare types and binds each one with its position and the shared
 * OnTypeSelectListener. selectType keeps the selected name in step from outside. setItems and
 * selectType both change the very list passed to the constructor, so the caller's reference sees
 * the same changes.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare.WelfareTypeSelectBean
import com.dalsalor.yiyuan.databinding.WelfareTypeItemBinding
import com.dalsalor.yiyuan.main.welfare.adapter.viewholder.WelfareTypeItemViewHolder
import com.dalsalor.yiyuan.utils.StringUtils

class WelfareTypeSelectAdapter(
    private var context: Context,
    private var data: MutableList<WelfareTypeSelectBean>,
    private var listen: OnTypeSelectListener,
) : RecyclerView.Adapter<WelfareTypeItemViewHolder>() {

    override fun onBindViewHolder(holder: WelfareTypeItemViewHolder, position: Int) {
        if (position < data.size) {
            holder.bind(data[position], position, listen)
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Replaces the contents in place instead of swapping the reference, then redraws the whole
     * list.
     */
    fun setItems(welfareTypeBeans: List<WelfareTypeSelectBean>) {
        data.clear()
        data.addAll(welfareTypeBeans)
        notifyDataSetChanged()
    }

    fun selectType(rv:RecyclerView,selectTypeName: String) {
        if (StringUtils.isEmpty(selectTypeName)) return

        // Does nothing when the first selected item already has this name, which avoids a
        // redundant refresh and scroll.
        if (data.firstOrNull { it.select }?.name != selectTypeName) {
            // 选中所有同名项，记录最后一个匹配的位置
            var i = -1
            // For names [A, B, A] and "A", the flags become [true, false, true] and i ends at 2.
            // With no match, every item is cleared and i stays -1, so no scroll happens.
            for (index in 0 until itemCount) {
                val selected = data[index].name == selectTypeName
                data[index].select = selected
                if (selected) i = index
            }

            // Scrolling needs a LinearLayoutManager or a subclass. With any other layout manager,
            // the selection still changes but the list does not move.
            i.takeIf { it!=-1 }?.let {
                (rv.layoutManager as? LinearLayoutManager)?.scrollToPosition(it)
            }

            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareTypeItemViewHolder {
        val binding = WelfareTypeItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return WelfareTypeItemViewHolder(binding)
    }

    interface OnTypeSelectListener {
        fun onItemSelected(position: Int,type:Int)
    }

}
