/*
 * Feeds a ViewPager2 from a fragment list the caller builds, instead of creating fragments on
 * demand. addFragments appends only fragments not already held, optionally clearing first, and
 * notifies only when the list changed. Item ids come from each fragment's hashCode, and
 * containsItem checks the same ids, so FragmentStateAdapter can match saved fragments to current
 * entries.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 玩家圈
 */
class GamersCircleAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Returns the stored instance for the position and prints the position to standard output; the
     * position must be inside the list.
     */
    override fun createFragment(position: Int): Fragment {
        println("\u9ed8\u8ba4\u9009\u4e2d$position")
        return fragments[position]
    }

    fun addFragments(
        fragments: List<Fragment>,
        needClear: Boolean
    ) {
        if (needClear) {
            this.fragments.clear()
        }
        // Fragments already held, compared with contains, are dropped, so calling again with the
        // same instances adds nothing.
        val result = fragments.filter { !this.fragments.contains(it) }

        // 有新Fragment需要添加或列表被清空时才通知Adapter数据发生了变化
        if (result.isNotEmpty() || needClear) {
            this.fragments.addAll(result)
            // A clear is always followed by a notify, so the pager's count matches the list.
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return fragments.count()
    }

    /**
     * Must produce the same value that containsItem checks, or the pager cannot match restored
     * fragments to items.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.hashCode().toLong() == itemId }
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    fun getFragment(position: Int): Fragment?{
        return fragments.getOrNull(position)
    }
}
