/*
 * Supplies classify-tag cards to a RecyclerView. setItems copies a capped prefix of the given list
 * into the adapter's own list. Each holder then gets its item and the optional click callback.
 */
package com.dalsalor.yiyuan.custom.classify

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardContentLayoutBinding

/**
 * @packageName com.dalsalor.yiyuan.custom.classify
 *
 * @description 分类导航的卡片适配器
 *
 */
class ClassifyNavCardAdapter(private val itemClick: ((RecommendResultBean.CardTagClassifyInfo) -> Unit)? = null) : RecyclerView.Adapter<ClassifyNavHolder>() {

    private val items = arrayListOf<RecommendResultBean.CardTagClassifyInfo>()

    override fun onBindViewHolder(holder: ClassifyNavHolder, position: Int) {
        holder.bind(items[position], itemClick)
    }

    override fun getItemCount(): Int = items.size


    fun setItems(l: List<RecommendResultBean.CardTagClassifyInfo>, size: Int) {
        items.clear()
        if(l.isNotEmpty())
            // Keeps at most size entries: for example, 10 items with size 6 shows the first 6. An
            // empty list just clears the rows.
            items.addAll(l.subList(0, l.size.coerceAtMost(size)))
        notifyDataSetChanged();
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassifyNavHolder {
        return ClassifyNavHolder(ItemClassifyNavCardContentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
