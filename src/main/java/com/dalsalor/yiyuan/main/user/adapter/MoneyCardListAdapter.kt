/*
 * Shows money cards as a single-choice list. Each row shows a reward line, the price and the card
 * value, plus a struck-through original price when the card is type 1. The highlighted row is
 * tracked in selectedPosition. A tap stores that card's id and type and redraws every row.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.bean.card.MoneyCardBean
import com.dalsalor.yiyuan.databinding.ItemGopayCardBinding
import com.norteria.kapaiougdt00.R

class MoneyCardListAdapter(private val context: Activity, var cards: List<MoneyCardBean>) : RecyclerView.Adapter<CommonVH<ItemGopayCardBinding>>() {

    /**
     * Row 0 starts highlighted, but selectedCardId and selectedCardType stay 0 until a row is
     * tapped.
     */
    var selectedPosition = 0
    var selectedCardId = 0
    var selectedCardType = 0

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemGopayCardBinding> {
        return CommonVH(ItemGopayCardBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(vh: CommonVH<ItemGopayCardBinding>, position: Int) {
        val binding: ItemGopayCardBinding = vh.binding
        val card: MoneyCardBean = cards[position]

        binding.tvContent.text = "开通即返" + card.returnPtbNum + "平台币，每天额外领" + card.everydayPtbNum + "平台币"
        // The discount price is used only when the card is flagged isDiscount 1 and stock remains.
        // A card with isDiscount 1 and discountStock 0 shows cardPrice.
        if (card.discountStock > 0 && card.isDiscount == 1){
            binding.tvPrice.text = card.discountPrice.toString()
        } else {
            binding.tvPrice.text = card.cardPrice.toString()
        }
        binding.tvCardValue.text = "价值" + card.cardValue + "元"
        // A type-1 card shows the struck-through cardPrice container. When isDiscount is 2, the
        // container is hidden and the price goes back to cardPrice, whatever the stock.
        if (card.cardType == 1) {
            binding.ivCardType.setBackgroundResource(R.drawable.hsfgfgfhfgdhfgd)
            binding.tvRawPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvRawPrice.text = card.cardPrice.toString()
            binding.container.visibility = View.VISIBLE
            if (card.isDiscount == 2) {
                binding.container.visibility = View.GONE
                binding.tvPrice.text = card.cardPrice.toString()
            }
        } else {
            binding.ivCardType.setBackgroundResource(R.drawable.cvdhfgdgdfsgdfsg)
            // Other card types never show the original-price container.
            binding.container.visibility = View.GONE
        }

        if (selectedPosition == position) {
          // These views are nullable in the binding, so the safe calls skip them in layouts that
          // lack them.
          binding.ivV50Badge?.visibility = View.VISIBLE
          binding.v50Background?.setBackgroundResource(R.drawable.bg_round_2_gray52)
        } else {
          binding.ivV50Badge?.visibility = View.GONE
          binding.v50Background?.setBackgroundResource(R.drawable.bg_round_2_gray51)
        }


        // The position is captured at bind time. The full refresh then rebinds every row, which
        // moves the highlight from the old row to the tapped one.
        binding.root.setOnClickListener { view ->
            selectedPosition = position
            selectedCardId = card.cardId
            selectedCardType = card.cardType
            notifyDataSetChanged()
        }
    }

}
