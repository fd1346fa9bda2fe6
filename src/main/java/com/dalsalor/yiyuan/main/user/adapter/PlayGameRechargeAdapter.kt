/*
 * Lists recharge entries through the LoadAdapter hooks. The count comes from the list. Each row is
 * a PlayGameRechargeViewHolder around an inflated item binding. Binding only hands the
 * GameRechargeBean to the generated binding's bean variable, so the layout itself draws the row.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameRechargeBean
import com.dalsalor.yiyuan.databinding.ItemRechargeGameBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.user.adapter.viewholder.PlayGameRechargeViewHolder

class PlayGameRechargeAdapter(
    private val data: List<GameRechargeBean>
): LoadAdapter<RecyclerView.ViewHolder>() {


    override fun getDataCount(): Int {
        return data.size
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlayGameRechargeViewHolder(
                ItemRechargeGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * The cast always holds, because createItemViewHolder creates no other holder type.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PlayGameRechargeViewHolder).binding.setBean(data[position])
    }


}
