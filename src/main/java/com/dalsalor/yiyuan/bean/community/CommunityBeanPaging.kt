package com.dalsalor.yiyuan.bean.community

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

/**
 * managerBean may stay null, and pagingInsertModelType defaults to -1 when not given.
 */
data class CommunityBeanPaging(var replyBean:CommunityDetailReplyBean,val managerBean: CommunityManagerBean? =null,val pagingInsertModelType:Int = -1
) {

    /**
     * Puts the like state that the praise request answered into this row's reply.
     */
    fun addOnReply(bean: CommunityDetailReplyBean, likeBean: LinkBeanInfo) {
        replyBean = replyBean.copy(praiseSelf = likeBean.type, likeNum = likeBean.likeShow.toInt(), likeCountStr = likeBean.likeShowStr)
    }
}
