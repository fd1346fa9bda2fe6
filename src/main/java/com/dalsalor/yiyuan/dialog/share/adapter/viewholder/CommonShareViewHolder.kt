/*
 * Binds one cell of the share dialog grid, which holds one of three kinds of item: a community
 * management action, a share group, or a share channel given as an Int code. bindData picks the
 * binder by runtime type. Each binder sets the icon, label and text size, and wires the cell click
 * to onManage with the same object it bound, so the caller also tells the kinds apart by type.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.share.CommunityManageBean
import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo
import com.dalsalor.yiyuan.databinding.ItemCommonShareBinding
import com.dalsalor.yiyuan.dialog.share.adapter.CommonShareAdapter
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R

class CommonShareViewHolder(val binding: ItemCommonShareBinding, val onManage: (Any) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * 绑定数据
     */
    fun bindData(data: Any) {
        // Any other type matches no branch, and the cell keeps whatever a previous bind left in
        // it.
        when (data) {
            is CommunityManageBean -> {
                bindManageItem(data)
            }
            is ShareGroupInfo -> {
                bindShareGroup(data)
            }
            is Int -> {
                bindShareOption(data)
            }
        }
    }

    /**
     * 绑定游戏圈管理
     */
    private fun bindManageItem(bean: CommunityManageBean) {
        Glide.with(binding.iconView).load(getManageIconRes(bean)).into(binding.iconView)
        binding.nameText.text = bean.name
        // Management and share-channel labels use 12sp, while group names use 10sp.
        binding.nameText.textSize = 12f
        binding.rootLayout.setOnClickListener { onManage(bean) }
    }

    /**
     * 绑定群信息
     */
    private fun bindShareGroup(info: ShareGroupInfo) {
        Glide.with(binding.iconView).load(info.icon).into(binding.iconView)
        binding.nameText.text = info.roomName
        binding.nameText.textSize = 10f
        binding.rootLayout.setOnClickListener { onManage(info) }
    }

    /**
     * 绑定分享选项
     */
    private fun bindShareOption(i: Int) {
        // Only codes 0, 1, 4 and 5 have their own label and icon; every other Int, including 2 and
        // 3, shows the copy-link entry.
        val entry = when (i) {
            0 -> {
                "微信群" to R.drawable.ic_game_detail_share_wechat
            }
            1 -> {
                "微信朋友圈" to R.drawable.ic_game_detail_share_circle
            }
            4 -> {
                "QQ好友" to R.drawable.ic_game_detail_share_qq_friend
            }
            5 -> {
                "QQ空间" to R.drawable.ic_game_detail_share_qq_zone
            }
            else -> {
                "复制链接" to R.drawable.ic_game_detail_share_copylink
            }
        }
        binding.iconView.setImageResource(entry.second)
        binding.nameText.text = entry.first
        binding.nameText.textSize = 12f
        binding.rootLayout.setOnClickListener { onManage(i) }
    }

    /**
     * Maps the bean's type to a drawable by comparing it against CommonShareAdapter's view type
     * constants. The seventh type shows the reply or lock icon depending on openIcon, and an
     * unmatched type falls back to the hidden icon.
     */
    private fun getManageIconRes(data: CommunityManageBean): Int {
        return when (data.type) {
            CommonShareAdapter.viewTypeOne -> R.drawable.manager_hidden_icon
            CommonShareAdapter.viewTypeTwo -> R.drawable.manager_edit_icon
            CommonShareAdapter.viewTypeThree -> R.drawable.manager_del_icon
            CommonShareAdapter.viewTypeFour -> R.drawable.manager_banned_icon
            CommonShareAdapter.viewTypeFive -> R.drawable.manager_move_same_circle
            CommonShareAdapter.viewTypeSix -> R.drawable.manager_move_other_circle
            CommonShareAdapter.viewTypeSeven -> {
                if (data.openIcon) {
                    R.drawable.manager_reply_icon
                } else {
                    R.drawable.manager_lock_icon
                }
            }
            CommonShareAdapter.viewTypeEight -> R.drawable.manager_ascending_order_icon
            CommonShareAdapter.viewTypeNine -> R.drawable.manager_descend_order_icon
            else -> R.drawable.manager_hidden_icon
        }
    }
}
