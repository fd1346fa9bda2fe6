/*
 * Binds one discover section: sets its title, flattens the section's topic entries into a
 * horizontal game list, and wires the header image and pager text to report a card click and post
 * a DiscoverBodyClickEvent. Holders are recycled, so each bind replaces the child adapter and
 * layout manager and resets spacing decorations before adding a fresh one.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBodyItemBinding
import com.dalsalor.yiyuan.main.category.adapter.DiscoverBodyGameAdapter
import com.dalsalor.yiyuan.main.welfare.view.RightAndFirstLeftDecoration
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

import event.DiscoverBodyClickEvent

class DiscoverBodyViewHolder(val binding: LayoutDiscoverBodyItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(context: Context, dataBean: ClassifyDiscoverGameBean) {
        //设置名字
        binding.setTitle(dataBean.discoverTypeBean.title)
        val games = arrayListOf<Any>()
        // Only an ArrayList gameList is read. Each NewGameTopicBean adds all of its dataList
        // entries, and other element types are skipped, so an empty or non-list gameList gives an
        // empty row.
        if (dataBean.gameList is ArrayList<*>) {
            (dataBean.gameList as ArrayList<Any>).forEach {
                if (it is NewGameTopicBean) {
                    games.addAll(it.dataList)
                }
            }
        }
        binding.gameList.adapter = DiscoverBodyGameAdapter(games, dataBean.discoverTypeBean)
        binding.gameList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Existing decorations from an earlier bind are removed first, so the spacing added below
        // does not stack on rebinding.
        val itemDecorationCount = binding.gameList.itemDecorationCount
        for (i in 0 until itemDecorationCount) {
            binding.gameList.removeItemDecoration(binding.gameList.getItemDecorationAt(i))
        }
        // The 8dp and 14dp spacings are converted to pixels for the current density and passed to
        // RightAndFirstLeftDecoration, with 14dp first.
        val dpToPx = DimensionUtils.dpToPx(context, 8)
        val bp = DimensionUtils.dpToPx(context, 14)
        binding.gameList.addItemDecoration(RightAndFirstLeftDecoration(bp, dpToPx))
        // Both click targets send the same report and an event that carries no data, so a receiver
        // cannot tell from the event which section was tapped.
        binding.imageView.setOnClickListener {
            GGSMD.reportFindGameDiscoverCardClick(
                AppUtils.getCartTypeTitle(dataBean.discoverTypeBean),
                dataBean.discoverTypeBean.title,
                dataBean.discoverTypeBean.cartId
            )
            EventBus.getDefault().post(DiscoverBodyClickEvent())
        }
        binding.pagerTextView.setOnClickListener {
            GGSMD.reportFindGameDiscoverCardClick(
                AppUtils.getCartTypeTitle(dataBean.discoverTypeBean),
                dataBean.discoverTypeBean.title,
                dataBean.discoverTypeBean.cartId
            )
            EventBus.getDefault().post(DiscoverBodyClickEvent())
        }
    }
}
