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
     * Fragments are created ahead of time and handed over here, so position must be less than
     * fragments.size.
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
        // The same instance is never added twice. When needClear is false, only fragments not
        // already present are appended.
        val result = fragments.filter { !this.fragments.contains(it) }

        // 只有当有实际的新Fragment需要添加时才通知Adapter数据发生了变化
        if (result.isNotEmpty()) {
            this.fragments.addAll(result)
            // After a clear with no new items, no notify happens and the pager keeps its stale
            // count.
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return fragments.count()
    }

    fun getFragment(position: Int): Fragment?{
        return fragments.getOrNull(position)
    }
}
