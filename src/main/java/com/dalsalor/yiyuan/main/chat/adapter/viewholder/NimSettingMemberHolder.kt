/*
 * Binds a group-settings member cell by handing the NIM user info and the display name from
 * showNickOrName to the data-binding layout.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.chart.GroupNimUserInfo
import com.dalsalor.yiyuan.databinding.NimSettingMemberItemBinding

class NimSettingMemberHolder constructor(var binding: NimSettingMemberItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(info: GroupNimUserInfo) {
        binding.userInfo = info.nimUserInfo
        binding.name = info.showNickOrName
    }
}
