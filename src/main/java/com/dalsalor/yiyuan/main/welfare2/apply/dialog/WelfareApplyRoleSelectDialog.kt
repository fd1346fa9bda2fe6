/*
 * Shows roles in a bottom-anchored dialog and returns the one tapped. selectedRole, which may be
 * null, goes only to the adapter; roleList fills the list in onCreate, and a row tap reaches
 * onRoleSelect, which hands the role to onSelect and then dismisses the dialog.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean
import com.dalsalor.yiyuan.databinding.DialogWelfareApplyRoleSelectBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.WelfareApplyRoleSelectAdapter

class WelfareApplyRoleSelectDialog(
    context: Context,
    selectedRole: WelfareAccountRoleBean?,
    private val roleList: List<WelfareAccountRoleBean>,
    private val onSelect: (role: WelfareAccountRoleBean) -> Unit,
) : BaseFullScreenDialog<DialogWelfareApplyRoleSelectBinding>(context) {

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun createBinding(): DialogWelfareApplyRoleSelectBinding {
        return DialogWelfareApplyRoleSelectBinding.inflate(layoutInflater)
    }

    override fun useWindowAnimation(): Boolean = true

    /**
     * Built at construction with the incoming selectedRole and a reference to onRoleSelect, so row
     * taps come back here.
     */
    private val adapter = WelfareApplyRoleSelectAdapter(selectedRole, ::onRoleSelect)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleText.text = "请选择角色"
        // An empty roleList turns the empty view on; the list is still submitted and simply shows
        // no rows.
        binding.viewEmpty.isVisible = roleList.isEmpty()
        binding.roleList.layoutManager = LinearLayoutManager(context)
        binding.roleList.adapter = adapter
        adapter.submitList(roleList)
    }

    private fun onRoleSelect(role: WelfareAccountRoleBean) {
        onSelect.invoke(role)
        dismiss()
    }
}
