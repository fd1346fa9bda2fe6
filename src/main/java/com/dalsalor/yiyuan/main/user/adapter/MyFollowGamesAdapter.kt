/*
 * Lists the games the user follows and binds each entry through MyFollowGamesHolder. Every element
 * of data is cast to MyFollowGamesResult. bind receives context with !!, so the adapter needs the
 * two-argument constructor, or context set, before any row is bound.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import com.dalsalor.yiyuan.databinding.ItemMyFollowGamesBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.user.adapter.viewholder.MyFollowGamesHolder

class MyFollowGamesAdapter( var data: List<Any>) : LoadAdapter<RecyclerView.ViewHolder>() {

    constructor(context: Context,data: List<Any>) : this(data){
        this.context = context
    }

    /**
     * Holds only the most recently inflated row binding, and each createItemViewHolder overwrites
     * it.
     */
    var binding: ItemMyFollowGamesBinding? = null
    var context: Context? = null

    override fun getDataCount(): Int {
        return data.size
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = ItemMyFollowGamesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyFollowGamesHolder(binding!!)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val found = data[position] as MyFollowGamesResult
        (holder as MyFollowGamesHolder).bind(context!!, found)

    }
}
