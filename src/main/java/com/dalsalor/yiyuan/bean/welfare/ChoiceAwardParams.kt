package com.dalsalor.yiyuan.bean.welfare

/**
 * 活动礼包领取入参实体
 * @property applyResultId Int
 * @property connectActivityId Int
 * @property activityType Int
 * @property choiceAward List<ChoiceAward>
 * @constructor
 */
data class ChoiceAwardParams(
    var applyResultId: Int,
    var connectActivityId: Int,
    var activityType: Int,
    var choiceAward: List<ChoiceAward>
)
