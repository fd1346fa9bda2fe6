/*
 * Binds one role row showing the role and server names, with a selection mark whose state comes
 * from the adapter; a tap on the row passes the role to the constructor callback.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRoleSelectBinding

class WelfareApplyRoleSelectViewHolder(
    val binding: ItemWelfareApplyRoleSelectBinding,
    private val onRoleSelect: (WelfareAccountRoleBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: WelfareAccountRoleBean, isSelected: Boolean) {
        binding.tvRoleName.text = data.roleName
        binding.tvServerName.text = data.serverName
        // The mark follows only the isSelected argument, not any field of the role.
        binding.ivSelect.isSelected = isSelected
        binding.layoutRole.setOnClickListener {
            onRoleSelect(data)
        }
    }
}
