/*
 * Holds one rebate application record for display, with amounts, times, game and role details,
 * status codes, screenshots and activity fields. Most strings default to empty, while ids, money,
 * status codes, the screenshot list and receiveType must be supplied.
 */
package com.dalsalor.yiyuan.bean.welfare

import java.util.ArrayList

/**
 * As a data class, copy is shallow: a copied record shares the same mutable screenshotUrls list.
 */
data class BaseDataBean(
    //返利申请成功返回的id
    var applyResultId: Int,
    //返利金额
    var chargeMoney: Int,
    //返利充值时间
    var chargeTime: String = "",
    //提交时间
    var commitTime: String = "",
    var fanAccount: String = "",
    var gameIcon: String = "",
    var gameName: String = "",
    //返利状态
    var handleStatus: Int,
    var joinActivityTime: String = "",
    //订单id
    var orderId: String = "",
    //目前订单状态 判断成功失败 等等信息
    var orderStatusMsg: String = "",
    //平台备注
    var playerMsg: String = "",
    var playerRemark: Int,
    var resultStatus: Int,
    //游戏id
    var pfgameId: Int,
    //平台id
    var platformId: Int,
    var role: String = "",
    //角色区服
    var server: String = "",
    //截图地址
    var screenshotUrl: String = "",
    //截图s
    var screenshotUrls: ArrayList<String>,
    var openserverTime: String = "",
    var showApplyAgain: Boolean = false,
    var nickName: String = "",
    /*
     * 领取方式 1:平台直接返利，其他：旧授权返利
     */
    var receiveType: Int,

    var gameNamePrefix: String? = null,
    var gameNameSuffix: String? = null,

    val activityModel: String = "",
    val activityModelStatus: Int = 0,
    val activityModelName: String = "",
    val activityModelTitle: String = "",

    ) {

    /**
     * True for every receiveType except 1, so 0 or 2 give true, which the receiveType comment
     * calls the old authorized rebate.
     */
    fun isTopGearMode() = receiveType != 1
}
