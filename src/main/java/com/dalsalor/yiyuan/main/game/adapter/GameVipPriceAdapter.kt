/*
 * Renders VIP price rows as a striped table. bindItem hands the row's data to the binding, then
 * bindStyle sets the row's bold state, text colors and background from its position in the list.
 * The first row has its own top style and the last row has a bottom background. Rows in between
 * alternate two backgrounds, counted from the bottom.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.ItemVipPriceBinding
import com.norteria.kapaiougdt00.R

class GameVipPriceAdapter(data: ArrayList<GameInfoResult.DataBean.VipListBean>) :
    MVVMBaseQuickAdapter<GameInfoResult.DataBean.VipListBean, MVVMBaseViewHolder<ItemVipPriceBinding>>(
        data
    ) {

    /**
     * Takes color resource ids, not color values, and resolves them against the row's own context.
     */
    private fun setTextColors(holder: MVVMBaseViewHolder<ItemVipPriceBinding>, levelColor: Int, conditionColor: Int) {
        holder.binding.levelView.setTextColor(
            ContextCompat.getColor(holder.binding.root.context, levelColor)
        )
        holder.binding.conditionView.setTextColor(
            ContextCompat.getColor(holder.binding.root.context, conditionColor)
        )
    }

    private fun bindStyle(bean: GameInfoResult.DataBean.VipListBean, holder: MVVMBaseViewHolder<ItemVipPriceBinding>){
        val position = getItemPosition(bean)
        holder.binding.setBold(position == 0)
        // True when the item count is even.
        val isLastOdd = itemCount % 2 == 0
        val bgRes = when{
            position == 0 -> {
                R.drawable.bg_item_vip_top
            }
            position == itemCount - 1 -> {
                R.drawable.bg_item_vip_bottom
            }
            (position % 2 == 0) == !isLastOdd -> {
                R.drawable.bg_item_vip_selected
            }
            else -> {
                R.drawable.bg_item_vip_normal
            }
        }

        // Both branches set both colors, so a recycled view that once showed the first row does
        // not keep its colors.
        if(position == 0){
            setTextColors(holder, R.color.color_FF703C0F, R.color.color_FF703C0F)
        }else{
            setTextColors(holder, R.color.color_FF333333, R.color.color_FF666666)
        }

        // The background is set on every bind for the same reason: recycled rows must not keep the
        // drawable from an earlier position.
        holder.binding.rootLayout.background =
            ContextCompat.getDrawable(holder.binding.rootLayout.context, bgRes)
    }

    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemVipPriceBinding>,
        item: GameInfoResult.DataBean.VipListBean
    ) {
        holder.binding.setVipItem(item)
        bindStyle(item, holder)
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemVipPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
