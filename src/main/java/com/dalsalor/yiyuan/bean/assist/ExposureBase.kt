/*
 * Holds one batch of exposure report entries together with two flags and an integer type code.
 */
package com.dalsalor.yiyuan.bean.assist

class ExposureBase (
    var isFirstLoadData: Boolean,
    var isDownSlide : Boolean,
    var type : Int,
    var exposureReportList: List<ExposureReportBean>
)
