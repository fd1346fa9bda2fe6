/*
 * Shows the user's games and their roles together in one mixed list with two view types.
 * getItemType returns 0 for MyGameResult and 1 for anything else. createItemViewHolder turns those
 * into a GameViewHolder, which also gets the Activity, or a RoleViewHolder. bindItem dispatches on
 * the holder class and casts the element back.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.MyGameResult
import com.dalsalor.yiyuan.bean.game.MyGameRoleResult
import com.dalsalor.yiyuan.databinding.ItemMyGameInfoBinding
import com.dalsalor.yiyuan.databinding.ItemMyGameRoleBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.user.adapter.viewholder.GameViewHolder
import com.dalsalor.yiyuan.main.user.adapter.viewholder.RoleViewHolder

class MyGameAdapter(val activity: Activity, val data: List<Any>) : LoadAdapter<RecyclerView.ViewHolder>() {

    override fun getDataCount(): Int = data.size

    /**
     * Any element that is not a MyGameResult becomes type 1 and is later cast to MyGameRoleResult,
     * so data may hold only these two types.
     */
    override fun getItemType(position: Int): Int {
        return when(data[position]){
            is MyGameResult -> 0
            else -> 1
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return when(viewType){
            0 -> GameViewHolder(activity,ItemMyGameInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
           else ->
               RoleViewHolder(ItemMyGameRoleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is GameViewHolder -> {
                val game = data[position] as MyGameResult
                holder.bind(game)
                // Applies pending data-binding changes at once instead of on the next frame.
                holder.binding.executePendingBindings()
            }

            is RoleViewHolder -> {
                holder.bindModel(data[position] as MyGameRoleResult)
            }
        }
    }

}
