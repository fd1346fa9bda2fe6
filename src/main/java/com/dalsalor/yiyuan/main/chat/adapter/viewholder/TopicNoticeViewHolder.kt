/*
 * Shows a topic-notice message by copying link_desc from a TranTopicNoticeAttachment into the
 * notice text view.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.bean.chart.attachment.TranTopicNoticeAttachment
import com.dalsalor.yiyuan.databinding.LayoutTopicNoticeBinding
import com.netease.nimlib.sdk.msg.model.IMMessage

class TopicNoticeViewHolder(messageBinding: LayoutTopicNoticeBinding) : BaseViewHolder(messageBinding) {

    var binding12: LayoutTopicNoticeBinding = messageBinding

    fun bindTopicNotice(message: IMMessage) {
        // Other attachment types skip the assignment entirely.
        if (message.attachment is TranTopicNoticeAttachment) {
            val attachment =
                message.attachment as? TranTopicNoticeAttachment
            // A missing data or link_desc shows an empty string.
            binding12.noticeText.text = attachment?.data?.link_desc ?: ""
        }
    }
}
