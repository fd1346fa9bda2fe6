/*
 * Handles taps for BannerPagerAdapter pages the same way BannerClickListener does for rows. A tap
 * within interval milliseconds of the view's previous click is ignored unless the view is
 * Checkable. Otherwise the raw page position is mapped onto data, the banner's name, link-type
 * code and jump URL are reported, and itemClick gets the real index.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.View
import android.widget.Checkable
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime

class BannerPagerClickListener(private val clickView: View, private val interval: Long, private val adapter: BannerPagerAdapter, private val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        val timeMillis = System.currentTimeMillis()
        if (timeMillis - clickView.getLastClickTime() > interval || clickView is Checkable){
            clickView.setLastClickTime(timeMillis)

            val realPosition = adapter.getRealPosition(position)
            val bean = adapter.data[realPosition]
            val linkTypeStr = when (bean.linkType) {
                3 -> "1"
                1 -> "2"
                2 -> "3"
                17->"4"
                else -> ""
            }
            GGSMD.reportRecommendBannerClick(bean.bannerName, linkTypeStr, bean.jumpurl)
            adapter.itemClick.invoke(realPosition)

        }
    }
}
