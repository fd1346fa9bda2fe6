/*
 * Holds the footer row shown after the new-games list; setFooterText replaces its tip text.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutNoNewGamesBinding

class NewGamesFootViewHolder(mBinding: LayoutNoNewGamesBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    var binding: LayoutNoNewGamesBinding = mBinding

    fun setFooterText(footerString: String) {
        binding.tipsView.text = footerString
    }
}
