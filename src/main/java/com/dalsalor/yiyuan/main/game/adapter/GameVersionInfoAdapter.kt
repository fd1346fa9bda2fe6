/*
 * Lists version entries in a RecyclerView. onCreateViewHolder inflates one version-info row per
 * holder, and onBindViewHolder passes the Context given at construction, plus the entry at that
 * position, to the holder's bind.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.VersionInfoBean
import com.dalsalor.yiyuan.databinding.LayoutVersionInfoItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameVersionInfoViewHolder

class GameVersionInfoAdapter(context: Context, versionInfoList: List<VersionInfoBean>) :
    RecyclerView.Adapter<GameVersionInfoViewHolder>() {

    private var context: Context = context

    /**
     * The list is held as given, not copied. getItemCount reads its size on each call, so outside
     * changes show only once the adapter is notified.
     */
    private var versionInfos: List<VersionInfoBean> = versionInfoList

    override fun onBindViewHolder(holder: GameVersionInfoViewHolder, i: Int) {
        holder.bind(context, versionInfos[i])
    }

    override fun getItemCount(): Int {
        return this.versionInfos.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameVersionInfoViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = LayoutVersionInfoItemBinding.inflate(from, parent, false)
        return GameVersionInfoViewHolder(binding)
    }
}
