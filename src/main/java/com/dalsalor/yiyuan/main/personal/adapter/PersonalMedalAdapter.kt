/*
 * Shows medal icons and names in rows of four through MVVMBaseQuickAdapter. Each icon is loaded
 * with Glide, and each item is sized from the screen width on every bind.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.personal.PersonalMedalBean
import com.dalsalor.yiyuan.databinding.ItemPersonalMedalLayoutBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R

class PersonalMedalAdapter(list: ArrayList<PersonalMedalBean>) : MVVMBaseQuickAdapter<PersonalMedalBean, MVVMBaseViewHolder<ItemPersonalMedalLayoutBinding>>(list) {

    /**
     * Starts as the same reference as the constructor list.
     */
    var medalList = list

    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemPersonalMedalLayoutBinding>,
        item: PersonalMedalBean
    ) {
        holder.mBinding.nameText.paint.isFakeBoldText = true
        holder.mBinding.adjustItemWidth()
        // The loading drawable shows until zipImg arrives. Glide ties the request to the row's
        // context.
        Glide.with(holder.mBinding.root.context)
            .load(item.zipImg)
            .placeholder(R.drawable.ic_loading)
            .into(holder.mBinding.iconImage)
        holder.mBinding.nameText.text = item.name
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemPersonalMedalLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    // Four items per row: screen width minus the margins, split evenly
    private fun ItemPersonalMedalLayoutBinding.adjustItemWidth() {
        // Three 12dp gaps plus 31dp. If 12dp gives 36px and 31dp gives 93px, margin is 201px, so a
        // 1080px screen yields (1080 - 201) / 4 = 219px per item after integer division.
        val margin = DimensionUtils.intDpToPxWithContext(12, root.context) * 3 + DimensionUtils.intDpToPxWithContext(31, root.context)
        val width = (DimensionUtils.getScreenWidth(root.context) - margin) / 4
        root.layoutParams.width = width
    }
}
