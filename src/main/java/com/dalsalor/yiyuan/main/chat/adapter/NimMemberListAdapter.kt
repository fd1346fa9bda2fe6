/*
 * Shows a group's members as a mixed list of MemberInfo rows and MemberTitle section headers,
 * built on LoadAdapter's getDataCount, createItemViewHolder and bindItem hooks. getItemViewType
 * maps members to 1 and titles to 2, and createItemViewHolder builds a member holder for 1 and a
 * title holder for any other type. Header text is rebuilt at bind time from onlineCount,
 * otherCount, memberMap and letterCountMap, so those values must be set before the list is bound
 * or rebound. findTitlePosition and scrollToMemberPosition together let a letter index jump to a
 * section.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.MemberTitle
import com.dalsalor.yiyuan.databinding.NimItemGroupMemberBinding
import com.dalsalor.yiyuan.databinding.NimItemGroupTitleBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NimMemberTitleViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NimMemberViewHolder

class NimMemberListAdapter(data: List<Any>) : LoadAdapter<RecyclerView.ViewHolder>() {
    /**
     * Holds MemberInfo and MemberTitle entries in display order; each title is a header for the
     * members that follow it.
     */
    private var items: List<Any> = data
    /**
     * Given to every member holder when it is created, so each holder keeps the callback it was
     * built with.
     */
    private var onCallback: ((MemberInfo?) -> Unit)? = null

    interface OnMemberClickListener {
        fun onMemberClick(member: MemberInfo?)
    }

    companion object {

    }

    /**
     * Passed to each member row on bind, so a change shows only after rows are rebound.
     */
    var selectable = false

    private var onlineCount = 0
    private var otherCount = 0

    /**
     * Only its size is read here, to count the owner/admin header.
     */
    var memberMap = linkedMapOf<MemberInfo, Int?>()
        private set

    var letterIndexMap = hashMapOf<String, Int>() // 首字母索引映射
        private set
    var letterCountMap = hashMapOf<String, Int>() // 每个首字母对应的数量
        private set

    var enterType = 1
    var activity: Activity? = null
    /**
     * The primary constructor leaves activity null and enterType at 1.
     */
    constructor(data: List<Any>,
                enterType: Int,
                context: Activity,
                onCallBack: (MemberInfo?) -> Unit) : this(data) {
        this.activity = context
        this.enterType = enterType
        onCallback = onCallBack
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MemberInfo -> 1
            is MemberTitle -> 2
            else -> super.getItemViewType(position)
        }
    }

    override fun getDataCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = NimItemGroupMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
             NimMemberViewHolder(binding, onCallback)
        }
        else {
            val inflate = NimItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
             NimMemberTitleViewHolder(inflate)
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item: Any? = items[position]) {
            is MemberInfo -> {
                // True only when the following entry is also a member; the last member before a
                // title, or at the end of the list, gets false.
                val hasNext = position + 1 < this@NimMemberListAdapter.items.size &&
                        this@NimMemberListAdapter.items[position + 1] is MemberInfo

                (holder as NimMemberViewHolder)
                    .bind(item, enterType, activity, hasNext, selectable)
            }
            is MemberTitle -> {
                // The header text comes from the letter key; named sections use fixed wording, and
                // letter sections use their count.
                when (item.letter) {
                    "圈主" -> {
                        // With 2 entries in memberMap, the header reads (3)人.
                        item.name = "圈主、管理员 （" + (memberMap.size + 1) + ")人"
                    }
                    "全体成员" -> {
                        item.name = "全体成员"
                    }
                    "其他成员" -> {
                        item.name = "其他成员 (" + otherCount + ")人"
                    }
                    "在线成员" -> {
                        item.name = "在线成员 (" + onlineCount + ")人"
                    }
                    else -> {
                        item.name = item.letter + " (" + letterCountMap[item.letter] + ")人"
                    }
                }
                (holder as NimMemberTitleViewHolder).bind(item)
            }
        }
    }

    /**
     * 设置数据源
     */
    fun setItems(data: List<Any>) {
        items = data
        notifyDataSetChanged()
    }

    /**
     * 根据字母查找标题位置
     * @param letter 要查找的首字母
     * @return 标题位置，若不存在则返回-1
     */
    fun findTitlePosition(letter: String): Int {
        // Linear scan; the first title with a matching letter wins.
        for (i in 0 until itemCount) {
            if (items[i] is MemberTitle &&
                (items[i] as MemberTitle).letter == letter
            ) {
                return i
            }
        }
        return -1
    }

    /**
     * 在线/其他
     *
     * @param online
     * @param other
     */
    fun setCounts(online: Int, other: Int) {
        // Only stores the counts; the headers show them after the next rebind, since this method
        // does not notify the adapter.
        onlineCount = online
        otherCount = other
    }

    /**
     * RecyclerView 滚动到指定位置
     *
     * @param mRecyclerView
     * @param n
     */
    fun scrollToMemberPosition(mRecyclerView: RecyclerView, n: Int) {
        // Requires a LinearLayoutManager; any other layout manager fails this cast.
        val firstItem = (mRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastItem = (mRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        when {
            // A target at or above the first visible row is brought into view with
            // scrollToPosition.
            n <= firstItem -> mRecyclerView.scrollToPosition(n)

            n <= lastItem -> {
                // The target is on screen, so it is found as a child at index n - firstItem (for
                // example, first visible 10 and n 13 give child 3), and scrolling by its top moves
                // it to the top edge.
                mRecyclerView.scrollBy(0, mRecyclerView.getChildAt(n - firstItem).top)
            }

            else -> (mRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(n, 0)
        }
    }
}
