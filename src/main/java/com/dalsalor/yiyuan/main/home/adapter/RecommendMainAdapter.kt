/*
 * Serves a fixed fragment list to a ViewPager with titles read at the same index, so title needs
 * at least as many entries as data; only the current fragment is resumed.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class RecommendMainAdapter(fm: FragmentManager, var data: List<Fragment>, var title: List<String>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Fragment = data[position]

    override fun getPageTitle(position: Int): CharSequence? = title[position]
}
