/*
 * Shows game servers, one GameServerHolder per entry, taken straight from the list passed in.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameRoleListData
import com.dalsalor.yiyuan.databinding.LayoutGameServerListItemBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.GameServerHolder

class GameServerListAdapter(data: ArrayList<GameRoleListData>) : RecyclerView.Adapter<GameServerHolder>() {

    /**
     * The caller's list is held by reference, so outside changes show up only after the caller
     * notifies the adapter.
     */
    private var servers: ArrayList<GameRoleListData> = data

    override fun onBindViewHolder(holder: GameServerHolder, position: Int) {
        holder.bindGameRole(servers[position])
    }

    override fun getItemCount(): Int = servers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameServerHolder {
        return GameServerHolder(LayoutGameServerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
