/*
 * Fills the account list with rows inflated from the game-account item layout, binding one
 * LoginData.UserAccountData to each row. The list given to the constructor is the adapter's data.
 */
package com.dalsalor.yiyuan.main.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.databinding.ItemGameAccontBinding

class UserAccountAdapter(data: ArrayList<LoginData.UserAccountData>): MVVMBaseQuickAdapter<LoginData.UserAccountData, MVVMBaseViewHolder<ItemGameAccontBinding>> (data) {

    override fun inflateBinding(parent: ViewGroup): ViewBinding {

        // attachToRoot is false because the list attaches the row view itself.
        return ItemGameAccontBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun bindItem(holder: MVVMBaseViewHolder<ItemGameAccontBinding>, item: LoginData.UserAccountData) {
        // Each row shows one UserAccountData through the item layout's account variable.
        holder.binding.setAccount(item)
    }
}
