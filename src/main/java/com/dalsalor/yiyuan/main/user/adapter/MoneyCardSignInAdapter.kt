/*
 * Shows a money card's daily coin sign-in entries as cards whose look follows each entry's status.
 * bindItem maps status to a button label, a button background, a card background and a text color.
 * It forwards button taps to the registered OnStatusClickListener only for claimable entries.
 * addDecoration sizes the gaps so four 70dp cards fit between 17dp side margins.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardSignInBean
import com.dalsalor.yiyuan.databinding.ItemMoneyCardSignInBinding
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R

class MoneyCardSignInAdapter(data: ArrayList<MoneyCardSignInBean>) : MVVMBaseQuickAdapter<MoneyCardSignInBean, MVVMBaseViewHolder<ItemMoneyCardSignInBinding>>(data) {
    private var listener: OnStatusClickListener? = null

    fun addDecoration(rv: RecyclerView) {
        // 屏幕宽度减去两侧 17dp 边距和 4 张 70dp 卡片后，平分为 3 个间距
        val itemMargin = (DimensionUtils.getScreenWidth(context) - DimensionUtils.intDpToPxWithContext(17, context) * 2 - DimensionUtils.intDpToPxWithContext(70, context) * 4) / 3
        val leftPadding = DimensionUtils.intDpToPxWithContext(17, context)
        val rightPadding = leftPadding - itemMargin
        val top = DimensionUtils.intDpToPxWithContext(14, context)
        val decoration = MarginDecoration(0, top, itemMargin, 0)
        rv.addItemDecoration(decoration)
        rv.setPadding(leftPadding, 0, rightPadding, 0)
    }

    fun setOnClickStatusBtnListener(listener: OnStatusClickListener) {
        this.listener = listener
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemMoneyCardSignInBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(holder: MVVMBaseViewHolder<ItemMoneyCardSignInBinding>, item: MoneyCardSignInBean) {
        holder.binding.title.text = "${item.ptbNum}平台币"
        // Status 0 is claimable, 1 claimed and 2 waiting; any other value asks the user to open a
        // card. Statuses 2 and above share the transparent button, default card background and
        // light text color and differ only in label.
        val status = when (item.status) {
            0 -> "领取"
            1 -> "已领取"
            2 -> "待领"
            else -> "请开卡"
        }

        val drawableResId = when (item.status) {
            0 -> R.drawable.money_card_sign_in_renewal_btn_hightlight
            1 -> R.drawable.money_card_sign_in_renewal_btn_disable
            else -> R.color.transparent
        }

        val drawableBg = when (item.status) {
            0 -> R.drawable.money_card_sign_in_renewal_card_bg_enable
            1 -> R.drawable.money_card_sign_in_renewal_card_bg_unable
            else -> R.drawable.money_card_sign_in_renewal_card_bg_default
        }

        val color = when (item.status) {
            0 -> R.color.color_552A1E
            1 -> R.color.color_8a8a8f
            else -> R.color.color_CEAD92
        }

        holder.binding.cardBg.setBackgroundResource(drawableBg)
        holder.binding.statusButton.text = status
        holder.binding.statusButton.setBackgroundResource(drawableResId)
        holder.binding.statusButton.setTextColor(ContextCompat.getColor(context, color))
        // A handler is attached for every status, but only status 0 reaches the listener.
        holder.binding.statusButton.setOnClickListener {
            if (item.status == 0) {
                listener?.onStatusClick(item)
            }
        }
        // Today's entry shows a fixed "today" label instead of its receivedDate.
        holder.binding.date.text = if (item.today) "今日" else item.receivedDate
    }

    interface OnStatusClickListener {
        fun onStatusClick(item: MoneyCardSignInBean)
    }
}
