/*
 * Plain RecyclerView adapter for gift welfare entries. Each GiftWelfareBean gets a
 * GameGiftViewHolder inflated from LayoutGameGiftItemBinding, and bind passes the item along with
 * the one shared GiftWelfareListener.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import com.dalsalor.yiyuan.databinding.LayoutGameGiftItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameGiftViewHolder
import listener.GiftWelfareListener

class GameGiftWelfareAdapter(
    private var dataList:ArrayList<GiftWelfareBean>,
    private var listener: GiftWelfareListener) : RecyclerView.Adapter<GameGiftViewHolder>(){

    /**
     * dataList is held by reference, so edits made elsewhere show only after that caller notifies
     * the adapter.
     */
    override fun onBindViewHolder(holder: GameGiftViewHolder, position: Int) {
        holder.bind(dataList[position],listener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameGiftViewHolder {
        return GameGiftViewHolder(
            LayoutGameGiftItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }

}
