/*
 * Handles a tap on a circle card with the same per-view throttle as the banner listeners. It
 * reports the click through GGSMD.reportCircleCardClick, then calls the adapter's clickCallBack
 * with the bound position.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.View
import android.widget.Checkable
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime

class CircleClickListener(
    private val clickView: View,
    private val interval: Long,
    private val adapter: CircleItemAdapter,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val timeMillis = System.currentTimeMillis()
        if (timeMillis - clickView.getLastClickTime() > interval || clickView is Checkable) {
            clickView.setLastClickTime(timeMillis)
            // position was captured at bind time and indexes the adapter's data as it is when the
            // tap happens.
            val data = adapter.data[position]
            (if (data.getActShowSpot()!=null) {
                GGSMD.reportCircleCardClick(
                    if (adapter.followType)"关注" else "推荐",
                    data.circleId,
                    data.circleName,
                    data.getActShowSpot()?.spotType ?: 0,
                    data.getActShowSpot()?.business,
                    data.circleTipType
                )
            }else{
                GGSMD.reportCircleCardClick(
                    if (adapter.followType)"关注" else "推荐",
                    data.circleId,
                    data.circleName,
                    6,
                    data.circleDesc,
                    data.circleTipType
                )
            }
                    )
            adapter.clickCallBack.invoke(position)
        }
    }
}
