/*
 * Feeds a RecyclerView from one flat mixed list. In that list, WelfareTypeBean entries act as
 * group titles and every other entry is bound as a GameWelfareResult.DataListBean row.
 * getItemViewType is the only place that classifies an entry. onCreateViewHolder,
 * onBindViewHolder, getTypeNameAt and WelfareListDecoration all branch on its 0x0001 and 0x0002
 * codes, so the order of titles and rows in data decides how cards are grouped.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.welfare.GameWelfareResult
import com.dalsalor.yiyuan.databinding.ItemWelfareList2Binding
import com.dalsalor.yiyuan.databinding.WelfareItemTitleBinding
import com.dalsalor.yiyuan.main.welfare.adapter.viewholder.WelfareItemTitleViewHolder
import com.dalsalor.yiyuan.main.welfare.adapter.viewholder.WelfareListViewHolder
import com.norteria.kapaiougdt00.R

class WelfareListAdapter(
    private var data: List<Any?>,
    private var  context: Context,
    private var gameId:Int,
    private var gamename:String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns a title's own titleName, or for a row the name getTypeName maps from its
     * welfareType. Any other position yields an empty string.
     */
    fun getTypeNameAt(position: Int):String = when (getItemViewType(position)) {
        0x0001 -> {
            val item = data[position]
            if (item is WelfareTypeBean) {
                item.titleName
            } else ""
        }

        0x0002 -> {
            val item = data[position]
            if (item is GameWelfareResult.DataListBean) {
                getTypeName(item.welfareType)
            } else ""
        }

        else -> ""
    }

    override fun getItemCount(): Int = data.size

    /**
     * An out-of-range position or a null entry falls through to the base class, which returns 0.
     * The decoration reads that 0 as "no neighbour" at both ends of the list.
     */
    override fun getItemViewType(position: Int): Int {
        return data.getOrNull(position)?.let { item ->
            when (item) {
                is WelfareTypeBean -> 0x0001 // 类型标题
                else -> 0x0002 // 默认列表类型
            }
        }
            ?: super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0x0001) {
            (holder as WelfareItemTitleViewHolder).bind(data[position] as WelfareTypeBean)
        } else {
            (holder as WelfareListViewHolder).bind(data[position] as GameWelfareResult.DataListBean, gameId, gamename)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0x0001 -> {
                // 创建大标题的 ViewHolder
                val binding = WelfareItemTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                WelfareItemTitleViewHolder(binding)
            }

            else -> {
                // 创建默认列表项的 ViewHolder
                val binding = ItemWelfareList2Binding.inflate(LayoutInflater.from(context), parent, false)
                WelfareListViewHolder(binding)
            }
        }
    }

    class WelfareTypeBean(var titleName:String = "")

    companion object WelfareTypeNames {
        /**
         * Types 1, 2, 4 and 5 each map to their own string resource. Any other value, 3 and 0
         * included, falls back to welfare_type_1. It needs no adapter instance, only the
         * application instance from BTApp.
         */
        fun getTypeName(type: Int): String = when (type) {
            1 -> BTApp.getInstances().getString(R.string.welfare_type_2)
            2 -> BTApp.getInstances().getString(R.string.welfare_type_3)
            4 -> BTApp.getInstances().getString(R.string.welfare_type_4)
            5 -> BTApp.getInstances().getString(R.string.welfare_type_5)
            else -> BTApp.getInstances().getString(R.string.welfare_type_1)
        }
    }
}
