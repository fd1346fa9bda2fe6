/*
 * Feeds emoji tab pages to a ViewPager, taking the page count and pages from fragments and each
 * tab label from titles at the same index.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean

class NetworkEmojiPagerAdapter(fm: FragmentManager, data: List<BTBaseFragment>, title: List<NetworkEmojiTabBean>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var fragments: List<BTBaseFragment> = data
    var titles: List<NetworkEmojiTabBean> = title

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // titles may be shorter than fragments; with 3 fragments and 2 titles, position 2 gets an
        // empty label instead of an index error.
        return if (position < titles.size) {
            titles[position].tabName
        } else ""
    }
}
