/*
 * Runs the same endless banner loop for a ViewPager. instantiateItem inflates a fresh page for
 * each position and binds the image of the modulo-mapped banner. It attaches a throttled
 * BannerPagerClickListener and returns the page view itself as the key object.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerBinding

class BannerPagerAdapter(val data: List<BannerInfoBean>, val itemClick: (Int) -> Unit): PagerAdapter() {

    /**
     * Pages are their own keys, so a view matches only the object instantiateItem returned for it.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return if (data.size <= 1) {
            data.size
        } else {
            Int.MAX_VALUE
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemBinding =
            ItemCommunityBannerBinding.inflate(LayoutInflater.from(container.context), container, false)
        itemBinding.imageUrl = data[getRealPosition(position)].bannerIcon
        itemBinding.root.setOnClickListener(BannerPagerClickListener(itemBinding.root, 800L, this, position))
        container.addView(itemBinding.root)
        return itemBinding.root
    }

    /**
     * Removing the view is the whole teardown, since each page is built anew.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun getRealPosition(position:Int):Int{
        return position % data.size
    }
}
