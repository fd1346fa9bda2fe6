/*
 * Makes a short list of DownUserInfo look endless. It reports Integer.MAX_VALUE items and maps
 * each position back into dataList by modulo, so the users repeat in a cycle as the list scrolls.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.DownUserInfo
import com.dalsalor.yiyuan.databinding.LayoutTransRecyclerViewItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.TopTransViewHolder

class TopTransAdapter(var dataList: ArrayList<DownUserInfo>):RecyclerView.Adapter<TopTransViewHolder>() {
    override fun onBindViewHolder(holder: TopTransViewHolder, position: Int) {
        if (dataList.size > 0) {
            // With 3 users, position 7 shows dataList[1]. With an empty list nothing is bound, and
            // the holder keeps whatever it showed before.
            val selectPosition = position % dataList.size
            val item = dataList[selectPosition]
            holder.bindUser(item)
        }
    }

    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopTransViewHolder {
        val binding = LayoutTransRecyclerViewItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return TopTransViewHolder(binding)
    }
}
