/*
 * Feeds a ViewPager one fragment per entry of fragmentClasses, with the title at the same index as
 * its tab label; only the current page is resumed.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.category.fragment.ClassifyNewGameFragment
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment
import com.dalsalor.yiyuan.main.category.fragment.DiscoverFragment

class ClassifyTagFragmentAdapter(fm: FragmentManager, var fragmentClasses: List<Class<*>>, val titles: List<String>) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragmentClasses.size

    override fun getItem(position: Int): Fragment {
        // A new instance is created on each call; a class not matched here yields an empty
        // Fragment rather than an error.
        return when (fragmentClasses[position]) {
            DiscoverFragment::class.java -> DiscoverFragment.newInstance()
            ChoiceGameFragment::class.java -> ChoiceGameFragment.newInstance()
            ClassifyTagFragment::class.java -> ClassifyTagFragment.newInstance()
            ClassifyNewGameFragment::class.java -> ClassifyNewGameFragment.newInstance()
            else -> Fragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles may be shorter than fragmentClasses; a missing one becomes an empty label.
        return titles.getOrNull(position).orEmpty()
    }

}
