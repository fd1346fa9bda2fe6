/*
 * Callback contract for taps on the community detail list: a more-menu action on a paged item,
 * plus reply, like, reward and user-info taps on a reply bean.
 */
package com.dalsalor.yiyuan.main.community.helper

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.enums.CommunityMoreType

interface CommunityDetailCallback {

    fun onMoreClick(item : CommunityBeanPaging, type: CommunityMoreType?)

    fun onReplyClick(data: CommunityDetailReplyBean)

    fun onLikeClick(data: CommunityDetailReplyBean)

    fun onRewardClick(data: CommunityDetailReplyBean)

    fun onUserInfoClick(data: CommunityDetailReplyBean, type: ReplyUserInfoType)
}
