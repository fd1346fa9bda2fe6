/*
 * Pages the users the current user follows into rows with avatar, name, description, identity tags
 * and a check box. A tick, made on the box or anywhere on the row, is written onto the bean and
 * reported through onCheckChanged. The selection therefore lives on the loaded beans and survives
 * row recycling. DIFF treats two entries as the same user when their openid matches.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.databinding.ItemMyFollowingMemberBinding

/**
 * 我关注的用户（@提醒选择列表）：勾选状态写回 bean.isCheck，并交给 onCheckChanged
 */
class MyFollowingMemberAdapter(
    private val onCheckChanged: (Boolean, MembersFansBean?) -> Unit
) : PagingDataAdapter<MembersFansBean, MyFollowingMemberAdapter.Holder>(DIFF) {

    class Holder(val binding: ItemMyFollowingMemberBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemMyFollowingMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Null for a placeholder: every field binds empty, the box shows unchecked, and a tap
        // reports the new state with a null bean.
        val item = getItem(position)
        holder.binding.apply {
            userIcon.load(item?.headImg)
            nickname.text = item?.nickname
            membersDesc.text = item?.membersDesc
            personalTitleList.setData(item?.memberIdentityList ?: mutableListOf())
            // The listener is cleared before the state is set, so binding does not count as a tap.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item?.isCheck ?: false
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                item?.isCheck = isChecked
                onCheckChanged(isChecked, item)
            }
            // Toggling fires the checked listener above, so a tap on the row and a tap on the box
            // take the same path.
            root.setOnClickListener { checkBox.toggle() }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<MembersFansBean>() {
            override fun areItemsTheSame(oldItem: MembersFansBean, newItem: MembersFansBean): Boolean =
                oldItem.openid == newItem.openid

            override fun areContentsTheSame(oldItem: MembersFansBean, newItem: MembersFansBean): Boolean =
                oldItem == newItem
        }
    }
}
