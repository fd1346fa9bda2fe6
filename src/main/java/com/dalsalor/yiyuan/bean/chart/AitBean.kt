package com.dalsalor.yiyuan.bean.chart

// 文本中某个@的位置和内容
data class AitBean(
    var curPos: Int,    // 当前@的位置
    var content: String // @的内容
)
