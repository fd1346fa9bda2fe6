/*
 * Attaches a manager bean to a paging item, returning a copy of the item whose userManager comes
 * from bean?.copy(), or null without a bean.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

class BindCommunityManagerLambda(private val bean: CommunityManagerBean?) {
    suspend operator fun invoke(communityPaging: CommunityBeanPaging): CommunityBeanPaging {
        return communityPaging.copy(userManager = bean?.copy())
    }
}
