/*
 * Adds OpenData entries and a remark to BaseResult; openDataIsEmpty treats a null list as empty.
 */
package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.base.BaseResult

class OpenServerBean : BaseResult() {
    var dataList: List<OpenData>? = null
    var noOpenRemark: String? = null

    /**
     * 无开服数据
     */
    fun openDataIsEmpty() = dataList == null || dataList?.isEmpty() == true
}
