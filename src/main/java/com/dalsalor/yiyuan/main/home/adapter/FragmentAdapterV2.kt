package com.dalsalor.yiyuan.main.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalsalor.yiyuan.base.BTBaseFragment

/**
 * Pages the given fragments inside the host fragment. fragments must be assigned before the
 * adapter is used, or the lateinit access throws.
 */
class FragmentAdapterV2(fragment: Fragment) : FragmentStateAdapter(fragment) {
    lateinit var fragments: List<BTBaseFragment>
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
