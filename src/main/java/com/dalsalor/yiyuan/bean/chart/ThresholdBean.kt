/*
 * Mutable pair of an integer type and a relation string, both defaulted.
 */
package com.dalsalor.yiyuan.bean.chart

data class ThresholdBean(
    var type : Int = 0,
    var relation : String = "",
)
