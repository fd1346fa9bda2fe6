/*
 * Shows a vertical index strip for community search, one row per SearchCommunityIndexBean, and
 * calls onClickIndex with the row's content when it is tapped. Each row's text is split into one
 * character per line so it reads top to bottom, and the bean's highLight flag drives the row's
 * selected state.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.SearchCommunityIndexBean
import com.dalsalor.yiyuan.databinding.ItemCommunityIndexBinding
import com.dalsalor.yiyuan.databinding.ItemSearchCommunityHighLightIndexBinding
import com.dalsalor.yiyuan.utils.DimensionUtils

class CommunityIndexAdapter(val items: List<SearchCommunityIndexBean>, private val onClickIndex: (String) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            1 -> IndexHolder(ItemCommunityIndexBinding.inflate(layoutInflater, parent, false))
            2 -> HighLightIndexHolder(ItemSearchCommunityHighLightIndexBinding.inflate(layoutInflater, parent, false))
            else -> throw Exception("you should specify a type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is IndexHolder) {
            // 每个字符单独一行，竖排显示
            holder.binding.textView.text = item.content.toList().joinToString(separator = "\n")
            // Selection follows the data on every rebind, not the tap; a click only reports the
            // content to onClickIndex, so the caller has to update highLight and rebind to move
            // the highlight.
            holder.binding.root.isSelected = item.highLight
            holder.binding.root.setOnClickListener{ onClickIndex(item.content) }
        }
        if (holder is HighLightIndexHolder) {
            holder.binding.root.layoutParams = (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Only the first row gets an 8 dp bottom margin, and later rows are reset to 0
                // because recycled holders keep the layout params from their previous position.
                bottomMargin = if (position == 0) DimensionUtils.intDpToPx(8) else 0
            }

            holder.binding.textView.text = item.content.toList().joinToString(separator = "\n")
            holder.binding.root.setOnClickListener {
                onClickIndex(item.content)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    class IndexHolder(val binding: ItemCommunityIndexBinding): RecyclerView.ViewHolder(binding.root)
    class HighLightIndexHolder(val binding: ItemSearchCommunityHighLightIndexBinding): RecyclerView.ViewHolder(binding.root)

    companion object
}
