/*
 * Binds each GiftEntity to an ItemGiftBinding row, sets the row's margins by its position, and
 * records the positions of items flagged isShowTop. The binding gets the adapter itself as its
 * GiftItemAdapter only after a listener is set. Row clicks then reach onReceiveClick or
 * onDetailClick, which pass non-null gifts on to the OnGiftClickListener. setOnGiftClickListener
 * must therefore run before rows bind for clicks to be wired.
 */
package com.dalsalor.yiyuan.main.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.gift.GiftEntity
import com.dalsalor.yiyuan.databinding.ItemGiftBinding
import com.dalsalor.yiyuan.utils.DimensionUtils

class GiftListAdapter(dataArray: ArrayList<GiftEntity>) :
    MVVMBaseQuickAdapter<GiftEntity, MVVMBaseViewHolder<ItemGiftBinding>>(dataArray), GiftItemAdapter {
    private var listener: OnGiftClickListener? = null
    private var gifts: ArrayList<GiftEntity> = dataArray
    /**
     * Holds the positions collected during binding; it is created on first access and is only ever
     * appended to here.
     */
    private val topViewArray = lazy { arrayListOf<Int>() }

    fun setOnGiftClickListener(listener: OnGiftClickListener) {
        this.listener = listener
    }

    /**
     * Returns the live list, so callers also see positions that later binds add.
     */
    fun getHeaderPositions(): ArrayList<Int> {
        return topViewArray.value
    }

    override fun bindItem(holder: MVVMBaseViewHolder<ItemGiftBinding>, item: GiftEntity) {
        val layoutPosition = holder.layoutPosition
        // First item has no top gap, last item gets extra bottom space
        if (layoutPosition == 0) {
            val layoutParams2 = holder.mBinding.titleView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.setMargins(0, 0, 0, 0)
        } else if (layoutPosition == gifts.size - 1) {
            val layoutParams4 = holder.mBinding.rootLayout.layoutParams as RecyclerView.LayoutParams
            layoutParams4.setMargins(0, 0, 0, DimensionUtils.intDpToPxWithContext(20, context))
        } else {
            val layoutParams2 = holder.mBinding.titleView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.setMargins(0, DimensionUtils.intDpToPxWithContext(25, context), 0, 0)
            val layoutParams4 = holder.mBinding.rootLayout.layoutParams as RecyclerView.LayoutParams
            layoutParams4.setMargins(0, 0, 0, 0)
        }
        // The indexOf check keeps a position from being recorded twice when a row is rebound on
        // scroll.
        if (item.isShowTop && getHeaderPositions().indexOf(holder.layoutPosition) < 0) {
            getHeaderPositions().add(holder.layoutPosition)
        }
        holder.mBinding.setGift(item)
        if (listener != null) {
            holder.mBinding.setAdapter(this)
        }
    }

    override fun onReceiveClick(gift: GiftEntity?) {
        gift?.let { listener?.onReceiveClick(it) }
    }

    override fun onDetailClick(gift: GiftEntity?) {
        // Detail taps go to the listener's onItemClick.
        gift?.let { listener?.onItemClick(it) }
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemGiftBinding.inflate(LayoutInflater.from(context), parent, false)
    }

}
