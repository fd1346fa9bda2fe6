/*
 * Binds one game card in the top discover section. It puts the data and type beans on the binding
 * and builds tracking data from the adapter position and section type. It shows an open or
 * reminder time chosen by cartType, opens the game detail page on tap while reporting the click,
 * and records an exposure. For cartType 7 and 9 the time string is formatted on a pool thread
 * through the companion helpers and handed to TaskUtils.instance.post before it reaches the
 * TextView. Other types show firstServiceTime directly.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.view.View

import androidx.annotation.WorkerThread
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverHeadGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.TaskUtils

import java.util.Calendar

/**
 * 发现最上面的数据展示
 */
class DiscoverHeadGameViewHolder(val binding: LayoutDiscoverHeadGameBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(dataBean: DiscoverGameBean, typeBean: DiscoverTypeBean) {
        binding.setDataBean(dataBean)
        binding.setTypeBean(typeBean)
        // The position is read once at bind time, so the click handler and exposure use this index
        // even if items later move.
        val bindingAdapterPosition = bindingAdapterPosition
        val trackData = buildTrackData(bindingAdapterPosition, typeBean)
        //设置开服时间
        bindOpenTime(typeBean.cartType, dataBean)
        binding.root.setOnClickListener {
            GameInfoActivity.jumpSimple(binding.root.context, dataBean.gameId, trackData)
            GGSMD.reportFindGameDiscoverCardClick(
                AppUtils.getCartTypeTitle(typeBean),
                typeBean.title,
                typeBean.cartId
            )
        }
        // Posting to the root view defers the exposure call until after bind returns, when the
        // view has been queued for layout.
        binding.root.post {
            trackExposure(trackData, dataBean)
        }
    }

    fun bindOpenTime(cartType: Int, dataBean: DiscoverGameBean) {
        //设置开服时间
        binding.tvGameOpenTime.visibility = if (cartType == 2 || cartType == 7 || cartType == 9) View.VISIBLE else View.GONE
        if (cartType == 7) {
            //预约榜
            TaskUtils.instance.submitToPool {
                scheduleOrderTimeText(this, dataBean, cartType)
            }
        } else if (cartType == 9) {
            //即将开服
            TaskUtils.instance.submitToPool {
                scheduleOpenTimeText(this, dataBean, cartType)
            }
        } else {
            binding.tvGameOpenTime.text = dataBean.firstServiceTime
        }
    }

    /**
     * The chain records the index, the fixed page name "发现" and the cart title, and uses cartId as
     * both the tab id and the id.
     */
    fun buildTrackData(bindingAdapterPosition: Int, typeBean: DiscoverTypeBean) =
        TrackData.create()
            .withDefaults()
            .withIndex(bindingAdapterPosition)
            .withLocalPageName("发现")
            .withTabId(typeBean.cartId)
            .withName(AppUtils.getCartTypeTitle(typeBean))
            .withId(typeBean.cartId)

    private fun trackExposure(trackData: TrackData, dataBean: DiscoverGameBean) {
        TrackHelper.trackExposure(
            binding.root,
            trackData,
            null,
            dataBean.gameId.toString(),
            dataBean.gameName,
            dataBean.gameOs.toString()
        )
    }

    @SuppressLint("SetTextI18n")
    private fun setOpenTimeText(holder: DiscoverHeadGameViewHolder, openTime: String) {
        holder.binding.tvGameOpenTime.text = openTime
    }

    /**
     * Turns a timestamp in seconds into a label. Zero means no time: type 7 gives "即将上线" and any
     * other type gives "动态开服". Within the same year and month, today, tomorrow and yesterday get a
     * day word plus the hour. Anything else shows month and day. Example: on May 10, 15:00 on May
     * 11 gives "明日15点", May 20 gives "5月20日", and June 1 seen from May 31 gives "6月1日" because the
     * months differ.
     */
    fun formatOpenTime(timestamp: Long, cartType: Int): String {
        if (timestamp == 0L) {
            return if (cartType == 7) "即将上线" else "动态开服"
        }

        val nowCalendar = Calendar.getInstance()
        val nowYear = nowCalendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so adding 1 gives 1–12 for display.
        val nowMonth = nowCalendar.get(Calendar.MONTH) + 1
        val nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH)

        val timeCalender = Calendar.getInstance()
        // The incoming value is in seconds, and Calendar expects milliseconds.
        timeCalender.timeInMillis = timestamp * 1000
        val year = timeCalender.get(Calendar.YEAR)
        val month = timeCalender.get(Calendar.MONTH) + 1
        val day = timeCalender.get(Calendar.DAY_OF_MONTH)
        if (nowYear == year) {
            if (nowMonth == month) {
                if (nowDay == day) {
                    return "今日" + timeCalender.get(Calendar.HOUR_OF_DAY) + "点"
                } else if (nowDay + 1 == day) {
                    return "明日" + timeCalender.get(Calendar.HOUR_OF_DAY) + "点"
                } else if (nowDay - 1 == day) {
                    return "昨日" + timeCalender.get(Calendar.HOUR_OF_DAY) + "点"
                }
            }
        }
        return "${month}月${day}日"
    }

    /**
     * The helpers run the formatting on the calling pool thread, then pass only the finished
     * string through TaskUtils.instance.post, which performs the TextView assignment.
     */
    companion object {
        @WorkerThread
        private fun scheduleOpenTimeText(
            holder: DiscoverHeadGameViewHolder,
            dataBean: DiscoverGameBean,
            cartType: Int
        ) {
            // The "soon to open" type (9) formats startServiceTime.
            val openTime = holder.formatOpenTime(dataBean.startServiceTime, cartType)
            TaskUtils.instance.post {
                holder.setOpenTimeText(holder, openTime)
            }
        }

        @WorkerThread
        private fun scheduleOrderTimeText(holder: DiscoverHeadGameViewHolder, dataBean: DiscoverGameBean, cartType: Int) {
            // The reservation type (7) formats remindTime.
            val openTime = holder.formatOpenTime(dataBean.remindTime, cartType)
            TaskUtils.instance.post {
                setOrderTimeText(holder, openTime)
            }
        }

        private fun setOrderTimeText(holder: DiscoverHeadGameViewHolder, orderTime: String) {
            holder.binding.tvGameOpenTime.text = orderTime
        }
    }

}
