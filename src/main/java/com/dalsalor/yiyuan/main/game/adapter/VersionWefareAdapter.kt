/*
 * Shows a list of GameWefareDescBean in three row layouts. The layout is chosen from the position
 * alone, not from the item: the first row is a title and the rest alternate between two
 * description layouts. onCreateViewHolder turns each view type into its binding and holder class,
 * and onBindViewHolder hands wefareList[i] to that holder's bind.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameWefareDescBean
import com.dalsalor.yiyuan.databinding.LayoutWefareDoubleItemBinding
import com.dalsalor.yiyuan.databinding.LayoutWefareOddNumberItemBinding
import com.dalsalor.yiyuan.databinding.LayoutWefareTitleItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VersionDefaultViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VersionDoubleViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VersionTitleViewHolder

//描述宽度满宽的类型0, title类型1, 描述宽度占一半的类型2
class VersionWefareAdapter(var wefareList: ArrayList<GameWefareDescBean>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var defaultViewType = 0
    val titleViewType=1
    val doubleViewType=2


    override fun getItemCount(): Int {
        return wefareList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Each check binds the same wefareList[i] to whichever holder class it matches.
        if(holder is VersionTitleViewHolder){
            val item = wefareList[i]
            holder.bind(item)
        }
        if(holder is VersionDoubleViewHolder){
            val item = wefareList[i]
            holder.bind(item)
        }
        if(holder is VersionDefaultViewHolder){
            val item = wefareList[i]
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        // Any type other than the title or double type, including defaultViewType, gets the
        // default holder.
        if(viewType == titleViewType){
            val binding = LayoutWefareTitleItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return VersionTitleViewHolder(binding)
        } else if(viewType == doubleViewType){
            val binding = LayoutWefareDoubleItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return VersionDoubleViewHolder(binding)
        }else{
            val binding = LayoutWefareOddNumberItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return VersionDefaultViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0 to 5 map to types 1, 0, 2, 0, 2, 0, so odd positions always use the default
        // layout and even positions after the first use the double layout.
        if (position == 0) {
            return titleViewType
        } else if (position % 2 == 0) {
            return doubleViewType
        } else {
            return defaultViewType
        }
    }

}
