/*
 * Lists community notices and makes each row a link. A tap opens the notice's target through
 * DeepLinkRouter and then records the click with CommunityTrackHelper. The SwapCommentBean given
 * at construction, which may be null, is passed unchanged into every click report.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityNotice
import com.dalsalor.yiyuan.databinding.ItemCommunityNoticeBinding
import com.dalsalor.yiyuan.main.chat.fragment.ChatCommunityFragment
import com.dalsalor.yiyuan.main.chat.helper.CommunityTrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ViewExt
import app.util3.DeepLinkRouter

class CommunityNoticeAdapter(
    private val commentBean: SwapCommentBean?,
    private val data: List<CommunityNotice>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommunityNoticeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CommunityNoticeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CommunityNoticeViewHolder).apply {
            val notice = data[position]
            binding.notice = notice
            val context = binding.root.context

            binding.root.apply {
                // click area is expanded by 8dp around the item
                ViewExt.setClickListener(this, {
                    DeepLinkRouter.jumpByLinkType(
                        context,
                        notice.linkType, notice.jumpurl, notice.subjectType,
                        getTrackData()
                    )
                    CommunityTrackHelper.trackNoticeClick(commentBean, notice)
                }, DimensionExt.dpToPx(8, context))
            }

        }
    }

    /**
     * A new TrackData is built on every tap from the simple class names of ChatCommunityFragment
     * and CommunityNoticeAdapter, so renaming either class changes the recorded source.
     */
    private fun getTrackData(): TrackData {
        return TrackData.create(
            ChatCommunityFragment::class.java.simpleName,
            CommunityNoticeAdapter::class.java.simpleName
        )
    }
}
