/*
 * Feeds a RecyclerView from a list of ClassifyDiscoverGameBean and picks one of three row layouts
 * for each item from its discoverTypeBean.cartType. getItemViewType maps the cartType to a view
 * type, onCreateViewHolder inflates the binding for that type, and onBindViewHolder checks the
 * holder's class to bind the same list entry. Only head rows receive the click listener; body and
 * bottom rows get just the context and the data. Each bind is followed by executePendingBindings,
 * so the data-binding values are applied at once rather than on the next frame.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBodyItemBinding
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBottomItemBinding
import com.dalsalor.yiyuan.databinding.LayoutDiscoverHeadItemBinding
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.DiscoverBodyViewHolder
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.DiscoverBottomViewHolder
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.DiscoverHeadViewHolder

import listener.OnDiscoverTypeClickListener

/**
 * 精选版分类游戏适配器
 */
class DiscoverGameAdapter(val context: Context,
                          private val dataList: ArrayList<ClassifyDiscoverGameBean>,
                          private val listener: OnDiscoverTypeClickListener?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the head
     * type also serves as the fallback.
     */
    companion object {
        private const val ITEM_TYPE_HEAD = 0
        private const val ITEM_TYPE_BODY = 1
        private const val ITEM_TYPE_BOTTOM = 2
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list falls back to a head row instead of indexing dataList and
        // throwing.
        if (position <0 || position >= dataList.size){
            return ITEM_TYPE_HEAD
        }
        // cartType 4 显示为 body 项, 5 显示为 bottom 项
        if (dataList[position].discoverTypeBean.cartType == 4){
            return ITEM_TYPE_BODY
        }else if (dataList[position].discoverTypeBean.cartType == 5){
            return ITEM_TYPE_BOTTOM
        }
        // Any cartType other than 4 or 5, for example 3, produces a head row.
        return ITEM_TYPE_HEAD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class was chosen in onCreateViewHolder from getItemViewType at the same
        // position, so each branch receives the matching list entry.
        when(holder){
            is DiscoverHeadViewHolder -> {
                holder.bindData(context, dataList[position], listener)
                holder.binding.executePendingBindings()
            }
            is DiscoverBodyViewHolder -> {
                holder.bind(context, dataList[position])
                holder.binding.executePendingBindings()
            }
            is DiscoverBottomViewHolder -> {
                holder.bind(context, dataList[position])
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when(viewType){
            ITEM_TYPE_BODY -> {
                val headBinding = LayoutDiscoverBodyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DiscoverBodyViewHolder(headBinding)
            }
            ITEM_TYPE_BOTTOM -> {
                val infoBinding = LayoutDiscoverBottomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DiscoverBottomViewHolder(infoBinding)
            }
            else -> {
                val binding = LayoutDiscoverHeadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DiscoverHeadViewHolder(binding)
            }
        }

    }
}
