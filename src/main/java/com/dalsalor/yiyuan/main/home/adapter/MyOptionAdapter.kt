/*
 * Shows a list of OptionBean rows, inflating one ItemMyOptionBinding per holder and handing each
 * row's binding to MyOptionViewHolder.bind.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.init.OptionBean
import com.dalsalor.yiyuan.databinding.ItemMyOptionBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.MyOptionViewHolder

class MyOptionAdapter(data: List<OptionBean>) :
    RecyclerView.Adapter<MyOptionViewHolder>() {

    /**
     * A public var read by getItemCount and onBindViewHolder; reassigning it does not notify the
     * RecyclerView by itself.
     */
    var options = data

    override fun onBindViewHolder(holder: MyOptionViewHolder, position: Int) {
        // Despite its name, moduleBean holds the OptionBean at this position.
        val moduleBean = options[position]
        holder.bind(moduleBean)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOptionViewHolder {
        val inflate = ItemMyOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyOptionViewHolder(inflate)
    }

}
