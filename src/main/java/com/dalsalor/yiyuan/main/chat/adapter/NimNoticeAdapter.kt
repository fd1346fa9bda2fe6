/*
 * Shows group notices through LoadAdapter, casting each data entry to NimNoticeBean and binding it
 * in a NimNoticeHoler.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean
import com.dalsalor.yiyuan.databinding.NimItemGroupNoticeBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NimNoticeHoler

class NimNoticeAdapter(var data: List<Any>) : LoadAdapter<RecyclerView.ViewHolder>() {
    /**
     * Overwritten on every createItemViewHolder call, so it refers only to the most recently
     * inflated row.
     */
    lateinit var mBinding: NimItemGroupNoticeBinding
    override fun getDataCount(): Int {
        return data.size
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            mBinding = NimItemGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NimNoticeHoler(mBinding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast fails for any entry that is not a NimNoticeBean, so data must hold only notices
        // despite its List<Any> type.
        val bean = data[position] as NimNoticeBean
        (holder as NimNoticeHoler).bind(bean)

    }
}
