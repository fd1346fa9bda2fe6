/*
 * Shows group members in a horizontal RecyclerView built on LoadAdapter's getDataCount,
 * createItemViewHolder and bindItem hooks. Each row is a NimSettingMemberHolder, and a click on
 * any bound row calls the single OnItemClickListener without passing the member or its position.
 * setData replaces the list and redraws every row. addSpacingDecoration reads context, which only
 * the Activity constructor sets.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.GroupNimUserInfo
import com.dalsalor.yiyuan.databinding.NimSettingMemberItemBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NimSettingMemberHolder
import com.dalsalor.yiyuan.main.home.view.TopicDecoration
import com.dalsalor.yiyuan.utils.DimensionUtils

class NimMemberHorizontalAdapter(private var data: List<GroupNimUserInfo?>) :
    LoadAdapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null when the primary constructor is used.
     */
    private var context: Context? = null

    private var onItemClickListener: OnItemClickListener? = null

    constructor(data: List<GroupNimUserInfo?>, context: Activity) : this(data) {
        this.context = context
        this.data = data
    }

    override fun getDataCount(): Int {
        return data.size
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NimSettingMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NimSettingMemberHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NimSettingMemberHolder).bind(data[position] ?: return)
        holder.binding.root.setOnClickListener {
            onItemClickListener?.onItemClick()
        }
    }

    fun addSpacingDecoration(recyclerView: RecyclerView) {
        // Splits the space left by five 50dp items into six equal gaps; for example, a 1080px
        // screen at density 3 gives (1080 - 5*150) / 6 = 55px.
        val spacing: Int = (DimensionUtils.getScreenWidth(context) -
            DimensionUtils.intDpToPxWithContext(50, context) * 5) / 6//5个item
        // A screen too narrow for five items gives zero or a negative value, and then no
        // decoration is added.
        if (spacing > 0) {
            recyclerView.addItemDecoration(TopicDecoration(spacing))
        }
    }

    fun setData(data: List<GroupNimUserInfo?>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClick: OnItemClickListener) {
        onItemClickListener = onItemClick
    }

    interface OnItemClickListener {
        fun onItemClick()
    }
}
