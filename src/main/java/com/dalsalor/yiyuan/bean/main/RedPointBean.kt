/*
 * Adds to BaseResult a list of PointBean entries, each with a message, type and number; no field
 * has a default.
 */
package com.dalsalor.yiyuan.bean.main

import com.dalsalor.yiyuan.base.BaseResult

data class RedPointBean(
        var dataList: MutableList<PointBean>
) : BaseResult() {
    data class PointBean(var pointMsg: String, var pointType: Int, var pointNum: Int)
}
