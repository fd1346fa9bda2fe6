/*
 * Groups the GameTagBean entries listed under one tag type name.
 */
package com.dalsalor.yiyuan.bean.classifyGame

import com.dalsalor.yiyuan.bean.category.GameTagBean

data class ClassifyTypeTagsBean(
        var tagTypeName: String = "",
        var dataList: ArrayList<GameTagBean> = arrayListOf()
)
