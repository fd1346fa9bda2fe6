package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageConfigBean
import com.dalsalor.yiyuan.databinding.ItemMessageSettingBinding
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper

/**
 * Binds each MessageConfigBean to a row with a switch, where open == 1 means on and any other
 * value means off.
 */
class MessageSettingAdapter(
    data: ArrayList<MessageConfigBean>
) : MVVMBaseQuickAdapter<MessageConfigBean, MVVMBaseViewHolder<ItemMessageSettingBinding>>(data) {

    override fun bindItem(holder: MVVMBaseViewHolder<ItemMessageSettingBinding>, item: MessageConfigBean) {
        holder.binding.setMessageConfig(item)
        holder.binding.switchButton.setOnCheckedChangeListener(null)
        holder.binding.switchButton.isChecked = item.open == 1

        // The old listener is cleared and the new one set after isChecked, so neither the
        // assignment nor a recycled row's previous item reacts to it.
        holder.binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            // Only push the setting when the switch state differs from the stored one
            if ((item.open == 1) != isChecked) {
                // The bean is updated before the remote call, so a later rebind shows the new
                // state even if the call fails.
                item.open = if (isChecked) 1 else 0
                MessageCenterHelper.getInstance().updateMessageConfig(isChecked, item.code)
            }
        }
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemMessageSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
