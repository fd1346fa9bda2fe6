package com.syvonix.lib.applet.page

/**
 * 页面引用信息
 */
data class PageReferrerInfo(
    var title: String = "",
    var pagePath: String = ""
)
