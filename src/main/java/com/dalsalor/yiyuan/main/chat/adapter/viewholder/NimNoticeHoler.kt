/*
 * Fills one group-notice row with the notice's title and content, plus its createTime formatted by
 * DateUtils.formatTime.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.chart.NimNoticeBean
import com.dalsalor.yiyuan.databinding.NimItemGroupNoticeBinding
import com.dalsalor.yiyuan.utils.DateUtils

class NimNoticeHoler constructor(private var binding: NimItemGroupNoticeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: NimNoticeBean) {
        binding.contentText.text = bean.content
        binding.timeText.text = DateUtils.formatTime(bean.createTime)
        binding.titleText.text = bean.title
    }
}
