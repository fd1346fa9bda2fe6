/*
 * Compares paged community reply items for RecyclerView diffing, matching rows by reply article id
 * and asking for a partial rebind when only reply-related fields change. DiffUtil calls
 * getChangePayload only for rows where areItemsTheSame is true and areContentsTheSame is false.
 */
package com.dalsalor.yiyuan.main.community.diff

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging

class CommunityReplyDiff : DiffUtil.ItemCallback<CommunityBeanPaging>() {

    override fun areItemsTheSame(
        oldItem: CommunityBeanPaging,
        newItem: CommunityBeanPaging
    ) = oldItem.replyBean.articleId == newItem.replyBean.articleId

    override fun areContentsTheSame(
        oldItem: CommunityBeanPaging,
        newItem: CommunityBeanPaging
    ) = oldItem == newItem

    override fun getChangePayload(oldItem: CommunityBeanPaging, newItem: CommunityBeanPaging): Any? {
        // Different ids mean different rows, so no payload is returned and the row gets a full
        // rebind.
        if (oldItem.replyBean.articleId != newItem.replyBean.articleId) {
            return null
        }
        if (oldItem.replyBean.praiseSelf == newItem.replyBean.praiseSelf
            && oldItem.replyBean.likeCountStr == newItem.replyBean.likeCountStr
            && oldItem.replyBean.likeNum == newItem.replyBean.likeNum
            && oldItem.replyBean.replayCountStr == newItem.replyBean.replayCountStr
            && oldItem.replyBean.replyVoList == newItem.replyBean.replyVoList
            && oldItem.managerBean == newItem.managerBean
            && oldItem.replyBean.highlightBg == newItem.replyBean.highlightBg
        ) {
            // None of the watched fields changed, so the difference lies elsewhere and the base
            // callback's default null payload is returned.
            return super.getChangePayload(oldItem, newItem)
        }
        // Same item with changed reply state: request a partial rebind
        return true
    }
}
