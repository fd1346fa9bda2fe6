package com.dalsalor.yiyuan.bean.chart.msg

/**
 * dataList may be null, and its element type depends on businessType, so readers must cast by
 * type.
 */
data class BusResultBean(
    var dataList: List<Any>?, // entity type is distinguished by businessType
    val businessType: Int,
)
