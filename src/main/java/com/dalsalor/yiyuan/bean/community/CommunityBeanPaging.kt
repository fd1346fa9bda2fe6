package com.dalsalor.yiyuan.bean.community

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

/**
 * managerBean may stay null, and pagingInsertModelType defaults to -1 when not given.
 */
data class CommunityBeanPaging(val replyBean:CommunityDetailReplyBean,val managerBean: CommunityManagerBean? =null,val pagingInsertModelType:Int = -1
) {


}
