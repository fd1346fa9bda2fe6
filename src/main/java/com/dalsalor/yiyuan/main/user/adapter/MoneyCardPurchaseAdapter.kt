/*
 * Renders the purchasable money-card tiers as selectable rows and tracks which tier is chosen.
 * bindItem gives each row its data-binding bean and builds styled coin-return and price texts with
 * spans. It also picks the promotion label and wires a click handler. The choice lives in
 * selectedPosition, which starts at 0, so the first row is chosen by default. A click moves it,
 * rebinds the old row to drop its highlight, and passes the bean to the listener set through
 * either setter.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean
import com.dalsalor.yiyuan.databinding.ItemMoneyCardPurchasePriceBinding
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.webgame.R

class MoneyCardPurchaseAdapter(data: ArrayList<MoneyCardPurchaseBean>) : MVVMBaseQuickAdapter<MoneyCardPurchaseBean, MVVMBaseViewHolder<ItemMoneyCardPurchasePriceBinding>>(data) {
    private var mListener: OnItemClickListener? = null

    /**
     * Index of the highlighted row; bindItem compares each row's layout position against it.
     */
    private var selectedPosition = 0

    private var previousPosition = -1;

    /**
     * Indexes data directly, so on an empty list or after an out-of-range setSelectedPosition this
     * throws instead of returning null.
     */
    fun getSelectedItem(): MoneyCardPurchaseBean {
        return data[selectedPosition]
    }

    /**
     * Converts 10dp and 18dp to pixels for the current density and hands them to a
     * MarginDecoration. The guard skips the decoration when the conversion gives zero or less. The
     * overload below does the same with an explicit Context.
     */
    fun addDecoration(rv: RecyclerView) {
        val itemMargin = DimensionUtils.intDpToPxWithContext(10, rv.context)
        if (itemMargin > 0) {
            val top = DimensionUtils.intDpToPxWithContext(18, rv.context)
            val decoration = MarginDecoration(0, top, itemMargin, 0)
            rv.addItemDecoration(decoration)
        }
    }

    fun setMListener(listener: OnItemClickListener?) {
        mListener = listener
    }

    fun setMoneyCardOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemMoneyCardPurchasePriceBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    override fun bindItem(holder: MVVMBaseViewHolder<ItemMoneyCardPurchasePriceBinding>, item: MoneyCardPurchaseBean) {
        holder.binding.bean = item
        // Both coin texts begin with a four-character prefix, so the number starts at index 4.
        // With returnPtbNum = 300, the red span covers 4..7, exactly "300", on top of the app
        // color that covers the whole string.
        var ssb = SpannableString("开通即返${item.returnPtbNum}平台币")
        val appColorSpan = ForegroundColorSpan(ResExpFun.getColorById(R.color.appColor))
        val numberColorSpan = ForegroundColorSpan(Color.parseColor("#FF7575"))
        var ssb1 = SpannableString("每天领取${item.everydayPtbNum}平台币")
        var ssb2: SpannableString
        ssb.setSpan(appColorSpan, 0, ssb.length, SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(numberColorSpan, 4, 4 + item.returnPtbNum.toString().length, SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.binding.coinBackTotal.text = ssb

        ssb1.setSpan(appColorSpan, 0, ssb1.length, SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(numberColorSpan, 4, 4 + item.everydayPtbNum.toString().length, SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.binding.coinBackDay.text = ssb1

        // A discount stock above zero shows discountPrice; zero or negative falls back to
        // cardPrice.
        if (item.discountStock <= 0) {
            ssb2 = SpannableString("¥${item.cardPrice}")
        } else {
            ssb2 = SpannableString("¥${item.discountPrice}")
        }
        // Shrinks only the leading ¥ sign to 14dp (the true flag makes the size
        // density-independent) and leaves the amount at the view's own size.
        ssb2.setSpan(AbsoluteSizeSpan(14, true), 0, "¥".length, SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.binding.priceAfter.text = ssb2

        var ssb3 = SpannableString("¥${item.cardValue}")

        ssb3.setSpan(StrikethroughSpan(), 0, ssb3.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.binding.cardValue.text = ssb3
        //isDiscount=1 且 content 不为空时显示 content，否则显示赠送天数
        if (item.isDiscount == 1 && item.content != "") {
            holder.binding.extraDay.text = item.content
            holder.binding.extraDay.setBackgroundResource(com.norteria.kapaiougdt00.R.drawable.money_card_purchase_extra_day_bg)
        } else if (item.extraDays != 0) {
            holder.binding.extraDay.text = "含赠送${item.extraDays}天"
            holder.binding.extraDay.setBackgroundResource(com.norteria.kapaiougdt00.R.drawable.money_card_purchase_extra_day_bg)
        } else {
            holder.binding.extraDay.text = ""
            holder.binding.extraDay.setBackgroundResource(com.norteria.kapaiougdt00.R.color.transparent)
        }
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        // The clicked row is marked selected directly. Only previousPosition is rebound, and that
        // row's isSelected is recomputed as false. Clicking the already-selected row rebinds
        // itself and stays selected.
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            previousPosition = selectedPosition
            selectedPosition = holder.layoutPosition
            notifyItemChanged(previousPosition)
            mListener?.onItemClick(item)
        }
    }
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    interface OnItemClickListener {
        fun onItemClick(bean: MoneyCardPurchaseBean)
    }

    fun addDecoration(recyclerView: RecyclerView, context: Context) {
        val itemMargin = DimensionUtils.intDpToPxWithContext(10, context)
        if (itemMargin > 0) {
            val top = DimensionUtils.intDpToPxWithContext(18, context)
            val decoration = MarginDecoration(0, top, itemMargin, 0)
            recyclerView.addItemDecoration(decoration)
        }
    }
}
