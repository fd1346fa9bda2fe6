/*
 * ViewPager2 adapter backed by a growing list of fragment instances. Page ids are the fragments'
 * hash codes, and containsItem checks the same ids so FragmentStateAdapter can match ids to pages
 * still in the list. New pages arrive only through addFragments.
 */
package com.dalsalor.yiyuan.main.game.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class GameInfoAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    // Fragment列表
    val fragments: MutableList<Fragment> = ArrayList()

    override fun getItemCount(): Int = fragments.size
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()
    override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        // The stored instance itself is returned, so each page is the same fragment object that
        // was added.
        return fragments[position]
    }

    fun getFragment(position: Int): Fragment? {
        return fragments.getOrNull(position)
    }

    fun addFragments(fragments: List<Fragment>) {
        // Membership uses equals against the current list. For example, with [A, B] present,
        // adding [B, C] appends only C and triggers one notify.
        val uniqueFragments = fragments.filter { it !in this.fragments }
        if (uniqueFragments.isNotEmpty()) {
            this.fragments.addAll(uniqueFragments)
            notifyDataSetChanged()
        }
    }
}
