package com.dalsalor.yiyuan.main.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalsalor.yiyuan.base.BTBaseFragment

/**
 * A null Fragment is passed to the superclass constructor. fragments must be assigned before the
 * adapter is used, or the lateinit access throws.
 */
class FragmentAdapterV2 protected constructor() : FragmentStateAdapter(null as Fragment?) {
    lateinit var fragments: List<BTBaseFragment>
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
