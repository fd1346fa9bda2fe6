/*
 * Pairs discover-type data with an untyped, nullable game list and a page total that defaults to
 * one.
 */
package com.dalsalor.yiyuan.bean.classifyGame

data class ClassifyDiscoverGameBean(
    var discoverTypeBean: DiscoverTypeBean = DiscoverTypeBean(),
    var gameList: Any? = null,
    var totalPagerNo: Int = 1
)
