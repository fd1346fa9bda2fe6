/*
 * Groups recommended communities and users; each list defaults to empty when omitted.
 */
package com.dalsalor.yiyuan.bean

data class RecommendListBean (
    val communityList: List<RecommendCommunityBean> = listOf(),
    val userList: List<RecommendUserBean> = listOf()
)
