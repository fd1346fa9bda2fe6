/*
 * Pages a fragment list with same-index titles, resuming only the current fragment.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class RecommendPageAdapter(fm: FragmentManager, var data: List<Fragment>, var title: List<String>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Fragment = data[position]

    override fun getPageTitle(position: Int): CharSequence? = title[position]

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page, so a newly assigned data list
     * shows up.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
