/*
 * Holds a type, default 1, and a current count, default 0.
 */
package com.dalsalor.yiyuan.bean.chart

data class ChartSubscribeGameBean(
    var type: Int = 1,            // 类型
    var data: Int = 0           // 当前数量
)
