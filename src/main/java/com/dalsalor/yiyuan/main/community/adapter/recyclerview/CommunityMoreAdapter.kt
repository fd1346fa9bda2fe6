/*
 * Lists the actions of a community "more" dialog, one row per MoreDialogType, each bound through
 * CommunityMoreViewHolder. A tap goes to the listener set by setItemClickListener, after a time
 * check that drops repeated taps. While no listener is set, taps do nothing.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.databinding.ItemCommunityMoreTextLayoutBinding
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityMoreViewHolder

/**
 * Describe : 社区-更多布局的适配器
 */
class CommunityMoreAdapter(datas: List<MoreDialogType>) :
    RecyclerView.Adapter<CommunityMoreViewHolder>() {

    private val types = datas

    /**
     * Read when a tap happens rather than at bind time, so a listener set after the rows are bound
     * still takes effect.
     */
    private var itemClickListener: ((MoreDialogType) -> Unit)? = null

    fun setItemClickListener(listener: ((MoreDialogType) -> Unit)?) {
        this.itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return types.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityMoreViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemCommunityMoreTextLayoutBinding.inflate(inflater, parent, false)

        return CommunityMoreViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CommunityMoreViewHolder,
        i: Int
    ) {

        val type = types[i]

        with(holder) {
            bind(type)
            itemView.setOnClickListener {

                // 800毫秒内的重复点击忽略（Checkable除外）
                val currentTimeMillis = System.currentTimeMillis()
                // Click times are tracked per itemView through the getLastClickTime and
                // setLastClickTime extensions; a tap at 1000 ms is delivered, one at 1500 ms is
                // dropped without updating the time, and one at 1900 ms passes.
                if (currentTimeMillis - itemView.getLastClickTime() > 800L || itemView is Checkable) {

                    itemView.setLastClickTime(currentTimeMillis)
                    itemClickListener?.invoke(type)
                }
            }
        }
    }
}
