/*
 * Shows a list of member identities as title cards and passes the tapped identity to the supplied
 * callback. For each row, onBindViewHolder sets the data-bound item, attaches the click handler
 * and then calls applyColors. applyColors either uses the identity's own colors or puts back the
 * layout defaults.
 */
package com.dalsalor.yiyuan.dialog.label.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.MemberIdentity
import com.dalsalor.yiyuan.databinding.ItemMemberTitleBinding
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.ColorConvertUtils
import com.norteria.kapaiougdt00.R

class MemberTitleCardAdapter(private val data: List<MemberIdentity>, private val itemClick: (MemberIdentity) -> Unit) : RecyclerView.Adapter<MemberTitleCardViewHolder>() {
    override fun getItemCount() = data.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberTitleCardViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemMemberTitleBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return  MemberTitleCardViewHolder(binding)
    }

    // Custom title colors are only applied to type 4 identities that define both colors; any other
    // identity gets the layout's own colors back, as its row may have shown custom ones before.
    fun applyColors(binding: ItemMemberTitleBinding, item: MemberIdentity){
        if(item.type == 4 && !AppUtils.isBlank(item.frontColor) && !AppUtils.isBlank(item.backColor)){
            binding.titleText.setTextColor(ColorConvertUtils.covertByString(item.frontColor))
            binding.titleText.setBackgroundColor(ColorConvertUtils.parseColor(item.backColor, "4B0B0D"))
        } else {
            binding.titleText.setTextColor(ColorConvertUtils.getColor(R.color.txt_black))
            binding.titleText.setBackgroundResource(R.drawable.shape_r4_f2f4f7)
        }
    }

    override fun onBindViewHolder(holder: MemberTitleCardViewHolder, position: Int) {
        holder.binding.data = data[position]
        // The handler reads the list at the position captured when this row was bound.
        holder.binding.root.setOnClickListener { itemClick(data[position]) }
        applyColors(holder.binding, data[position])
    }

}
