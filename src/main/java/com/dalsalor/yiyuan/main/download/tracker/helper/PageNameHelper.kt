/*
 * Maps known activity simple names to display page names.
 */
package com.dalsalor.yiyuan.main.download.tracker.helper

object PageNameHelper {
    private val pageNames = mapOf(
        "MainActivity" to "首页",
        "GamersCircleActivity" to "群聊页",
        "GameInfoActivity" to "游戏详情页",
        "GameTopicActivity" to "专题页",
        "LaunchGameActActivity" to "单游页",
        "MyGamesActivity" to "我的游戏页",
        "WebActivity" to "H5页面",
        "GameRecommendActivity" to "好游橱窗",
        "WikiWebActivity" to "百科H5页",
        "SearchActivity" to "搜索结果页",
        "CommunityDetailActivity" to "帖子详情页"
    )

    fun getPageName(page: String?): String? {
        if (page == null) return null
        // Unknown names pass through unchanged, so "FooActivity" returns "FooActivity"; only null
        // input gives null.
        return pageNames[page] ?: page
    }
}
