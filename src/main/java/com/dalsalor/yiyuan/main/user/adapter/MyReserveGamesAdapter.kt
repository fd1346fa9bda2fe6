/*
 * Shows reserved games through the LoadAdapter hooks. The count comes from the list. Each new row
 * inflates an item binding and wraps it in MyReserveGamesHolder together with the shared reserve
 * listener. Binding casts the item to MyReserveGamesResult and hands it to the holder with the
 * activity, so both values from the three-argument constructor are read there.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult
import com.dalsalor.yiyuan.databinding.ItemReserveGamesBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.user.adapter.viewholder.MyReserveGamesHolder

class MyReserveGamesAdapter : LoadAdapter<RecyclerView.ViewHolder>{

    /**
     * Replaced on every inflate, so it only refers to the binding of the row created last.
     */
    private var binding: ItemReserveGamesBinding? = null

    /**
     * Typed as Any, but bindItem casts each element to MyReserveGamesResult, so every element must
     * be of that type.
     */
    private var data: List<Any>


    private var activity: Activity? = null
    private lateinit var listen: MyReserveGamesHolder.ReserveListener

    constructor(data: List<Any>) : super() {
        this.data = data
    }

    constructor(context: Activity, data: List<Any>,
                listen: MyReserveGamesHolder.ReserveListener) : this(data) {
        this.activity = context
        this.listen = listen
    }

    override fun getDataCount(): Int {
        return data.size
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = ItemReserveGamesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyReserveGamesHolder(binding!!, listen)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = data[position] as MyReserveGamesResult
        // Smart-casts the holder so that bind can be called on it; createItemViewHolder only ever
        // returns this holder type.
        holder as MyReserveGamesHolder
        holder.bind(activity!!, bean)
    }

}
