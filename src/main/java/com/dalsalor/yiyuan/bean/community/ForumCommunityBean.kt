/*
 * Holds two mutable lists of TopCommunityBean entries, both starting empty rather than null.
 */
package com.dalsalor.yiyuan.bean.community

data class ForumCommunityBean(
    var topList: List<TopCommunityBean> = emptyList(), // 置顶
    var recommendList: List<TopCommunityBean> = emptyList() // 推荐
)
