/*
 * Holds one data-binding row for a game role, and bindGameRole assigns the role data to the
 * layout's roleData variable; binding is a var and can be replaced.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.GameRoleListData
import com.dalsalor.yiyuan.databinding.LayoutGameServerListItemBinding

class GameServerHolder (mBinding: LayoutGameServerListItemBinding) :
    RecyclerView.ViewHolder(mBinding.root){

    var binding:LayoutGameServerListItemBinding=mBinding
    fun bindGameRole(gameRoleInfo: GameRoleListData){
        binding.roleData = gameRoleInfo
    }

}
