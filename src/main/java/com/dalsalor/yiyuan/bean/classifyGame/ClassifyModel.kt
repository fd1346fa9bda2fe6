/*
 * Classify list response; ClassifyVM posts its default-valued form when the request fails.
 */
package com.dalsalor.yiyuan.bean.classifyGame

data class ClassifyModel(
        var code: String = "",
        var goodGameNewStatus: Int = 0,
        /** 是否有新的热门活动 1：有新的热门活动 */
        var hotActivityNewStatus: Int = 0,
        var dataList: ArrayList<ClassifyCollection> = arrayListOf()
)
