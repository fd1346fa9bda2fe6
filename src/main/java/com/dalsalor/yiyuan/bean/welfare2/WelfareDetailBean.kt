/*
 * Carries a welfare activity's details in a data class whose every property has a default, so any
 * subset can be supplied; the methods derive flags from the integer codes activityType and
 * applyDimension, and canEditRechargeTime reuses the single-day check.
 */
package com.dalsalor.yiyuan.bean.welfare2

data class WelfareDetailBean(
    val activityEndTime: String = "",
    val activityTime: String = "",
    val activityType: Int = 0,
    val applayList: ApplyListBean? = null,
    val gameIcon: String = "",
    val ortherSendType: String = "",
    val sendTime: String = "",
    val sendType: Int = 0,
    val specialRemark: String = "",
    val title: String = "",
    val canJoin: Int = 0,
    val playerRemark: Int = 0,
    val welfareContentList: List<WelfareAwardBean> = listOf(),
    val gameName: String = "",
    val overDate: Int = 0,
    val activityTimeType: Int = 0,
    val activityTemplate: Int = 0, // 活动模板类型
    val autoSend: Int = 0,
    val emptyActivityContent: EmptyActivityContentBean = EmptyActivityContentBean(),
    val platformid: Int = 0, // 游戏平台id
    val pfgameId: Int = 0, // 游戏pfgameId
    val screenshot: Int = 0,
    val openserverType: Int = 0,
    val rebateType: Int = 0,
    val openserverMsg: String = "",
    val gameNamePrefix: String = "",
    val gameNameSuffix: String = "",
    val applyDimension: Int = 0, // 申请活动维度： 0-帐号维度、1-角色维度
    val activityModel: Int = 0,
    val activityModelName: String = "", // 活动模式提示名称
    val activityModelTips: String = "", // 活动模式提示语
    val activityModelTitleLimit: Int = 0,
    val activityPic: String = "",
    val activityPicDes: String = "",
) {
    /**
     * True only for activityType 1 or 5; the default 0 gives false.
     */
    fun isSingleDayType(): Boolean = activityType == 1 || activityType == 5

    /**
     * Per the applyDimension codes, 1 means role; the default 0 means account.
     */
    fun isRoleDimension(): Boolean = applyDimension == 1

    /**
     * Computed on each read, so it is not part of the constructor, equals or copy.
     */
    val canEditRechargeTime: Boolean
        get() = isSingleDayType()
}
