package com.dalsalor.yiyuan.bean.welfare2

/**
 * 申请返利 预校验Data
 * @property applyMsg String
 * @property applyResultId Int 福利申请的唯一标识
 * @property haveApplied Boolean 是否已经申请过
 * @property todayApplied Boolean 今天是否已申请
 */
data class WelfareApplyValidateBean(
    val applyMsg: String = "",
    val applyResultId: Int = 0,
    val haveApplied: Boolean = false,
    val todayApplied: Boolean = false,
)
