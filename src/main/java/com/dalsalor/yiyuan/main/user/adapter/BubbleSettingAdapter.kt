/*
 * Lists chat bubble styles, and the price view in each row reports its bubble back to the caller
 * through the callBack lambda.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean
import com.dalsalor.yiyuan.databinding.ItemChartBubbleDressBinding

class BubbleSettingAdapter(data: ArrayList<UserBubbleBean>, private val callBack: (UserBubbleBean)->Unit) : MVVMBaseQuickAdapter<UserBubbleBean, MVVMBaseViewHolder<ItemChartBubbleDressBinding>>(data) {

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemChartBubbleDressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(holder: MVVMBaseViewHolder<ItemChartBubbleDressBinding>, item: UserBubbleBean) {
        holder.binding.setBubble(item)

        // Only the price view is clickable, not the whole row. The listener is set again on each
        // bind, so a recycled row always reports the bubble it is showing now.
        holder.binding.priceView.setOnClickListener { callBack(item) }
        // The flush applies the new bubble before the row is drawn, so a recycled row never shows
        // the previous style.
        holder.binding.executePendingBindings()
    }
}
