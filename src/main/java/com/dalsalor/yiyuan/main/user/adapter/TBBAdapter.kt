/*
 * Lists balance-change records with data binding. Each row's bean is bound first, then the amount
 * title is set by hand. Amounts whose text contains "-" are shown as given in red. Any other
 * amount gets a "+" prefix and the app color, so "-20" stays "-20" and "20" becomes "+20".
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.bean.recharge.TBBListBean
import com.dalsalor.yiyuan.databinding.TbbItemBinding
import com.dalsalor.yiyuan.main.user.activity.RechargedListActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.webgame.R

class TBBAdapter(
    val activity: RechargedListActivity,
    private var list: List<TBBListBean.DataPageBean.ResultBean>
) : RecyclerView.Adapter<CommonVH<TbbItemBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CommonVH<TbbItemBinding>, position: Int) {
        val bean = list[position]
        // Binds the record to the row layout.
        holder.binding.bean = bean
        // Applies the binding now rather than on the next frame, so the title text and color set
        // by hand below come after it.
        holder.binding.executePendingBindings()
        // The sign is found by searching the text for "-", not by parsing a number.
        if (bean.ttb.contains("-")) {
            holder.binding.titleText.text = bean.ttb
            holder.binding.titleText.setTextColor(Color.parseColor("#EE5251"))
        } else {
            holder.binding.titleText.text = "+" + bean.ttb
            holder.binding.titleText.setTextColor(ResExpFun.getColorById(R.color.appColor))
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<TbbItemBinding> {
        // Inflates from the activity rather than from the parent's context.
        val binding = TbbItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        return CommonVH(binding)
    }
}
