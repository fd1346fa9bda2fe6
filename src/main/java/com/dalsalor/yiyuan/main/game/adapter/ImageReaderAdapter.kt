/*
 * Pages through full-size images, creating one ImageReaderDetailFragment per image string.
 */
package com.dalsalor.yiyuan.main.game.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dalsalor.yiyuan.main.game.fragment.ImageReaderDetailFragment

/**
 *
 * 类描述：大图查看适配器
 **/

class ImageReaderAdapter(
    private val imageList: List<String>,
    fragmentManager: FragmentManager,
    private val targetPosition: Int = -1,
) : FragmentPagerAdapter(fragmentManager) {
    override fun getCount() = imageList.size

    override fun getItem(position: Int): Fragment {
        return ImageReaderDetailFragment.newInstance(imageList[position], getTransitionTag(position))
    }

    /**
     * Only the page at targetPosition gets the shared transition tag. With the default of -1, no
     * page matches and every fragment gets null.
     */
    fun getTransitionTag(position: Int) = if (position == targetPosition) {
        "yiyuan_image_reader_transition_tag"
    } else {
        null
    }

}
