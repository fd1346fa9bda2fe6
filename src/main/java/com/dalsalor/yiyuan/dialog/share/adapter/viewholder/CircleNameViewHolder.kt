/*
 * Binds one circle search result row: it shows the name, shows or hides the divider, and passes
 * the bean to the NameClickListener on tap.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import com.dalsalor.yiyuan.databinding.LayoutCircleNameItemBinding
import listener.NameClickListener

class CircleNameViewHolder(var binding: LayoutCircleNameItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindCircleName(nameBean: SearchCircleNameBean, hideDivider: Boolean, listener: NameClickListener) {
        // Both branches set visibility because the view is recycled and may still carry the
        // previous row's state.
        if (hideDivider) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
        binding.searchName.text = nameBean.circleName
        binding.root.setOnClickListener { listener.onNameClick(nameBean) }
    }
}
