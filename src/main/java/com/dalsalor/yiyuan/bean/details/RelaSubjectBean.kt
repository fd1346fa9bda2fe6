/*
 * Adds a required list of Data entries to BaseResult; each Data needs all seven fields, none
 * defaulted or nullable.
 */
package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.base.BaseResult

import java.util.ArrayList

data class RelaSubjectBean(
    var dataList: ArrayList<Data>,
) : BaseResult() {
    data class Data(
        var createTime: Long,
        var likeShow: Int,
        var subjectId: String,
        var subjectType: Int,
        var title: String,
        var type: Int,
        var url: String
    )
}
