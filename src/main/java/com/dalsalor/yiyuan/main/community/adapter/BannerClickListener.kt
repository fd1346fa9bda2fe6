/*
 * Handles a tap on a looping banner row. It drops repeat taps, maps the raw position to a banner
 * and reports the banner's name, a link-type code and its jump URL. It then calls the adapter's
 * onItemClick with the real index.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.View
import android.widget.Checkable
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime

class BannerClickListener(private val clickView: View, private val interval: Long, private val adapter: BannerAdapter, private val position: Int): View.OnClickListener{

    override fun onClick(v: View?) {
        val timeMillis = System.currentTimeMillis()
        // Example: last click at 1000 ms, this one at 1500 ms, interval 800, so 500 is not above
        // 800 and the tap is ignored. Checkable views skip this check.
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
            adapter.onItemClick.invoke(realPosition)

        }
    }
}
