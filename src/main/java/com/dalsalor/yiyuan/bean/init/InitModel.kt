/*
 * Holds the platform init response fields, each with a default, on top of BaseResult, and derives
 * launch behaviour from jumpType. postSubType turns the launch-dialog jump types 2, 4, 5, 6 and 7
 * into codes 20 to 24 and passes any other value through unchanged. The has*Type checks each test
 * one jumpType value, and hasLaunchDialogType combines all five of them.
 */
package com.dalsalor.yiyuan.bean.init

import com.dalsalor.yiyuan.base.BaseResult

// 平台初始化接口返回结果
class InitModel (
    // 微信开放平台应用ID
    var wxAppId: String = "",
    // QQ开放平台应用ID
    var qqAppId: String = "",
    var lawSelected: Int = 0,
    // 当前渠道类型
    var spreadType: String = "",
    // 广告平台
    var adPlatform: Int = 0,
    // 投放方式
    var deleveryMethod: Int = 0,
    // 跳转形式，默认 -1
    var jumpType: Int = -1,
    // 跳转的H5地址
    var spreadJumpH5Url: String = "",
    // H5名称
    var spreadJumpH5Name: String = "",
    // 游戏ID
    var gameId: Int = 0,
    // 设备类型（接口类型），默认 -1
    var guestidType: Int = -1,
    // 推广目标
    var spreadAim: Int = 0,
    // 是否使用旧上报接口
    var oldReport: Int = 0,
    // 转化目标
    var convertType: Int = 0,
    // 付费上报类型
    var consumerReportType: Int = 0,
    // 付费上报币种
    var consumerReportCurrency: Int = 0,
    // 上报截止时间
    var consumeReportTimeLimit: Long = 0,
    // 是否只在点击当天上报
    var onlyReportClickDate: Int = 0,
    // 转化目标
    var transTarget: Int = 0,
    // 基础选项
    var inventorys: ArrayList<String> = arrayListOf(),
    // 推广用途
    var adv_proPurpose: String = "",
    // 是否包括老设备
    var adv_return_oldDevice: String = "",
    // 申请单类型
    var adv_form_type: String = "",
    // 付费类型
    var adv_payment_type: String = "",
    // 返还方式
    var adv_return_amount: String = "",
    // 付费截止时间
    var adv_return_payDdl: String = "",
    // 每日转化量
    var adv_return_dailyConversion: String = "",
    // 转化目标
    var adv_conversion_target: String = "",
    // 包名类型
    val packageType: Int = 0,
    // 是否自动登录直接进入首页（默认0）
    val autoLogin:Int = 0
):BaseResult(){

    /**
     * Computed on every read from the current jumpType. For example, jumpType 5 gives 22, while
     * the default -1 or an unlisted 3 comes back as is.
     */
    val postSubType: Int
        get() {
            var postSubType = jumpType
            postSubType = when (jumpType) {
                2 -> 20
                4 -> 21
                5 -> 22
                6 -> 23
                7 -> 24
                else -> jumpType
            }
            return postSubType
        }

    /**
     * True only for jumpType 4, which postSubType reports as 21.
     */
    fun hasLaunchH5GameDialogType(): Boolean {
        return jumpType == 4
    }

    fun hasLaunchActDialogType(): Boolean {
        return jumpType == 5
    }

    /**
     * True only for jumpType 6, which postSubType reports as 23.
     */
    fun hasSmallGameType(): Boolean {
        return jumpType == 6
    }

    /**
     * True only for jumpType 7, which postSubType reports as 24.
     */
    fun hasDisCountGameType(): Boolean {
        return jumpType == 7
    }

    /**
     * True exactly for the jumpType values that postSubType remaps, so a true result means
     * postSubType falls in 20 to 24.
     */
    fun hasLaunchDialogType(): Boolean {
        return jumpType == 2
                || hasLaunchH5GameDialogType()
                || hasLaunchActDialogType()
                || hasSmallGameType()
                || hasDisCountGameType()
    }
}
