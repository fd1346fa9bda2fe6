package com.dalsalor.yiyuan.bean.welfare2

/**
 * @param appUserId 用户角色id
 * @param applyResultId 报名序号
 * @param listSize 审核中用户数量
 * @param waitChoiceAwardSize 待选择礼包数量
 */
data class ApplyListBean(
    val appUserId: Int = 0,
    val applyResultId: Int = 0,
    val listSize: Int = 0,
    val waitChoiceAwardSize: Int = 0
)
