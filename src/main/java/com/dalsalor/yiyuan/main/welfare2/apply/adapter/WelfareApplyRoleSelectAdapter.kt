/*
 * Lists the game roles to choose from and marks the row that matches the role given at
 * construction. Each view holder gets the selection callback, and the marked row is worked out on
 * each bind by comparing the item with selectedRole.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRoleSelectBinding
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.WelfareApplyRoleSelectViewHolder
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

/**
 * 福利申请 选择游戏角色
 */
class WelfareApplyRoleSelectAdapter(
    val selectedRole: WelfareAccountRoleBean?,
    val onRoleSelect: (WelfareAccountRoleBean) -> Unit,
) : ListAdapter<
        WelfareAccountRoleBean,
        WelfareApplyRoleSelectViewHolder
>(CommonDiffCallback<WelfareAccountRoleBean>()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareApplyRoleSelectViewHolder {
        val binding = ItemWelfareApplyRoleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WelfareApplyRoleSelectViewHolder(binding, onRoleSelect)
    }

    override fun onBindViewHolder(holder: WelfareApplyRoleSelectViewHolder, position: Int) {
        val account = getItem(position)
        // When selectedRole is null the comparison gives null, and == true turns that into false,
        // so no row is marked.
        holder.bind(account, selectedRole?.isSameRole(account) == true)
    }
}
