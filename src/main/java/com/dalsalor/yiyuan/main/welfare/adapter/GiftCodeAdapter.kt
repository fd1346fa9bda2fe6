/*
 * Lists gift codes and lets the user copy one to the clipboard by tapping its label.
 * clickCopyCodeList is the caller's own list. bindItem reads it to highlight codes that were
 * already copied, and the click handler appends to it, so highlights survive row recycling and the
 * caller can see them. The stall tip appears only when the item asks for it and autoSend is 1.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.welfare.GiftCodesBean
import com.dalsalor.yiyuan.databinding.ItemGiftDetailCodeBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R
import app.util3.MessageUtil

/**
 *描述: 礼包码的adapter
 */
class GiftCodeAdapter(dataArray: ArrayList<GiftCodesBean>, private var clickCopyCodeList: ArrayList<String>, private var autoSend : Int) : MVVMBaseQuickAdapter<GiftCodesBean, MVVMBaseViewHolder<ItemGiftDetailCodeBinding>>(dataArray) {

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemGiftDetailCodeBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun bindItem(holder: MVVMBaseViewHolder<ItemGiftDetailCodeBinding>, item: GiftCodesBean) {
        holder.binding.setGiftCodes(item)
        holder.binding.tvStallTip.visibility = if (item.showStallTip() && autoSend == 1) View.VISIBLE else View.GONE
        // Both branches set the background, because a recycled row still carries the previous
        // item's drawable.
        if (clickCopyCodeList.contains(item.giftCode)) {
            holder.binding.container.background = ResExpFun.getDrawableById(R.drawable.bg_gif_code_click)
        } else {
            holder.binding.container.background = ResExpFun.getDrawableById(R.drawable.bg_gif_code)
        }

        if (holder.binding.tvStallTip.layoutParams is ConstraintLayout.LayoutParams) {
            val layoutParams = holder.binding.tvStallTip.layoutParams as ConstraintLayout.LayoutParams
            // With status 1 the tip is placed after tvStatus, and otherwise after tvCode. The type
            // check skips this step when the row is not inside a ConstraintLayout.
            layoutParams.startToEnd = if (item.status == 1) holder.binding.tvStatus.id else holder.binding.tvCode.id
        }
        holder.binding.labelView.setOnClickListener { view ->
            try {
                //获取剪贴板管理器：
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText("Label", item.giftCode)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)
                // Tapping again adds the same code a second time, but contains still matches, so
                // highlighting is unaffected.
                clickCopyCodeList.add(item.giftCode)
                // The background is set directly instead of rebinding the row, so only this row
                // changes.
                holder.binding.container.background = ResExpFun.getDrawableById(R.drawable.bg_gif_code_click)
                MessageUtil.showMessageWithContext(context, "已复制")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
