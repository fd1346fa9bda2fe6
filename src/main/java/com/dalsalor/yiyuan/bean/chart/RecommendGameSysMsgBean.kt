/*
 * Plain record pairing an id with a show_duration value.
 */
package com.dalsalor.yiyuan.bean.chart

data class RecommendGameSysMsgBean (
    val id: Int,
    val show_duration: Int)
