package com.dalsalor.yiyuan.bean.chart

// 上传资源的
data class BubbleBean(
    val url: String = "",               // 网络链接
    var filePath: String = ""      // 本地缓存路径
)
