/*
 * Shows system emoji sections, one per SysEmojiBean. Each section is bound with the column count
 * (default 7), the available width, the shared common-emoji list and the current click listener.
 * The listener is read at bind time, so sections bound before setListener get null until they are
 * rebound. refreshRecentUsedItem rebinds only the recent-used section.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelListLayoutBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.SysEmojiModelViewHolder
import listener.EmojiClickListener

class SysEmojiModelAdapter(
    var dataList:List<SysEmojiBean>,
    var commonEmojiList:ArrayList<OnLineEmojiDetailBean>,
    val spanCount:Int=7,
    val availableWidth:Int=0
) :RecyclerView.Adapter<SysEmojiModelViewHolder>(){

    /**
     * Stays null until setListener is called.
     */
    private var listener: EmojiClickListener? =null

    override fun onBindViewHolder(holder: SysEmojiModelViewHolder, position: Int) {
        holder.bindSection(spanCount,availableWidth,dataList[position],commonEmojiList,listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SysEmojiModelViewHolder {
        val binding = EmojiSysModelListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SysEmojiModelViewHolder(binding)
    }

    fun setListener(listener: EmojiClickListener) {
        this@SysEmojiModelAdapter.listener = listener
    }

    override fun getItemCount(): Int = dataList.size
    /**
     * 查找 "最近使用" tab 的索引
     */
    private fun findRecentUsedTabIndex(): Int {
        // Linear scan that returns the first index with isRecentUsedTab equal to 1, or -1 when
        // there is none.
        for (i in 0 until dataList.size) {
            if (dataList[i].isRecentUsedTab==1) {
                return i
            }
        }
        return -1
    }

    /**
     * 刷新最近使用的表情 tab
     */
    fun refreshRecentUsedItem() {
        try {
            val tabIndex = findRecentUsedTabIndex()
            // An index of -1, meaning no recent-used section, skips the notify. Any exception is
            // printed and swallowed, so callers are not interrupted.
            if (tabIndex >= 0 && tabIndex < dataList.size) {
                notifyItemChanged(tabIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
