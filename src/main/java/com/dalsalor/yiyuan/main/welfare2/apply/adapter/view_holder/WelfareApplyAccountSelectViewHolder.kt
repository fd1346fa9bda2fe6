/*
 * Holds one sub-account row for a RecyclerView: bind fills in the nickname and a recent-login
 * label, and a tap on the row goes to the callback given at construction.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.WelfareSubAccountBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyAccountSelectBinding

class WelfareApplyAccountSelectViewHolder(
    val binding: ItemWelfareApplyAccountSelectBinding,
    private val onAccountSelect: (WelfareSubAccountBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: WelfareSubAccountBean) {
        binding.tvNickname.text = data.nickName
        binding.tvLoginStatus.visibility = if (data.isRecentLogin) View.VISIBLE else View.GONE
        // The listener is set again on each bind, so a recycled row reports the account it
        // currently shows.
        binding.layoutAccount.setOnClickListener {
            onAccountSelect(data)
        }
    }
}
