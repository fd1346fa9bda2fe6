/*
 * Shows welfare entries as title and subtitle pairs. One row layout is picked for the whole list
 * by the type given at construction. getItemViewType returns that type for every position.
 * onCreateViewHolder inflates the import layout only for TYPE_SUPER, and onBindViewHolder fills
 * fields after checking which binding the holder carries.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemImportGameWelfareContentBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareContentBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder

class GameWelfareContentAdapter(
    private var type:Int,
    private var data:ArrayList<Pair<String,String>>, //标题,副标题
):RecyclerView.Adapter<BaseViewHolder>() {

    companion object{
        const val TYPE_MIDDLE = 0
        const val TYPE_LARGE = 1
        const val TYPE_SUPER = 2
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val b = holder.binding
        if(b is ItemImportGameWelfareContentBinding){
            b.tvTitle.text = data[position].first
            b.tvContent.text = data[position].second
        }else if(b is ItemWelfareContentBinding){
            b.tvTitle.text = data[position].first
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Every row reports the same type, so TYPE_MIDDLE and TYPE_LARGE both fall to the else branch
     * of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType){
            TYPE_SUPER ->{
                val binding = ItemImportGameWelfareContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BaseViewHolder(binding)
            }else -> {
                val binding = ItemWelfareContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BaseViewHolder(binding)
            }
        }
    }


}
