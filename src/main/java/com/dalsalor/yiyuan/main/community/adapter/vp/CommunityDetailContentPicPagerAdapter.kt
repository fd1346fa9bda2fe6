/*
 * Shows a list of image sources as ViewPager pages, one inflated picture view per page loaded with
 * Coil, and reports each tap with that page's position and source.
 */
package com.dalsalor.yiyuan.main.community.adapter.vp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import coil.load
import com.dalsalor.yiyuan.databinding.ItemCommunityDetailContentPicBinding

class CommunityDetailContentPicPagerAdapter(
    private val items: List<String>,
    private val onItemClick: (position: Int, item: String) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int = items.size

    /**
     * The key returned by instantiateItem is the page's root view itself, so a page matches its
     * key only when both are the same view object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val imageView = ItemCommunityDetailContentPicBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        container.addView(imageView.root)
        imageView.iv.load(item)
        imageView.root.setOnClickListener {
            onItemClick(position, item)
        }
        return imageView.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        val imageView = any as View
        container.removeView(imageView)
    }

}
