/*
 * Pages a fixed list of already-built BTBaseFragment instances, resuming only the current one;
 * getItem hands back the existing object for a position instead of creating one.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dalsalor.yiyuan.base.BTBaseFragment

class FragmentAdapter(fm: FragmentManager, var fragments: List<BTBaseFragment>) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
